/*
 * Produces the PrometheusConfig singleton by calling configure() on the
 * PrometheusMeterRegistryProvider bean, passing the PrometheusRuntimeConfig bean as the argument.
 * The constructor builds a wrapper supplier once; that supplier resolves the argument while
 * exposing the current InjectionPoint, and the constructor also loads the advertised types.
 * get(CreationalContext) defers to the active Singleton context, which returns its stored instance
 * or calls create. create runs doCreate, and doCreate rejects a null result.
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
 * ArC bean for producer method io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider#configure()
 */
public class PrometheusMeterRegistryProvider_ProducerMethod_configure_ujwBSkKOfHR2GLCnClDujjAFxAA_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Raw supplier for the config bean; doCreate injects through the wrapped form instead, which
     * holds this one.
     */
    private final Supplier configProviderSupplier;
    /**
     * Built once in the constructor and reused for every creation; FixedValueSupplier hands back
     * the same CurrentInjectionPointProvider each time.
     */
    private final Supplier configProviderSupplierWrapped;

    public PrometheusMeterRegistryProvider_ProducerMethod_configure_ujwBSkKOfHR2GLCnClDujjAFxAA_Bean(Supplier declaringProviderSupplier, Supplier configProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.configProviderSupplier = configProviderSupplier;
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                // The provider wraps the raw config supplier together with this bean,
                // PrometheusRuntimeConfig as required type, the default qualifiers and an empty
                // annotation set, so the config lookup sees an injection point described by these
                // values.
                this.configProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, configProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            // Injection points typed as PrometheusConfig, MeterRegistryConfig or Object can match
            // this bean; the classes load without initialization.
            this.types = Sets.of(Class.forName("io.micrometer.prometheus.PrometheusConfig", false, cl), Class.forName("io.micrometer.core.instrument.config.MeterRegistryConfig", false, cl), Object.class);
        } catch (Throwable t) {
            // Same rethrow path as any loading failure above, keeping the final fields' assignment
            // rules satisfied.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "nxVFAb-JU0AFJ_aeNYsg8yshY7w";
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

    /**
     * The config argument is injected through the wrapper using a child of the caller's
     * creationalContext, so its dependents belong to the singleton's context, while the declaring
     * instance gets its own new context. A null result becomes IllegalProductException, a
     * RuntimeException that create rethrows without wrapping.
     */
    private io.micrometer.prometheus.PrometheusConfig doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider declaring = (io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider) declaringBean.get(declaringContext);
        io.micrometer.prometheus.PrometheusConfig result = declaring.configure((io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig) inject(configProviderSupplierWrapped, creationalContext));
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider.configure()");
        }
        return result;
    }

    /**
     * Checked exceptions from configure() or the lookups reach callers as CreationException.
     */
    @Override
    public io.micrometer.prometheus.PrometheusConfig create(CreationalContext creationalContext) {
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
     * The caller's creationalContext is not used; the singleton context receives a fresh context
     * for this bean and, under CDI context rules, returns the existing instance or creates one
     * through create, so configure() runs once per singleton context.
     */
    @Override
    public io.micrometer.prometheus.PrometheusConfig get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.micrometer.prometheus.PrometheusConfig) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    /**
     * Must stay consistent with get, which always goes through the Singleton context.
     */
    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider.class;
    }

    @Override
    public Class getImplementationClass() {
        return io.micrometer.prometheus.PrometheusConfig.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    /**
     * Flags this bean as a default bean for the container's resolution rules.
     */
    @Override
    public boolean isDefaultBean() {
        return true;
    }

    /**
     * Equality follows the identifier string, so another bean object reporting the same identifier
     * is equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "nxVFAb-JU0AFJ_aeNYsg8yshY7w".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -350163341;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the original throwable propagates unchanged without a throws clause.
        throw (T) thrown;
    }
}
