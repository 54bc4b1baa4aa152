/*
 * Observes StartupEvent and calls initSingleton on the EagerSecurityContext singleton, obtaining
 * that singleton, and creating it if absent, when startup fires.
 */
package io.quarkus.resteasy.reactive.server.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class EagerSecurityContext_Observer_initSingleton_USGTptR_3_vyukHwT6kQJtVAumQ
        implements
            InjectableObserverMethod
{

    /**
     * Expected to supply the bean object itself, which notify casts to Contextual.
     */
    private final Supplier declaringProviderSupplier;

    private final Type observedType;

    public EagerSecurityContext_Observer_initSingleton_USGTptR_3_vyukHwT6kQJtVAumQ(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent",
                    false,
                    Thread.currentThread()
                            .getContextClassLoader());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public Class getBeanClass() {
        return EagerSecurityContext.class;
    }

    /**
     * The instance is looked up first without a creational context, so an existing singleton is
     * reused. Only if none exists is one created, and then the event is passed on.
     */
    public void notify(EventContext eventContext) {
        // Obtain the declaring contextual instance (the instance upon which the observer method is called)
        Object declaringProvider = declaringProviderSupplier.get();
        InjectableContext ctx = Arc.container()
                .getActiveContext(Singleton.class);
        // With no active singleton context, the event is dropped silently and initSingleton is not
        // called.
        if (ctx == null) {
            return;
        }
        // Note that we need to handle the case when no instance is bound to the given context
        Object declaringBean = ctx.get(((Contextual) declaringProvider));
        if (declaringBean == null) {
            CreationalContextImpl creationalContextImpl = new CreationalContextImpl(((Contextual) declaringProvider));
            declaringBean = ctx.get(((Contextual) declaringProvider),
                    ((CreationalContext) creationalContextImpl));
        }
        Object event = eventContext.getEvent();
        ((EagerSecurityContext) declaringBean).initSingleton(((StartupEvent) event));
    }

    /**
     * Must match the identifier returned by the bean's getIdentifier.
     */
    public String getDeclaringBeanIdentifier() {
        return "gJOH40va3I1Ve0S1eYdk3nTUfVQ";
    }

    public String toString() {
        return "Observer " + "[method=io.quarkus.resteasy.reactive.server.runtime.security.EagerSecurityContext#initSingleton(io.quarkus.runtime.StartupEvent)]";
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw ((E) e);
    }
}
