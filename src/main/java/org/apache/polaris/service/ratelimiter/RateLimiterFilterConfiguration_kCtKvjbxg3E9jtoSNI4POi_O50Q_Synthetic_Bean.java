/*
 * Defines a synthetic bean that produces RateLimiterFilterConfiguration from configuration through
 * ConfigMappingCreator. The constructor fixes the parameters that creator reads: the prefix
 * "polaris.rate-limiter.filter" and the mapping interface. Each get call runs create, which builds
 * an InjectionPoint reference and wraps it with the parameters in a synthetic creational context.
 * It then hands that context to the creator. Equality and hash follow the fixed identifier, as in
 * the other beans.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class RateLimiterFilterConfiguration_kCtKvjbxg3E9jtoSNI4POi_O50Q_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Only RateLimiterFilterConfiguration and Object are exposed; no qualifiers are set here.
     */
    private final Set types;
    /**
     * Supplies the InjectionPoint provider used by doCreate.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Parameters read by the synthetic creational context: "prefix" holds the configuration root
     * and "type" holds the mapping interface.
     */
    private final Map params;

    public RateLimiterFilterConfiguration_kCtKvjbxg3E9jtoSNI4POi_O50Q_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // A plain InjectionPointProvider, kept in a FixedValueSupplier so every call gets the
            // same provider.
            InjectionPointProvider ipProvider0 = new InjectionPointProvider();
            this.injectProviderSupplier1 = new FixedValueSupplier(ipProvider0);
            this.types = Sets.of(Class.forName("org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration", false, classLoader), Object.class);
            HashMap params = new HashMap();
            params.put("prefix", "polaris.rate-limiter.filter");
            Class mappingType = Class.forName("org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration", false, Thread.currentThread().getContextClassLoader());
            params.put("type", mappingType);
            this.params = params;
        } catch (Throwable err) {
            throw rethrow(err);
        }

    }

    public String getIdentifier() {
        return "kCtKvjbxg3E9jtoSNI4POi-O50Q";
    }

    public Object get() {
        return this;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return RateLimiterFilterConfiguration.class;
    }

    public RateLimiterFilterConfiguration create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    /**
     * Creates a new configuration on every call instead of caching it.
     */
    public RateLimiterFilterConfiguration get(CreationalContext context) {
        RateLimiterFilterConfiguration configuration = this.create(context);
        // Registers the result with the parent context only when the context already holds
        // dependent instances; otherwise it is returned without being tracked.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return configuration;
        } else {
            CreationalContextImpl.addDependencyToParent(this, configuration, context);
            return configuration;
        }
    }

    /**
     * Resolves the InjectionPoint first, because the synthetic context needs the map of injected
     * references at construction.
     */
    private RateLimiterFilterConfiguration doCreate(CreationalContext context) {
        var injectedReferences = new HashMap();

        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            try {
                Class injectionPointType = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                // Keys the reference by type with null qualifiers, so it can be looked up again by
                // type alone.
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointType, null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                CreationalContextImpl childCtx = CreationalContextImpl.child(provider, context);
                Object reference = provider.get(childCtx);
                injectedReferences.put(typeAndQualifiers, reference);
            } catch (RuntimeException e) {
                // Wraps the failure with this bean's identifier so the failing bean can be named.
                throw new RuntimeException("Error injecting synthetic injection point of bean: kCtKvjbxg3E9jtoSNI4POi-O50Q", e);
            }

            // Combines the parent context, the fixed parameters and the injected InjectionPoint
            // into the context passed to the creator.
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

            try {
                return this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any creation error becomes a CreationException whose message includes the
                // identifier and the cause's text.
                throw new CreationException("Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString(), e);
            }
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    private RateLimiterFilterConfiguration createSynthetic(SyntheticCreationalContext context) {
        // A new ConfigMappingCreator is made for each creation; its result is cast to the mapping
        // interface.
        return (RateLimiterFilterConfiguration) (new ConfigMappingCreator()).create(context);
    }

    public int hashCode() {
        return 1914671260;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof InjectableBean)) {
            return false;
        } else {
            String id = ((InjectableBean) obj).getIdentifier();
            return "kCtKvjbxg3E9jtoSNI4POi-O50Q".equals(id);
        }
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Marks the bean as synthetic, because its instances come from createSynthetic rather than
     * from a constructor of the bean class.
     */
    public InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Reports the mapping interface as the implementation class, matching getBeanClass.
     */
    public Class getImplementationClass() {
        return RateLimiterFilterConfiguration.class;
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
