/*
 * Registers ContextProducers with the ArC container as a singleton class bean. The container calls
 * get, which asks the active singleton context for the shared instance. That context calls create
 * when it has no instance yet, and create simply runs the no-argument constructor. The bean's
 * types are ContextProducers and Object, it takes no injected references, and it compares equal to
 * any InjectableBean that reports the same identifier.
 */
package org.jboss.resteasy.reactive.server.injection;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC bean for class bean org.jboss.resteasy.reactive.server.injection.ContextProducers
 */
public class ContextProducers_Bean implements InjectableBean, Supplier {

    /**
     * The bean types are resolved once, at construction, and getTypes returns this same set object
     * on every call.
     */
    private final Set types;

    public ContextProducers_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Class.forName with initialize false loads the class through the thread context class
            // loader without running its static initialisers.
            this.types = Sets.of(Class.forName("org.jboss.resteasy.reactive.server.injection.ContextProducers", false, cl), Object.class);
        } catch (Throwable t) {
            // rethrow lets a ClassNotFoundException leave the constructor unchecked. Because the
            // catch block ends in a throw, the compiler sees the final field as assigned on every
            // path that completes normally.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "VRZkJtYvz5kyVHUrl-r68OKxF5M";
    }

    @Override
    public Object get() {
        // The bean is its own Supplier, so a caller receives the bean object here, not a
        // ContextProducers instance.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private org.jboss.resteasy.reactive.server.injection.ContextProducers doCreate(CreationalContext creationalContext) throws Exception {
        // Creation needs no injected references; a new ContextProducers is built each time the
        // context asks.
        return new org.jboss.resteasy.reactive.server.injection.ContextProducers();
    }

    @Override
    public org.jboss.resteasy.reactive.server.injection.ContextProducers create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions pass through unchanged, and only checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Each call passes a new CreationalContextImpl for this bean. The singleton context uses it
     * only when it has to create the instance.
     */
    @Override
    public org.jboss.resteasy.reactive.server.injection.ContextProducers get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (org.jboss.resteasy.reactive.server.injection.ContextProducers) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return org.jboss.resteasy.reactive.server.injection.ContextProducers.class;
    }

    @Override
    public boolean equals(Object other) {
        // A bean equals itself. Otherwise equality depends on the identifier alone, so any
        // InjectableBean that reports the same identifier counts as equal, whatever its class.
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "VRZkJtYvz5kyVHUrl-r68OKxF5M".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value shared by every instance of this class, so instances that are equal to
        // each other also hash alike.
        return 1629212969;
    }

    @Override
    public String toString() {
        // Delegates the text to Beans.toString, which formats the string from this bean.
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // as it is, whatever its type.
        throw (T) thrown;
    }
}
