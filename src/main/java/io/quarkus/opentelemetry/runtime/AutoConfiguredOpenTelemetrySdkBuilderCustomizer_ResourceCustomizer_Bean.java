/*
 * Describes to the ArC container a singleton bean whose instance is an
 * AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer, and builds that instance on
 * demand. The constructor sets up one provider for each ResourceCustomizer constructor parameter,
 * in parameter order, and fixes the bean's types. doCreate later takes a value from each provider
 * under a child creational context and passes the values to the ResourceCustomizer constructor.
 * create wraps doCreate with exception handling, while get(CreationalContext) goes through the
 * active singleton context instead of building directly. Equality rests on the identifier string.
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
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;
import io.quarkus.runtime.ApplicationConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_ResourceCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the container matches at injection points: the customizer class, its enclosing
     * type and Object.
     */
    private final Set types;
    private final Supplier delayedAttributesProvider;
    private final Supplier resourcesProvider;
    private final Supplier buildConfigProvider;
    private final Supplier applicationConfigProvider;
    private final Supplier runtimeConfigProvider;

    /**
     * The three suppliers hand over the beans for the ApplicationConfig, OTelBuildConfig and
     * OTelRuntimeConfig parameters, in that order. Each one is paired with the ResourceCustomizer
     * constructor, found by its full parameter list, so the injection point can be described by
     * position.
     */
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_ResourceCustomizer_Bean(Supplier supplier,
            Supplier supplier2,
            Supplier supplier3) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet = Collections.emptySet();
            Constructor findConstructor = Reflections.findConstructor(AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer.class,
                    ApplicationConfig.class, OTelBuildConfig.class, OTelRuntimeConfig.class, Instance.class, List.class);
            // Loads the class through the context class loader without initializing it (second
            // argument false), so no static initializer runs while the bean is set up.
            Class cls = Class.forName("io.quarkus.runtime.ApplicationConfig", false, contextClassLoader);
            // Position 0 is the first ResourceCustomizer constructor parameter. Positions 1 to 4
            // below follow the same parameter order, which doCreate must keep when it passes the
            // values.
            this.applicationConfigProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier, cls, set,
                    emptySet, findConstructor, 0, false));
            Set set2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet2 = Collections.emptySet();
            Constructor findConstructor2 = Reflections.findConstructor(AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer.class,
                    ApplicationConfig.class, OTelBuildConfig.class, OTelRuntimeConfig.class, Instance.class, List.class);
            Class cls2 = Class.forName("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", false, contextClassLoader);
            this.buildConfigProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier2, cls2, set2,
                    emptySet2, findConstructor2, 1, false));
            Set set3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet3 = Collections.emptySet();
            Constructor findConstructor3 = Reflections.findConstructor(AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer.class,
                    ApplicationConfig.class, OTelBuildConfig.class, OTelRuntimeConfig.class, Instance.class, List.class);
            Class cls3 = Class.forName("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", false, contextClassLoader);
            this.runtimeConfigProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier3, cls3,
                    set3, emptySet3, findConstructor3, 2, false));
            // Injection point 3 is an Instance<DelayedAttributes> qualified @Any, so the
            // customizer can look up DelayedAttributes beans lazily, whatever their qualifiers.
            this.delayedAttributesProvider = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader()), Class.forName("io.quarkus.opentelemetry.runtime.DelayedAttributes", false,
                            Thread.currentThread().getContextClassLoader())),
                    new HashSet(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, 3, false));
            // Injection point 4 gathers every Resource bean into a List through the @All
            // qualifier.
            this.resourcesProvider = new FixedValueSupplier(new ListProvider(Class.forName("io.opentelemetry.sdk.resources.Resource",
                    false, Thread.currentThread().getContextClassLoader()), new ParameterizedTypeImpl(List.class, Class.forName("io.opentelemetry.sdk.resources.Resource",
                            false, Thread.currentThread().getContextClassLoader())),
                    new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 4, false, false));
            this.types = Sets.of(Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$ResourceCustomizer",
                    false, contextClassLoader), Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer",
                            false, contextClassLoader), Object.class);
        } catch (Throwable th) {
            // Any failure here, such as a class that Class.forName cannot find, escapes unwrapped,
            // checked or not, so the caller sees the original error.
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "Mm7bhxIOdQyDsDi4gMNqm5LLOYA";
    }

    /**
     * Returns the bean itself, so it can be handed around as a Supplier, the same way this
     * constructor receives its own dependencies.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Each provider is taken from its FixedValueSupplier and asked for a value under a child of
     * the given creational context, so dependent objects made for that argument are recorded under
     * this bean's context. The casts and their order match constructor parameters 0 to 4.
     */
    private AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer doCreate(CreationalContext creationalContext) {
        return new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer(
                (ApplicationConfig) ((InjectableReferenceProvider) this.applicationConfigProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.applicationConfigProvider.get(),
                                creationalContext)),
                (OTelBuildConfig) ((InjectableReferenceProvider) this.buildConfigProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.buildConfigProvider.get(),
                                creationalContext)),
                (OTelRuntimeConfig) ((InjectableReferenceProvider) this.runtimeConfigProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.runtimeConfigProvider.get(),
                                creationalContext)),
                (Instance) ((InjectableReferenceProvider) this.delayedAttributesProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.delayedAttributesProvider.get(),
                                creationalContext)),
                (List) ((InjectableReferenceProvider) this.resourcesProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.resourcesProvider.get(),
                                creationalContext)));
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer create(CreationalContext creationalContext) {
        // A RuntimeException from doCreate passes through as it is, and a checked Exception is
        // wrapped in CreationException. An Error skips the inner catch, and the outer catch
        // rethrows it unchanged.
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw ((RuntimeException) e);
                }
                throw new CreationException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Ignores the context it is given and asks the active Singleton context for the instance,
     * using a fresh CreationalContextImpl. The context, not this method, decides whether create
     * runs or an existing instance comes back.
     */
    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer get(CreationalContext creationalContext) {
        return (AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer) Arc.container()
                .getActiveContext(getScope()).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return AutoConfiguredOpenTelemetrySdkBuilderCustomizer.ResourceCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal when it is the same object, or any InjectableBean with the same identifier. Null and
     * objects that are not InjectableBean never match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            return obj instanceof InjectableBean ? getIdentifier().equals(((InjectableBean) obj).getIdentifier()) : false;
        }
        return true;
    }

    /**
     * Returns a constant no matter the state, which stays consistent with equals because equals
     * looks only at the identifier.
     */
    public int hashCode() {
        return -847637039;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
