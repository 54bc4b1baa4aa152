/*
 * Lets the CDI container obtain a Prometheus CollectorRegistry by calling collectorRegistry() on
 * the PrometheusMeterRegistryProvider bean. The constructor stores a supplier for that declaring
 * bean and loads the types this bean advertises. Each call to get(CreationalContext) goes through
 * create into doCreate, which fetches the declaring instance and runs the producer method again.
 * Equality and hashing rest on a fixed identifier string, and the Supplier side returns the bean
 * itself.
 */
package io.quarkus.micrometer.runtime.export;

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
 * ArC bean for producer method io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider#collectorRegistry()
 */
public class PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_MtmwZPMkLXzLu_fCInJQ7_ANTX0_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the container matches injection points against: CollectorRegistry and Object,
     * fixed at construction.
     */
    private final Set types;
    /**
     * Dereferenced on each use rather than at construction, so the declaring bean only has to be
     * available once an instance or the declaring bean is asked for.
     */
    private final Supplier declaringProviderSupplier;

    public PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_MtmwZPMkLXzLu_fCInJQ7_ANTX0_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loading by name with initialize set to false through the thread context class loader
            // runs no static initializers; a missing class raises ClassNotFoundException, which
            // the catch rethrows unchanged.
            this.types = Sets.of(Class.forName("io.prometheus.client.CollectorRegistry", false, cl), Object.class);
        } catch (Throwable t) {
            // The throw in front of rethrow tells the compiler this path ends, which the final
            // fields need; rethrow itself always throws.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "3fhLjzQ1HETkzkN2ewgNX2gG1-E";
    }

    /**
     * Returning this lets the bean serve as the Supplier handed to code that takes a provider
     * supplier, like the constructor parameter here.
     */
    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * The declaring instance is obtained with a new CreationalContextImpl of its own, so its
     * dependents are not recorded in the caller's creationalContext; a null from
     * collectorRegistry() is returned as is.
     */
    private io.prometheus.client.CollectorRegistry doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider declaring = (io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider) declaringBean.get(declaringContext);
        io.prometheus.client.CollectorRegistry result = declaring.collectorRegistry();
        return result;
    }

    /**
     * Checked exceptions from doCreate reach callers wrapped in CreationException; runtime
     * exceptions pass through unchanged, and Errors are not caught here.
     */
    @Override
    public io.prometheus.client.CollectorRegistry create(CreationalContext creationalContext) {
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
     * Every call creates a new registry through create; the passed context must be a
     * CreationalContextImpl for the cast, and the instance is recorded with the parent only when
     * that context reports dependent instances.
     */
    @Override
    public io.prometheus.client.CollectorRegistry get(CreationalContext creationalContext) {
        io.prometheus.client.CollectorRegistry instance = create(creationalContext);
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider.class;
    }

    @Override
    public Class getImplementationClass() {
        return io.prometheus.client.CollectorRegistry.class;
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
        return true;
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, even another object or
     * class; the constant hash keeps all instances of this class hashing alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "3fhLjzQ1HETkzkN2ewgNX2gG1-E".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -250540346;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves with its original type
        // undeclared; the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
