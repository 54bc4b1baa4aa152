/*
 * Registers a request-scoped HttpHeaders bean whose instances come from the headers producer
 * method of ContextProducers. Callers that inject it receive a single client proxy built on first
 * request in proxy(). When the proxy needs an instance, the request context calls create, which
 * takes the ContextProducers instance from the declaring provider supplier, calls headers and
 * refuses null. The fixed identifier ties the proxy back to this bean and also decides equality
 * with other beans.
 */
package org.jboss.resteasy.reactive.server.injection;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.ws.rs.core.ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy;
import jakarta.ws.rs.core.HttpHeaders;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean implements InjectableBean, Supplier
{
    private final Supplier declaringProviderSupplier;

    private final Set types;

    /**
     * Holds the one proxy handed to all injection points; volatile makes a newly stored proxy
     * visible to other threads.
     */
    private volatile ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy proxy;

    private ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy proxy()
    {
        // A single read of the volatile field keeps the null check and the returned value
        // consistent.
        ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Built with this bean's own identifier so the proxy can look the bean up in the
            // container.
            this.proxy = proxy = new ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy(
                    "aqrlVKLOXX76sGCBcY1BgxfDVfU");
        }
        return proxy;
    }

    public ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean(Supplier supplier)
    {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.declaringProviderSupplier = supplier;
        try {
            // The class is loaded by name with the context class loader and not initialized; the
            // bean's types are HttpHeaders and Object.
            this.types = Sets.<Type>of((Type) Class.forName("jakarta.ws.rs.core.HttpHeaders", false, classLoader), (Type) Object.class);
        } catch (Throwable thrown) {
            // Any throwable from the lookup, checked or not, is rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    @Override
    public String getIdentifier()
    {
        return "aqrlVKLOXX76sGCBcY1BgxfDVfU";
    }

    public Object get()
    {
        return this;
    }

    private HttpHeaders doCreate(CreationalContext context)
    {
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);

        // Resolves the declaring ContextProducers instance through its provider, using a new
        // creational context built for this bean.
        ContextProducers producers = (ContextProducers) ((InjectableReferenceProvider) this.declaringProviderSupplier.get())
                .get(creationalContext);
        HttpHeaders result = producers.headers();
        // Null cannot back a normal-scoped proxy, so a null result fails creation with
        // IllegalProductException.
        if (result == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: org.jboss.resteasy.reactive.server.injection.ContextProducers.headers()");
        }

        return result;
    }

    @Override
    public HttpHeaders create(CreationalContext context)
    {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // Unchecked exceptions keep their type; checked ones surface as CreationException with
            // the original as cause.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public HttpHeaders get(CreationalContext context)
    {
        // Returns the proxy, not a created instance; the real HttpHeaders is resolved per request
        // when a proxy method is called.
        return proxy();
    }

    public Set getTypes()
    {
        return this.types;
    }

    public Class getScope()
    {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean()
    {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass()
    {
        return ContextProducers.class;
    }

    public Class getImplementationClass()
    {
        return HttpHeaders.class;
    }

    public Kind getKind()
    {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed()
    {
        return false;
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        InjectableBean otherBean = (InjectableBean) other;

        // Equality depends only on the identifier, so any InjectableBean reporting the same
        // identifier matches.
        return getIdentifier().equals(otherBean.getIdentifier());
    }

    public int hashCode()
    {
        // A fixed value that does not depend on state.
        return -1553212901;
    }

    public String toString()
    {
        return Beans.toString(this);
    }

    // Rethrows the given throwable unchanged, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
