/*
 * Registers MicrometerProvider as a singleton whose types are MicrometerProvider, MetricsProvider
 * and Object, and builds it by constructor injection. Three suppliers come from outside:
 * enablement, executor holder and a config value. The constructor wraps the config supplier so the
 * value is resolved for a fixed injection point carrying a ConfigProperty qualifier. It also
 * builds a provider for a jakarta.inject.Provider of MeterRegistry. get hands creation to the
 * singleton context, which calls create, and through it doCreate, when it needs an instance.
 */
package io.smallrye.faulttolerance.metrics;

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
 * ArC bean for class bean io.smallrye.faulttolerance.metrics.MicrometerProvider
 */
public class MicrometerProvider_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier enablementProviderSupplier;
    private final Supplier executorHolderProviderSupplier;
    private final Supplier micrometerDisabledProviderSupplier;
    /**
     * doCreate reads the config value through this wrapper, which supplies the injection point,
     * rather than through the supplier passed in.
     */
    private final Supplier micrometerDisabledProviderSupplierWrapped;
    /**
     * Supplies a jakarta.inject.Provider, not a MeterRegistry, so the registry lookup waits until
     * get is called on that provider.
     */
    private final Supplier registryProviderSupplier;

    public MicrometerProvider_Bean(Supplier enablementProviderSupplier, Supplier executorHolderProviderSupplier, Supplier micrometerDisabledProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.enablementProviderSupplier = enablementProviderSupplier;
            this.executorHolderProviderSupplier = executorHolderProviderSupplier;
            this.micrometerDisabledProviderSupplier = micrometerDisabledProviderSupplier;
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = boolean.class;
                // The qualifier carries the literal values
                // "smallrye.faulttolerance.micrometer.disabled" and "false". An identical set
                // serves as the injection point's annotations.
                Set ipQualifiers = Sets.of(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled", "false"));
                Set ipAnnotations = Sets.of(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled", "false"));
                // CurrentInjectionPointProvider presents this injection point (required type
                // boolean, owned by this bean) while the config supplier resolves.
                // FixedValueSupplier then returns that same provider on every get.
                this.micrometerDisabledProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, micrometerDisabledProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // built-in jakarta.inject.Provider<io.micrometer.core.instrument.MeterRegistry>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.inject.Provider", false, cl), new Type[] { Class.forName("io.micrometer.core.instrument.MeterRegistry", false, cl) }, null);
                // Default qualifiers only, so the lookup matches MeterRegistry beans with the
                // Default qualifier.
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.registryProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, 0, false));
            }
            // Bean types: the class, Object and the MetricsProvider interface.
            this.types = Sets.of(Class.forName("io.smallrye.faulttolerance.metrics.MicrometerProvider", false, cl), Object.class, Class.forName("io.smallrye.faulttolerance.core.metrics.MetricsProvider", false, cl));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "zQSiiRfo24CO1jajorV2fRvv99U";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.smallrye.faulttolerance.metrics.MicrometerProvider doCreate(CreationalContext creationalContext) throws Exception {
        // Injected first and on its own so that a null result can become false below; unboxing a
        // null Boolean would throw NullPointerException.
        Object micrometerDisabled = inject(micrometerDisabledProviderSupplierWrapped, creationalContext);
        // Arguments are evaluated left to right, so the registry provider, enablement and executor
        // holder are injected in that order, each under a child of creationalContext.
        return new io.smallrye.faulttolerance.metrics.MicrometerProvider((jakarta.inject.Provider) inject(registryProviderSupplier, creationalContext), (io.smallrye.faulttolerance.Enablement) inject(enablementProviderSupplier, creationalContext), micrometerDisabled != null ? ((Boolean) micrometerDisabled).booleanValue() : false, (io.smallrye.faulttolerance.ExecutorHolder) inject(executorHolderProviderSupplier, creationalContext));
    }

    @Override
    public io.smallrye.faulttolerance.metrics.MicrometerProvider create(CreationalContext creationalContext) {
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
     * The singleton context returns its existing instance or, the first time, creates one through
     * create. A new CreationalContextImpl for this bean is used in place of the argument. No
     * client proxy is involved, so callers receive the MicrometerProvider itself.
     */
    @Override
    public io.smallrye.faulttolerance.metrics.MicrometerProvider get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.smallrye.faulttolerance.metrics.MicrometerProvider) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Singleton is not a normal scope, which is why get returns the instance directly rather
        // than a proxy.
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.smallrye.faulttolerance.metrics.MicrometerProvider.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by identifier: any InjectableBean reporting "zQSiiRfo24CO1jajorV2fRvv99U"
        // counts as equal.
        if (other instanceof InjectableBean) {
            return "zQSiiRfo24CO1jajorV2fRvv99U".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this class hashes alike, in line with identifier-based
        // equals.
        return 1218174971;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets the constructor rethrow a checked Throwable from class loading unchanged without
        // declaring it.
        throw (T) thrown;
    }
}
