/*
 * Delivers each observed Router to BackChannelLogoutHandler.createPathMatcher. notify fetches the
 * singleton handler from the active Singleton context, creating it on first use, and passes the
 * event object in as the router. The method takes no injected parameters, so no creational context
 * is built for arguments. When no Singleton context is active, the event is dropped.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class BackChannelLogoutHandler_Observer_createPathMatcher_Ws_kf3InQRof745HvSLSGccpHUg
        implements InjectableObserverMethod {

    /**
     * Holds the Router class, resolved once in the constructor without initialization.
     */
    private final Type observedType;
    /**
     * Yields the handler bean, which is used as the key into the Singleton context.
     */
    private final Supplier declaringProviderSupplier;

    public BackChannelLogoutHandler_Observer_createPathMatcher_Ws_kf3InQRof745HvSLSGccpHUg(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observedType = (Type) Class.forName("io.vertx.ext.web.Router", false,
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
        Object service = declaringProviderSupplier.get();
        InjectableContext ctx = Arc.container().getActiveContext(Singleton.class);

        if (ctx != null) {
            // Tries the existing instance first; a null result leads to creation with a context
            // bound to the bean.
            Object instance = ((Context) ctx).get((Contextual) service);
            if (instance == null) {
                instance = ((Context) ctx).get((Contextual) service, (CreationalContext) (new CreationalContextImpl(
                        (Contextual) service)));
            }
            // The event object itself is the Router argument.
            Object event = eventContext.getEvent();
            ((BackChannelLogoutHandler) instance).createPathMatcher((Router) event);
        }
    }

    public String getDeclaringBeanIdentifier() {
        // Matches the declaring bean's identifier.
        return "z1coJ6uVLKpt5oeVipG0gCZfFe4";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.oidc.runtime.BackChannelLogoutHandler#createPathMatcher(io.vertx.ext.web.Router)]";
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Throws the throwable unchanged; the return type only lets callers use throw.
        throw (T) throwable;
    }
}
