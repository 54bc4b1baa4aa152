/*
 * Exposes the PrometheusMeterRegistry returned by PrometheusMeterRegistryProducer.registry as a
 * singleton alternative with priority 1100. The constructor only stores five suppliers: one for
 * the declaring bean and one per producer argument. On first lookup the Singleton context calls
 * create. doCreate obtains the declaring instance and resolves the config, collector registry,
 * exemplar sampler and clock through inject. It then calls registry, destroys the declaring
 * instance and rejects a null result. The types include MeterRegistry, so plain MeterRegistry
 * injection points can resolve here.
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
 * ArC bean for producer method io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer#registry()
 */
public class PrometheusMeterRegistryProducer_ProducerMethod_registry_eB_VyqpCziZa6uWpuy5l5F1Qaow_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Yields the bean that declares registry; doCreate uses it, and getDeclaringBean returns it.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Each argument supplier yields an InjectableReferenceProvider that inject turns into the
     * argument value inside doCreate.
     */
    private final Supplier prometheusConfigProviderSupplier;
    private final Supplier collectorRegistryProviderSupplier;
    /**
     * The value this yields is passed to registry as a raw Optional.
     */
    private final Supplier exemplarSamplerProviderSupplier;
    private final Supplier clockProviderSupplier;

    public PrometheusMeterRegistryProducer_ProducerMethod_registry_eB_VyqpCziZa6uWpuy5l5F1Qaow_Bean(Supplier declaringProviderSupplier, Supplier prometheusConfigProviderSupplier, Supplier collectorRegistryProviderSupplier, Supplier exemplarSamplerProviderSupplier, Supplier clockProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.prometheusConfigProviderSupplier = prometheusConfigProviderSupplier;
            this.collectorRegistryProviderSupplier = collectorRegistryProviderSupplier;
            this.exemplarSamplerProviderSupplier = exemplarSamplerProviderSupplier;
            this.clockProviderSupplier = clockProviderSupplier;
            // MeterRegistry is listed along with the concrete registry type, so a lookup of either
            // type finds this bean.
            this.types = Sets.of(Class.forName("io.micrometer.prometheus.PrometheusMeterRegistry", false, cl), Class.forName("io.micrometer.core.instrument.MeterRegistry", false, cl), Object.class);
        } catch (Throwable t) {
            // A ClassNotFoundException from building the type set leaves the constructor
            // unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "qV59Wo1P4M_05RFz9iQwmjIywXQ";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // All four arguments pass through here. Any of them that are dependent beans are therefore
        // released together with creationalContext, that is, with the registry.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.micrometer.prometheus.PrometheusMeterRegistry doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer declaring = (io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer) declaringBean.get(declaringContext);
        // The arguments are resolved left to right before registry runs. A failure resolving any
        // of them throws before the producer method is called.
        io.micrometer.prometheus.PrometheusMeterRegistry result = declaring.registry((io.micrometer.prometheus.PrometheusConfig) inject(prometheusConfigProviderSupplier, creationalContext), (io.prometheus.client.CollectorRegistry) inject(collectorRegistryProviderSupplier, creationalContext), (java.util.Optional) inject(exemplarSamplerProviderSupplier, creationalContext), (io.micrometer.core.instrument.Clock) inject(clockProviderSupplier, creationalContext));
        // the dependent declaring instance is destroyed right after the producer method returns
        declaringBean.destroy(declaring, declaringContext);
        // The check comes after the declaring instance is destroyed, so that instance is released
        // even when the result is null.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer.registry()");
        }
        return result;
    }

    @Override
    public io.micrometer.prometheus.PrometheusMeterRegistry create(CreationalContext creationalContext) {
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
     * The first call makes the Singleton context run create; every later call returns that same
     * registry.
     */
    @Override
    public io.micrometer.prometheus.PrometheusMeterRegistry get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.micrometer.prometheus.PrometheusMeterRegistry) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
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
        return io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        // The implementation class is the producer's return type, while getBeanClass names the
        // declaring producer class.
        return io.micrometer.prometheus.PrometheusMeterRegistry.class;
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
     * As a CDI alternative with a priority, this bean is enabled without further configuration.
     */
    @Override
    public boolean isAlternative() {
        return true;
    }

    @Override
    public boolean hasPriority() {
        return true;
    }

    /**
     * When several prioritized alternatives match, CDI picks the one with the highest priority. A
     * bean with a priority above 1100 would be chosen over this one.
     */
    @Override
    public int getPriority() {
        return 1100;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Any bean reporting the same identifier counts as equal, whatever its class.
            return "qV59Wo1P4M_05RFz9iQwmjIywXQ".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals, which compares identifiers only.
        return 2133634066;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable unchanged, whether checked or not.
        throw (T) thrown;
    }
}
