/*
 * Describes to the ArC container a singleton bean whose instance is an
 * AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer, and builds it on demand. The
 * constructor sets up providers for the three SamplerCustomizer constructor parameters by
 * position: the build config, the runtime config and a list of every Sampler bean. doCreate draws
 * one value from each provider under child creational contexts, and create wraps it with exception
 * handling. get(CreationalContext) hands the work to the active singleton context. Equality
 * depends on the identifier string, and the hash is a constant.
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
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SamplerCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for matching at injection points: SamplerCustomizer, its enclosing type and
     * Object.
     */
    private final Set types;
    private final Supplier buildConfigProvider;
    private final Supplier samplersProvider;
    private final Supplier runtimeConfigProvider;

    /**
     * The first supplier gives the OTelBuildConfig bean for parameter 0 and the second the
     * OTelRuntimeConfig bean for parameter 1. Each one is tied to the SamplerCustomizer
     * constructor, found by its parameter types.
     */
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SamplerCustomizer_Bean(Supplier supplier, Supplier supplier2) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet = Collections.emptySet();
            Constructor findConstructor = Reflections.findConstructor(AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer.class,
                    OTelBuildConfig.class, OTelRuntimeConfig.class, List.class);
            // The false argument loads the class without initializing it, so no static initializer
            // runs here.
            Class cls = Class.forName("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", false, contextClassLoader);
            this.buildConfigProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier, cls, set, emptySet,
                    findConstructor, 0, false));
            Set set2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet2 = Collections.emptySet();
            Constructor findConstructor2 = Reflections.findConstructor(AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer.class,
                    OTelBuildConfig.class, OTelRuntimeConfig.class, List.class);
            Class cls2 = Class.forName("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", false, contextClassLoader);
            this.runtimeConfigProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier2, cls2,
                    set2, emptySet2, findConstructor2, 1, false));
            // Parameter 2 gets a List of every Sampler bean, chosen through the @All qualifier.
            this.samplersProvider = new FixedValueSupplier(new ListProvider(Class.forName("io.opentelemetry.sdk.trace.samplers.Sampler",
                    false, Thread.currentThread().getContextClassLoader()), new ParameterizedTypeImpl(List.class,
                            Class.forName("io.opentelemetry.sdk.trace.samplers.Sampler", false, Thread.currentThread().getContextClassLoader())),
                    new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 2, false, false));
            this.types = Sets.of(Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$SamplerCustomizer",
                    false, contextClassLoader), Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer",
                            false, contextClassLoader), Object.class);
        } catch (Throwable th) {
            // Any failure, checked or not, escapes without wrapping, so the caller sees the
            // original error.
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "a0TYO42f0V0Eie4KVH-oDYYfPNI";
    }

    /**
     * Returns the bean itself, so it can be passed along as a Supplier.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Draws arguments in constructor order (build config, runtime config, sampler list). Each
     * value comes under a child of the given context, so dependent objects made for it are
     * recorded under this bean.
     */
    private AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer doCreate(CreationalContext creationalContext) {
        return new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer(
                (OTelBuildConfig) ((InjectableReferenceProvider) this.buildConfigProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.buildConfigProvider.get(),
                                creationalContext)),
                (OTelRuntimeConfig) ((InjectableReferenceProvider) this.runtimeConfigProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.runtimeConfigProvider.get(),
                                creationalContext)),
                (List) ((InjectableReferenceProvider) this.samplersProvider.get()).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) this.samplersProvider.get(),
                                creationalContext)));
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer create(CreationalContext creationalContext) {
        // A RuntimeException is rethrown as it is and a checked Exception becomes a
        // CreationException. An Error misses the inner catch and is rethrown unchanged by the
        // outer one.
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
     * Ignores the given context and asks the active Singleton context with a fresh
     * CreationalContextImpl. That context decides whether create runs or an existing instance is
     * returned.
     */
    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer get(CreationalContext creationalContext) {
        return (AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer) Arc.container()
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
        return AutoConfiguredOpenTelemetrySdkBuilderCustomizer.SamplerCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to itself, or to any InjectableBean with the same identifier. Null and objects that
     * are not InjectableBean are never equal.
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
     * A constant hash stays consistent with equals, which compares only identifiers.
     */
    public int hashCode() {
        return -1271419334;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
