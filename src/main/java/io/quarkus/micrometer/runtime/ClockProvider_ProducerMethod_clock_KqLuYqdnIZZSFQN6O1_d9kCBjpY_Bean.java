/*
 * Exposes the Clock returned by ClockProvider.clock as a singleton default bean. On first lookup
 * the Singleton context calls create, which runs doCreate. That method gets the declaring
 * ClockProvider through its bean, calls clock with no arguments and rejects a null result. The
 * only bean types are Clock and Object, so this bean answers injection points of Clock.
 */
package io.quarkus.micrometer.runtime;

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
 * ArC bean for producer method io.quarkus.micrometer.runtime.ClockProvider#clock()
 */
public class ClockProvider_ProducerMethod_clock_KqLuYqdnIZZSFQN6O1_d9kCBjpY_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Supplies the ClockProvider bean; doCreate uses it, and getDeclaringBean returns it.
     */
    private final Supplier declaringProviderSupplier;

    public ClockProvider_ProducerMethod_clock_KqLuYqdnIZZSFQN6O1_d9kCBjpY_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loads Clock without initializing it. If the class is absent, ClassNotFoundException
            // is passed on unchanged by the catch below.
            this.types = Sets.of(Class.forName("io.micrometer.core.instrument.Clock", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "eo3QQee4VgvgQ7pvyDuLj3D4s6I";
    }

    /**
     * Returns the bean itself, so the bean can be handed out wherever a Supplier of it is
     * expected.
     */
    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // The provider decides the reference; CreationalContextImpl.child links that reference to
        // the caller's context.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.micrometer.core.instrument.Clock doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        // A fresh creational context for the declaring bean, separate from the one given to
        // create. The declaring instance is therefore not tied to the produced clock's lifecycle.
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        // Unlike the ObjectMapper producer, the reference is used without ClientProxy.unwrap, so
        // clock is called on whatever declaringBean.get returns.
        io.quarkus.micrometer.runtime.ClockProvider declaring = (io.quarkus.micrometer.runtime.ClockProvider) declaringBean.get(declaringContext);
        io.micrometer.core.instrument.Clock result = declaring.clock();
        // A null clock fails with IllegalProductException before the Singleton context could hand
        // it out.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.micrometer.runtime.ClockProvider.clock()");
        }
        return result;
    }

    /**
     * Unchecked exceptions keep their type. A checked one is wrapped in CreationException.
     */
    @Override
    public io.micrometer.core.instrument.Clock create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The first call makes the Singleton context run create; later calls return the same Clock.
     */
    @Override
    public io.micrometer.core.instrument.Clock get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.micrometer.core.instrument.Clock) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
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
        return io.quarkus.micrometer.runtime.ClockProvider.class;
    }

    @Override
    public Class getImplementationClass() {
        // The implementation class is the producer's return type, while getBeanClass names the
        // declaring ClockProvider.
        return io.micrometer.core.instrument.Clock.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean it is used only when no other Clock bean is enabled; in ArC any other
        // matching bean takes precedence.
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Equality depends on the identifier alone.
            return "eo3QQee4VgvgQ7pvyDuLj3D4s6I".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 639763474;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes the throwable on unwrapped; the method never returns normally.
        throw (T) thrown;
    }
}
