/*
 * Delivers ShutdownEvent to BackChannelLogoutHandler.clearCacheOnShutdown. notify fetches the
 * singleton handler, creating it if needed. It then resolves the Vertx argument through the
 * observer provider in a child creational context, invokes the method and releases the parent
 * context. When no Singleton context is active, the event is ignored.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class BackChannelLogoutHandler_Observer_clearCacheOnShutdown_XaMBQ6lzR3pETq2HL9cgyawmk5s
        implements InjectableObserverMethod {

    /**
     * Holds the ShutdownEvent class, resolved once in the constructor.
     */
    private final Type observedType;
    /**
     * Yields the handler bean, which serves as the Contextual key into the Singleton context.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Yields the provider that supplies the Vertx argument.
     */
    private final Supplier observerProviderSupplier;

    public BackChannelLogoutHandler_Observer_clearCacheOnShutdown_XaMBQ6lzR3pETq2HL9cgyawmk5s(Supplier declaringProviderSupplier,
            Supplier observerProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observerProviderSupplier = observerProviderSupplier;
            this.observedType = (Type) Class.forName("io.quarkus.runtime.ShutdownEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public Class getBeanClass() {
        return BackChannelLogoutHandler.class;
    }

    public void notify(EventContext eventContext) {
        // Has no contextual of its own and collects only the dependents created for the Vertx
        // argument.
        CreationalContextImpl creationalContext = new CreationalContextImpl(null);

        Object service = declaringProviderSupplier.get();
        InjectableContext ctx = Arc.container().getActiveContext(Singleton.class);

        if (ctx != null) {
            // A lookup without a creational context returns null when no instance exists, so the
            // second get creates one.
            Object instance = ((Context) ctx).get((Contextual) service);
            if (instance == null) {
                instance = ((Context) ctx).get((Contextual) service, (CreationalContext) (new CreationalContextImpl(
                        (Contextual) service)));
            }
            Object event = eventContext.getEvent();
            // Parenting the child to creationalContext means the release after the call also
            // releases what the Vertx lookup created.
            CreationalContextImpl childContext = CreationalContextImpl.child((CreationalContext) creationalContext);
            InjectableReferenceProvider observerProvider = (InjectableReferenceProvider) observerProviderSupplier.get();
            Object observerService = observerProvider.get((CreationalContext) childContext);
            ((BackChannelLogoutHandler) instance).clearCacheOnShutdown((ShutdownEvent) event, (Vertx) observerService);
            ((CreationalContext) creationalContext).release();
        }
    }

    /**
     * Matches the bean's getIdentifier, which links this observer to its declaring bean.
     */
    public String getDeclaringBeanIdentifier() {
        return "z1coJ6uVLKpt5oeVipG0gCZfFe4";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.oidc.runtime.BackChannelLogoutHandler#clearCacheOnShutdown(io.quarkus.runtime.ShutdownEvent,io.vertx.core.Vertx)]";
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Throws any throwable unchanged; the declared return type only lets callers use throw.
        throw (T) throwable;
    }
}
