/*
 * Stands in for the Jackson message body reader bean. It forwards both readability checks on the
 * public overloads, both body reads, the effective ObjectReader lookup and toString to the
 * instance held by the application-scoped context. The constructor resolves the bean and its
 * scope's first context once, and arc$delegate resolves the instance on every call. Each method
 * falls back to the inherited implementation while bean is still unset.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectReader;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveResourceInfo;
import org.jboss.resteasy.reactive.server.spi.ServerRequestContext;

public class ServerJacksonMessageBodyReader_ClientProxy extends ServerJacksonMessageBodyReader implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ServerJacksonMessageBodyReader_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ServerJacksonMessageBodyReader arc$delegate() {
        // There is no caching field, so the proxy keeps no reader state of its own and every
        // forwarded call resolves the instance again.
        return (ServerJacksonMessageBodyReader) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException, WebApplicationException {
        // bean stays null only during the superclass constructor, since this class's fields are
        // assigned after it returns; a call made then runs the inherited readFrom instead of
        // asking for a delegate.
        if (bean != null) {
            return arc$delegate().readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
        } else {
            return super.readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
        }
    }

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        if (bean != null) {
            return arc$delegate().isReadable(type, genericType, annotations, mediaType);
        } else {
            return super.isReadable(type, genericType, annotations, mediaType);
        }
    }

    @Override
    public boolean isReadable(Class<?> type, Type genericType, ResteasyReactiveResourceInfo lazyMethod, MediaType mediaType) {
        if (bean != null) {
            return arc$delegate().isReadable(type, genericType, lazyMethod, mediaType);
        } else {
            return super.isReadable(type, genericType, lazyMethod, mediaType);
        }
    }

    /**
     * Here the parameter named context shadows the proxy's field of the same name: the forwarded
     * call passes the request context, while arc$delegate still reads the field.
     */
    @Override
    public Object readFrom(Class<Object> type, Type genericType, MediaType mediaType, ServerRequestContext context)
            throws WebApplicationException, IOException {
        if (bean != null) {
            return arc$delegate().readFrom(type, genericType, mediaType, context);
        } else {
            return super.readFrom(type, genericType, mediaType, context);
        }
    }

    @Override
    public ObjectReader getEffectiveReader() {
        if (bean != null) {
            return arc$delegate().getEffectiveReader();
        } else {
            return super.getEffectiveReader();
        }
    }

    // declared protected in another package, so the delegate is called reflectively
    @Override
    public boolean isReadable(MediaType mediaType, Class<?> type) {
        // The lookup is by the declaring class AbstractJsonMessageBodyReader with the exact
        // parameter types MediaType and Class, so a change to that signature breaks this call at
        // run time, not at compile time.
        if (bean != null) {
            return (Boolean) Reflections.invokeMethod(AbstractJsonMessageBodyReader.class, "isReadable",
                    new Class[] { MediaType.class, Class.class }, arc$delegate(), new Object[] { mediaType, type });
        } else {
            return super.isReadable(mediaType, type);
        }
    }

    @Override
    public String toString() {
        // Forwarding toString means that printing the proxy shows the underlying reader, and doing
        // so also resolves it from the context.
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
}
