/*
 * Stands in for a ContainerRequestContext: one object can be injected while each call reaches the
 * instance the bean's context currently holds. The constructor resolves the bean from its id and
 * takes the first context registered for that bean's scope, keeping both in final fields. Each
 * interface method, toString included, calls arc$delegate, which asks
 * ClientProxies.getSingleContextDelegate for the current contextual instance and forwards the call
 * and its arguments unchanged. The proxy keeps no request data of its own.
 */
package jakarta.ws.rs.container;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.io.InputStream;
import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy implements ClientProxy, ContainerRequestContext {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * The container must already hold a bean with this id, and at least one context for its scope,
     * when the proxy is built.
     */
    public ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Only index 0 is used, so if several contexts share the scope the first one returned is
        // the one this proxy reads from.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolved again on each call and never cached, so every forwarded call sees the instance
     * current at that moment; anything getSingleContextDelegate throws surfaces from that call.
     */
    private ContainerRequestContext arc$delegate() {
        return (ContainerRequestContext) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the underlying instance rather than the proxy, for code that needs the real
        // object.
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        // Exposes the bean looked up in the constructor.
        return bean;
    }

    @Override
    public Object getProperty(String name) {
        return arc$delegate().getProperty(name);
    }

    @Override
    public Date getDate() {
        return arc$delegate().getDate();
    }

    @Override
    public boolean hasProperty(String name) {
        return arc$delegate().hasProperty(name);
    }

    @Override
    public InputStream getEntityStream() {
        return arc$delegate().getEntityStream();
    }

    @Override
    public MediaType getMediaType() {
        return arc$delegate().getMediaType();
    }

    @Override
    public void setEntityStream(InputStream stream) {
        // Setters change the current delegate; the proxy stores nothing, so the change is visible
        // only through that instance.
        arc$delegate().setEntityStream(stream);
    }

    @Override
    public int getLength() {
        return arc$delegate().getLength();
    }

    @Override
    public void setSecurityContext(SecurityContext securityContext) {
        arc$delegate().setSecurityContext(securityContext);
    }

    @Override
    public SecurityContext getSecurityContext() {
        return arc$delegate().getSecurityContext();
    }

    @Override
    public boolean hasEntity() {
        return arc$delegate().hasEntity();
    }

    @Override
    public void removeProperty(String name) {
        arc$delegate().removeProperty(name);
    }

    @Override
    public String getHeaderString(String name) {
        return arc$delegate().getHeaderString(name);
    }

    @Override
    public void setMethod(String method) {
        arc$delegate().setMethod(method);
    }

    @Override
    public void setProperty(String name, Object value) {
        arc$delegate().setProperty(name, value);
    }

    @Override
    public void setRequestUri(URI requestUri) {
        arc$delegate().setRequestUri(requestUri);
    }

    @Override
    public void setRequestUri(URI baseUri, URI requestUri) {
        // Both URIs go to the delegate unchanged; no check is made here.
        arc$delegate().setRequestUri(baseUri, requestUri);
    }

    @Override
    public UriInfo getUriInfo() {
        return arc$delegate().getUriInfo();
    }

    @Override
    public List<Locale> getAcceptableLanguages() {
        return arc$delegate().getAcceptableLanguages();
    }

    @Override
    public Request getRequest() {
        return arc$delegate().getRequest();
    }

    @Override
    public String toString() {
        // Even printing the proxy resolves an instance, so it behaves like any other forwarded
        // call.
        return arc$delegate().toString();
    }

    @Override
    public Locale getLanguage() {
        return arc$delegate().getLanguage();
    }

    @Override
    public Map<String, Cookie> getCookies() {
        return arc$delegate().getCookies();
    }

    @Override
    public void abortWith(Response response) {
        // Aborting acts on whichever request context is current when this is called.
        arc$delegate().abortWith(response);
    }

    @Override
    public List<MediaType> getAcceptableMediaTypes() {
        return arc$delegate().getAcceptableMediaTypes();
    }

    @Override
    public Collection<String> getPropertyNames() {
        return arc$delegate().getPropertyNames();
    }

    @Override
    public MultivaluedMap<String, String> getHeaders() {
        return arc$delegate().getHeaders();
    }

    @Override
    public String getMethod() {
        // Like every other getter here, the value comes from the current delegate rather than from
        // the proxy.
        return arc$delegate().getMethod();
    }
}
