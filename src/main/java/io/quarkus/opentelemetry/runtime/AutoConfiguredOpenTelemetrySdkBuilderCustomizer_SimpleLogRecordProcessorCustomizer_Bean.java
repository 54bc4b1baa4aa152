/*
 * Tells the ArC container how to build the singleton SimpleLogRecordProcessorCustomizer: its
 * identity, bean types, scope and a factory for its two-argument constructor. The constructor
 * prepares two providers and keeps them in suppliers. One serves the OTelBuildConfig bean, wrapped
 * with injection-point data; the other serves Instance<LogRecordExporter>. When the singleton
 * context first needs the object it calls create, and doCreate takes one value from each provider
 * and passes them in constructor order.
 */
package io.quarkus.opentelemetry.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SimpleLogRecordProcessorCustomizer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types this bean satisfies, set once in the constructor and returned by getTypes; an
     * injection point of any of these three types can resolve here.
     */
    private final Set types;
    private final Supplier instanceProviderSupplier;
    /**
     * Holds the provider for the first constructor argument; it decorates the reference provider
     * passed to the constructor.
     */
    private final Supplier configProviderSupplier;

    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SimpleLogRecordProcessorCustomizer_Bean(
            Supplier referenceProviderSupplier) {
        try {
            // Each Class.forName below passes false, so classes are loaded through the context
            // class loader without running their static initializers.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();

            // Adds the current injection point to the incoming OTelBuildConfig provider: required
            // type OTelBuildConfig, default qualifiers, no annotations, and parameter index 0 of
            // the (OTelBuildConfig, Instance) constructor. If that constructor or a class cannot
            // be found, the catch below rethrows the error unchanged.
            CurrentInjectionPointProvider ipProvider = new CurrentInjectionPointProvider(this, referenceProviderSupplier,
                    Class.forName("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", false, loader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findConstructor(
                            AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer.class,
                            OTelBuildConfig.class, Instance.class),
                    0, false);
            FixedValueSupplier supplier = new FixedValueSupplier(ipProvider);

            this.configProviderSupplier = supplier;
            // Builds Instance<LogRecordExporter> as a parameterized type with no owner type; its
            // index 1 is the second constructor parameter, so both indexes must follow the
            // constructor's parameter order.
            instanceProviderSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                                    Thread.currentThread().getContextClassLoader()),
                            new Type[]{Class.forName("io.opentelemetry.sdk.logs.export.LogRecordExporter", false,
                                    Thread.currentThread().getContextClassLoader())},
                            (java.lang.reflect.Type) null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 1, false));
            this.types = Sets.of(
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$SimpleLogRecordProcessorCustomizer",
                            false, loader),
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer",
                            false, loader),
                    Object.class);
        } catch (Throwable t) {
            // rethrow lets checked errors such as ClassNotFoundException leave the constructor
            // without a throws clause or a wrapper.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier that equals compares; any bean reporting the same string counts as this
        // bean, so it must differ from every other bean's identifier.
        return "wGNEnLlkHDKyqYs40D2YhCwVqd8";
    }

    /**
     * Returns the bean itself, so it can be handed where a Supplier of this bean is expected.
     */
    public java.lang.Object get() {
        return this;
    }

    private AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer doCreate(
            CreationalContext creationalContext) {
        // Each argument is fetched under a child of the caller's creational context, so any
        // dependent objects made for it are recorded as part of this instance's creation.
        InjectableReferenceProvider configProvider = (InjectableReferenceProvider) configProviderSupplier.get();
        InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider) instanceProviderSupplier.get();
        final AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer instance = new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer(
                (OTelBuildConfig) (configProvider
                        .get(CreationalContextImpl.child(configProvider, creationalContext))),
                (Instance) (instanceProvider
                        .get(CreationalContextImpl.child(instanceProvider, creationalContext))));
        return instance;
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer create(
            CreationalContext creationalContext) {
        AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer instance;
        try {
            // Unchecked exceptions pass through as they are; a checked exception from construction
            // is wrapped in CreationException, the CDI signal that a bean could not be created.
            instance = doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
        return instance;
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer get(
            CreationalContext creationalContext) {
        // Goes through the active singleton context with a fresh creational context; that context
        // calls create only when it holds no instance yet, so later calls return the same object.
        return (AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer) Arc.container()
                .getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SimpleLogRecordProcessorCustomizer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        // Equality rests only on the identifier, so a different InjectableBean object with the
        // same identifier is equal to this one.
        return "wGNEnLlkHDKyqYs40D2YhCwVqd8".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed value, so every instance of this class hashes alike, matching equals, which
        // ignores object identity.
        return 1479248889;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to the type variable T is unchecked, so the throw compiles without declaring
     * checked exceptions; the RuntimeException return type only lets callers write throw
     * rethrow(t), and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
