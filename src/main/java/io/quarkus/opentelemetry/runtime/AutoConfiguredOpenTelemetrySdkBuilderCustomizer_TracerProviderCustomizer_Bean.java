/*
 * Tells the ArC container how to build the singleton TracerProviderCustomizer, whose constructor
 * takes an OTelBuildConfig, a List of IdGenerator beans and a List of SpanProcessor beans. The
 * constructor prepares three providers, one per argument, and stores each in a supplier. The
 * config provider wraps the reference provider passed in with injection-point data. The two list
 * providers use the @All qualifier. When the singleton context first needs the object, create runs
 * doCreate, which fetches one value per provider and passes them in the constructor's parameter
 * order.
 */
package io.quarkus.opentelemetry.runtime;

import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TracerProviderCustomizer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types returned by getTypes; the customizer class, its enclosing type and Object each
     * resolve to this bean.
     */
    private final Set types;
    /**
     * Holds the provider for the second constructor argument, the IdGenerator list.
     */
    private final Supplier idGeneratorListSupplier;
    /**
     * Holds the provider for the third constructor argument, the SpanProcessor list.
     */
    private final Supplier spanProcessorListSupplier;
    /**
     * Holds the provider for the first constructor argument, the build configuration.
     */
    private final Supplier configProviderSupplier;

    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TracerProviderCustomizer_Bean(
            Supplier referenceProviderSupplier) {
        try {
            // Class.forName calls below pass false, loading classes without initializing them.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();

            // Adds injection-point data to the OTelBuildConfig provider: type OTelBuildConfig,
            // default qualifiers, no annotations, and index 0 of the (OTelBuildConfig, List, List)
            // constructor. Reflections.findConstructor must match that exact parameter list, or
            // construction fails through the catch below.
            CurrentInjectionPointProvider ipProvider = new CurrentInjectionPointProvider(this, referenceProviderSupplier,
                    Class.forName("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", false, loader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findConstructor(
                            AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer.class,
                            OTelBuildConfig.class, List.class, List.class),
                    0, false);
            FixedValueSupplier supplier = new FixedValueSupplier(ipProvider);

            this.configProviderSupplier = supplier;
            // List<IdGenerator> with @All collects every IdGenerator bean, or an empty list if
            // there are none; index 1 is its constructor position.
            idGeneratorListSupplier = new FixedValueSupplier(new ListProvider(
                    Class.forName("io.opentelemetry.sdk.trace.IdGenerator", false,
                            Thread.currentThread().getContextClassLoader()),
                    new ParameterizedTypeImpl(List.class,
                            new Type[]{Class.forName("io.opentelemetry.sdk.trace.IdGenerator", false,
                                    Thread.currentThread().getContextClassLoader())},
                            (java.lang.reflect.Type) null),
                    new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 1, false, false));
            // Same pattern for SpanProcessor at index 2. Swapping this index with the one above
            // would describe the wrong parameter, since both arguments are raw Lists.
            spanProcessorListSupplier = new FixedValueSupplier(new ListProvider(
                    Class.forName("io.opentelemetry.sdk.trace.SpanProcessor", false,
                            Thread.currentThread().getContextClassLoader()),
                    new ParameterizedTypeImpl(List.class,
                            new Type[]{Class.forName("io.opentelemetry.sdk.trace.SpanProcessor", false,
                                    Thread.currentThread().getContextClassLoader())},
                            (java.lang.reflect.Type) null),
                    new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 2, false, false));
            this.types = Sets.of(
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$TracerProviderCustomizer",
                            false, loader),
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer",
                            false, loader),
                    Object.class);
        } catch (Throwable t) {
            // Any failure, checked or not, leaves the constructor unchanged through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier compared by equals; it has to stay distinct from every other bean's.
        return "RdeH9v7VKtNlQ6OL0w5FXBnGbBk";
    }

    /**
     * Returns this bean, so it can be passed where a Supplier of it is needed.
     */
    public java.lang.Object get() {
        return this;
    }

    private AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer doCreate(
            CreationalContext creationalContext) {
        // The three providers are read here and used in order, config, IdGenerator list,
        // SpanProcessor list, matching the constructor. The two List casts are unchecked, so
        // swapping them would still compile. Each value is fetched under a child creational
        // context of the caller's.
        InjectableReferenceProvider configProvider = (InjectableReferenceProvider) configProviderSupplier.get();
        InjectableReferenceProvider idGeneratorListProvider = (InjectableReferenceProvider) idGeneratorListSupplier.get();
        InjectableReferenceProvider spanProcessorListProvider = (InjectableReferenceProvider) spanProcessorListSupplier.get();
        final AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer instance = new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer(
                (OTelBuildConfig) (configProvider
                        .get(CreationalContextImpl.child(configProvider, creationalContext))),
                (List) (idGeneratorListProvider
                        .get(CreationalContextImpl.child(idGeneratorListProvider, creationalContext))),
                (List) (spanProcessorListProvider
                        .get(CreationalContextImpl.child(spanProcessorListProvider, creationalContext))));
        return instance;
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer create(
            CreationalContext creationalContext) {
        AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer instance;
        try {
            // Runtime exceptions pass through; a checked exception is wrapped in
            // CreationException.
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
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer get(
            CreationalContext creationalContext) {
        // The singleton context calls create only on first request and afterwards returns the
        // stored instance, given a new creational context each call.
        return (AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer) Arc.container()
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
        return AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TracerProviderCustomizer.class;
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
        // Any InjectableBean with this identifier is equal, regardless of object identity.
        return "RdeH9v7VKtNlQ6OL0w5FXBnGbBk".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed hash shared by all instances of this class, consistent with identifier-based
        // equality.
        return 1739345590;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws the given Throwable through an unchecked cast to T, so checked exceptions need no
     * declaration; nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
