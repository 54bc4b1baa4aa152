/*
 * Describes the singleton Enablement bean to the ArC container and builds its instance from four
 * config values. The constructor wraps each supplied value provider in an injection point bound to
 * one parameter, 0 to 3, of Enablement's four-Optional constructor, each qualified by a
 * ConfigProperty literal that names a config key. get(CreationalContext) asks the active Singleton
 * context for the instance, and that context calls create, then doCreate, when no instance exists
 * yet. doCreate resolves the four Optional values in parameter order and passes them to new
 * Enablement. Bean identity rests on the identifier string: equals compares it, and hashCode is a
 * constant.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Also a Supplier whose get() returns the bean itself, so it can be handed out wherever a supplier
 * of the bean is expected.
 */
public class Enablement_Bean implements InjectableBean, Supplier {

    /**
     * Yields the injection point provider for constructor parameter 0 (key
     * smallrye.faulttolerance.enabled); doCreate casts what get() returns to
     * InjectableReferenceProvider.
     */
    private final Supplier enabledProvider;

    /**
     * Provider for parameter 1 (key MP_Fault_Tolerance_NonFallback_Enabled).
     */
    private final Supplier nonFallbackEnabledProvider;

    /**
     * Provider for parameter 2 (key smallrye.faulttolerance.metrics.enabled).
     */
    private final Supplier metricsEnabledProvider;

    /**
     * Provider for parameter 3 (key MP_Fault_Tolerance_Metrics_Enabled).
     */
    private final Supplier mpMetricsEnabledProvider;

    /**
     * Object plus Enablement, built once in the constructor and returned as is by getTypes.
     */
    private final Set types;

    public Enablement_Bean(Supplier enabledSupplier, Supplier nonFallbackEnabledSupplier, Supplier metricsEnabledSupplier,
            Supplier mpMetricsEnabledSupplier) {
        // A missing class or constructor here lands in the catch and is rethrown as the original
        // throwable, so the constructor declares no checked exceptions.
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();

            // The qualifier set and the annotation set each get their own ConfigProperty literal
            // with the same key and second argument; they go to the provider as qualifiers and
            // annotations respectively.
            Set qualifiers1 = new HashSet<>();
            qualifiers1.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set annotations1 = new HashSet<>();
            annotations1.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Class[] params1 = { Optional.class, Optional.class, Optional.class, Optional.class };
            // The same four-Optional constructor is looked up in each of the four blocks; it
            // becomes the member of the injection point, and the position argument picks which
            // parameter.
            Constructor selectedConstructor1 = Reflections.findConstructor(Enablement.class, params1);
            // Builds the type Optional<Boolean> with no owner type.
            Type injectionPointType1 = new ParameterizedTypeImpl(Optional.class, new Type[] { Boolean.class }, null);
            // Position 0 here must match the position of param_Result0 in the new Enablement call
            // in doCreate.
            InjectableReferenceProvider injectionPointProvider1 = new CurrentInjectionPointProvider(this, enabledSupplier,
                    injectionPointType1, qualifiers1, annotations1, selectedConstructor1, 0, false);
            // The fixed-value wrapper returns this same provider object on every get().
            this.enabledProvider = new FixedValueSupplier(injectionPointProvider1);

            Set qualifiers2 = new HashSet<>();
            qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("MP_Fault_Tolerance_NonFallback_Enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set annotations2 = new HashSet<>();
            annotations2.add(new ConfigProperty_ArcAnnotationLiteral("MP_Fault_Tolerance_NonFallback_Enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Class[] params2 = { Optional.class, Optional.class, Optional.class, Optional.class };
            Constructor selectedConstructor2 = Reflections.findConstructor(Enablement.class, params2);
            Type injectionPointType2 = new ParameterizedTypeImpl(Optional.class, new Type[] { Boolean.class }, null);
            // Same pattern as parameter 0, with position 1 and the nonFallback supplier.
            InjectableReferenceProvider injectionPointProvider2 = new CurrentInjectionPointProvider(this,
                    nonFallbackEnabledSupplier, injectionPointType2, qualifiers2, annotations2, selectedConstructor2, 1,
                    false);
            this.nonFallbackEnabledProvider = new FixedValueSupplier(injectionPointProvider2);

            Set qualifiers3 = new HashSet<>();
            qualifiers3.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.metrics.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set annotations3 = new HashSet<>();
            annotations3.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.metrics.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Class[] params3 = { Optional.class, Optional.class, Optional.class, Optional.class };
            Constructor selectedConstructor3 = Reflections.findConstructor(Enablement.class, params3);
            Type injectionPointType3 = new ParameterizedTypeImpl(Optional.class, new Type[] { Boolean.class }, null);
            // Position 2, fed by the metrics supplier.
            InjectableReferenceProvider injectionPointProvider3 = new CurrentInjectionPointProvider(this,
                    metricsEnabledSupplier, injectionPointType3, qualifiers3, annotations3, selectedConstructor3, 2, false);
            this.metricsEnabledProvider = new FixedValueSupplier(injectionPointProvider3);

            Set qualifiers4 = new HashSet<>();
            qualifiers4.add(new ConfigProperty_ArcAnnotationLiteral("MP_Fault_Tolerance_Metrics_Enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set annotations4 = new HashSet<>();
            annotations4.add(new ConfigProperty_ArcAnnotationLiteral("MP_Fault_Tolerance_Metrics_Enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Class[] params4 = { Optional.class, Optional.class, Optional.class, Optional.class };
            Constructor selectedConstructor4 = Reflections.findConstructor(Enablement.class, params4);
            Type injectionPointType4 = new ParameterizedTypeImpl(Optional.class, new Type[] { Boolean.class }, null);
            // Position 3, fed by the MP metrics supplier.
            InjectableReferenceProvider injectionPointProvider4 = new CurrentInjectionPointProvider(this,
                    mpMetricsEnabledSupplier, injectionPointType4, qualifiers4, annotations4, selectedConstructor4, 3,
                    false);
            this.mpMetricsEnabledProvider = new FixedValueSupplier(injectionPointProvider4);

            // Loads Enablement through the context class loader captured above, without running
            // its static initializer.
            this.types = Sets.of(Object.class, Class.forName("io.smallrye.faulttolerance.Enablement", false, tccl));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Also the value equals compares, so two bean objects with this identifier count as one
        // bean.
        return "I0b6iDGivi7j6vSmZIxqCZfEojU";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Creates the bean instance from the resolved constructor parameters.
     *
     * @return an instance
     */
    private Enablement doCreate(CreationalContext creationalContext) {

        // Create param 0
        Object target1 = enabledProvider.get();
        // A child creational context links anything created while resolving this parameter to the
        // parent context, so it is released with the bean; parameters resolve in order 0 to 3.
        CreationalContextImpl child1 = CreationalContextImpl.child((InjectableReferenceProvider) target1, creationalContext);
        Object param_Result0 = ((InjectableReferenceProvider) target1).get(child1);

        // Create param 1
        Object target2 = nonFallbackEnabledProvider.get();
        CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) target2, creationalContext);
        Object param_Result1 = ((InjectableReferenceProvider) target2).get(child2);

        // Create param 2
        Object target3 = metricsEnabledProvider.get();
        CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) target3, creationalContext);
        Object param_Result2 = ((InjectableReferenceProvider) target3).get(child3);

        // Create param 3
        Object target4 = mpMetricsEnabledProvider.get();
        CreationalContextImpl child4 = CreationalContextImpl.child((InjectableReferenceProvider) target4, creationalContext);
        Object param_Result3 = ((InjectableReferenceProvider) target4).get(child4);
        // Raw casts: a resolved value that is not an Optional throws ClassCastException, which
        // create rethrows unchanged.
        return new Enablement((Optional) param_Result0, (Optional) param_Result1, (Optional) param_Result2,
                (Optional) param_Result3);
    }

    @Override
    public Enablement create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; any checked exception is wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Enablement get(CreationalContext creationalContext) {
        // The passed context is ignored; the Singleton context returns its existing instance or
        // calls create with a fresh context owned by this bean.
        return (Enablement) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Must stay in line with the context that get looks up.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return Enablement.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Any InjectableBean, of any class, with the same identifier is treated as equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean other = (InjectableBean) obj;
        return "I0b6iDGivi7j6vSmZIxqCZfEojU".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value, not derived from any field.
        return -1012683836;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is while the
        // compiler sees an unchecked type; the RuntimeException return type lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }

}
