/*
 * Builds MeterFilterProducer instances and describes that bean to the container. The constructor
 * keeps one supplier for the HttpBinderConfiguration provider. It wraps the other in a
 * CurrentInjectionPointProvider that carries the metadata of the metricsConfiguration field.
 * doCreate instantiates the producer and fills binderConfiguration, then metricsConfiguration,
 * each through a child creational context. create turns checked failures into CreationException,
 * and get records the new instance on the parent context when it has dependents.
 */
package org.apache.polaris.service.metrics;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class MeterFilterProducer_Bean
      implements InjectableBean<org.apache.polaris.service.metrics.MeterFilterProducer>, Supplier {

    private final Set
    types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public MeterFilterProducer_Bean(Supplier beanSupplier, Supplier beanSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Field field;
            CurrentInjectionPointProvider currentInjectionPointProvider;
            this.injectProviderSupplier1 = beanSupplier;
            HashSet hashSet = new HashSet();
            // The injection point is described by the default qualifiers plus an annotation set
            // holding only @Inject.
            Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
            hashSet.add(InjectLiteral.INSTANCE);
            field = Reflections.findField(org.apache.polaris.service.metrics.MeterFilterProducer.class, "metricsConfiguration");
            // MetricsConfiguration is loaded through the context class loader without being
            // initialized. If the class is missing, the error reaches the catch below.
            currentInjectionPointProvider = new CurrentInjectionPointProvider(this, beanSupplier1, Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, cl), set, hashSet, (Member)field, -1, false);
            // FixedValueSupplier returns this same provider object on every get, so each doCreate
            // call reuses one provider for the field.
            this.injectProviderSupplier2 = (Supplier)new FixedValueSupplier(currentInjectionPointProvider);
            this.types = Sets.of(Class.forName("org.apache.polaris.service.metrics.MeterFilterProducer", false, cl), Object.class);
            return;
        }
        catch (Throwable throwable) {
            // Any throwable, such as ClassNotFoundException from the lookups above, leaves the
            // constructor unchanged rather than wrapped.
            throw MeterFilterProducer_Bean.rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares against this same literal, so the two copies must stay identical.
        return "6NmU1nwLZIFUM3XApaj1FLPwE9w";
    }

    /**
     * Returning itself lets this bean be passed wherever a Supplier of the bean is expected.
     */
    public Object get() {
        return this;
    }

    private org.apache.polaris.service.metrics.MeterFilterProducer doCreate(CreationalContext creationalContext) {
        try {
            org.apache.polaris.service.metrics.MeterFilterProducer meterFilterProducer = new org.apache.polaris.service.metrics.MeterFilterProducer();
            InjectableReferenceProvider injectableReferenceProvider;
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                // The child creational context ties whatever the provider creates for this field
                // to the context passed into doCreate.
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, creationalContext);
                meterFilterProducer.binderConfiguration = (HttpBinderConfiguration)((InjectableReferenceProvider)injectableReferenceProvider).get(child);
            }
            catch (RuntimeException runtimeException) {
                // The wrapper names the target type and field and keeps the original exception as
                // its cause.
                throw new RuntimeException("Error injecting io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration org.apache.polaris.service.metrics.MeterFilterProducer.binderConfiguration", (Throwable)runtimeException);
            }
            try {
                // The second field is injected only after binderConfiguration succeeded. A failure
                // here throws, so the half-filled instance is never returned.
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, creationalContext);
                meterFilterProducer.metricsConfiguration = (MetricsConfiguration)((InjectableReferenceProvider)injectableReferenceProvider).get(child);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.apache.polaris.service.metrics.MetricsConfiguration org.apache.polaris.service.metrics.MeterFilterProducer.metricsConfiguration", (Throwable)runtimeException);
            }
            return meterFilterProducer;
        }
        catch (Throwable throwable) {
            throw MeterFilterProducer_Bean.rethrow(throwable);
        }
    }

    @Override
    public org.apache.polaris.service.metrics.MeterFilterProducer create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            }
            catch (Exception exception) {
                // Unchecked exceptions pass through as they are; only checked ones are wrapped in
                // CreationException.
                if (exception instanceof RuntimeException) {
                    throw (RuntimeException)((Object)exception);
                }
                throw new CreationException((Throwable)exception);
            }
        }
        catch (Throwable throwable) {
            throw MeterFilterProducer_Bean.rethrow(throwable);
        }
    }

    @Override
    public org.apache.polaris.service.metrics.MeterFilterProducer get(CreationalContext creationalContext) {
        org.apache.polaris.service.metrics.MeterFilterProducer meterFilterProducer = this.create(creationalContext);
        // The cast assumes callers pass a CreationalContextImpl; any other implementation fails
        // with ClassCastException.
        if (((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, meterFilterProducer, creationalContext);
        }
        return meterFilterProducer;
    }

    @Override
    public Set
    getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return org.apache.polaris.service.metrics.MeterFilterProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
     * hashCode returns a fixed value, which keeps it consistent with this rule.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return "6NmU1nwLZIFUM3XApaj1FLPwE9w".equals(((InjectableBean)object).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 2060029023;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable>
    java.lang.RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...) as a statement that ends the
        // method.
        throw (T) throwable;
    }
}
