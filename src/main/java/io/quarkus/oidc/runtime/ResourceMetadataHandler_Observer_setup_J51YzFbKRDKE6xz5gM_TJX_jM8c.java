/*
 * Delivers each Router event to setup on the singleton ResourceMetadataHandler. notify takes the
 * declaring bean from the supplier and looks up the active singleton context. It reuses the stored
 * instance or creates one, then passes the event cast to Router. If no singleton context is
 * active, the event is dropped without error.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class ResourceMetadataHandler_Observer_setup_J51YzFbKRDKE6xz5gM_TJX_jM8c implements InjectableObserverMethod {

    /**
     * Router, loaded uninitialized through the context class loader. The event types this observer
     * receives are matched against it.
     */
    private final Type observedType;

    /**
     * Yields the ResourceMetadataHandler bean whose instance receives the call.
     */
    private final Supplier declaringProviderSupplier;

    public ResourceMetadataHandler_Observer_setup_J51YzFbKRDKE6xz5gM_TJX_jM8c(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observedType = Class.forName("io.vertx.ext.web.Router", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return ResourceMetadataHandler.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        Object bean = declaringProviderSupplier.get();
        InjectableContext context = Arc.container().getActiveContext(Singleton.class);
        if (context != null) {
            // Calling get without a creational context only returns an existing instance, or null
            // if there is none. The second call, with a fresh context, creates the instance.
            Object instance = context.get((Contextual) bean);
            if (instance == null) {
                CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) bean);
                instance = context.get((Contextual) bean, (CreationalContext) creationalContext);
            }
            Object event = eventContext.getEvent();
            ((io.quarkus.oidc.runtime.ResourceMetadataHandler) instance).setup((Router) event);
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Matches the identifier of ResourceMetadataHandler_Bean, which ties this observer to that
        // bean.
        return "36Ax7UmlqezwWHWT7hHWKe5Slws";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.oidc.runtime.ResourceMetadataHandler#setup(io.vertx.ext.web.Router)]";
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
