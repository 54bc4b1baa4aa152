/*
 * Exposes TokenBucketConfiguration as a synthetic ArC bean whose instance comes from
 * ConfigMappingCreator. Two parameters drive it: the prefix polaris.rate-limiter.token-bucket and
 * the mapped interface type. On each get, doCreate first resolves the current injection point
 * through a fixed InjectionPointProvider and stores it keyed by the InjectionPoint type. It then
 * passes the parameters and that injection to the creator through a
 * SyntheticCreationalContextImpl. Each get builds a new instance, and when the creational context
 * tracks dependents the instance is also registered with the parent.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class TokenBucketConfiguration_AtxKBCVfpOAC2qQtqa7Of3Nvnrs_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;

    private final Supplier injectProviderSupplier1;

    private final Map params;

    public TokenBucketConfiguration_AtxKBCVfpOAC2qQtqa7Of3Nvnrs_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The supplier returns the same provider object on every call to get.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            this.types = Sets.of(Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration", false, cl),
                    Object.class);
            // The creator receives these parameters through the synthetic context; type is loaded
            // without running static initializers.
            Map<Object, Object> syntheticParams = new HashMap();
            syntheticParams.put("prefix", "polaris.rate-limiter.token-bucket");
            syntheticParams.put("type",
                    Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = syntheticParams;
        } catch (Throwable t) {
            // rethrow$ throws t itself, so failures from Class.forName leave the constructor
            // unchanged.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "AtxKBCVfpOAC2qQtqa7Of3Nvnrs";
    }

    public Object get() {
        return this;
    }

    private TokenBucketConfiguration doCreate(CreationalContext creationalContext) {
        try {
            Map instanceInjections = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            try {
                // The key pairs the InjectionPoint type with no qualifiers; the synthetic context
                // uses this pair to find the injection again.
                TypeAndQualifiers injectionPointKey = new TypeAndQualifiers((Type) Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl), null);
                InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                CreationalContext injectionPointContext = CreationalContextImpl.child((InjectableReferenceProvider) injectionPointProvider, creationalContext);
                Object injectionPoint = injectionPointProvider.get(injectionPointContext);
                instanceInjections.put(injectionPointKey, injectionPoint);
            } catch (RuntimeException e) {
                // Wraps provider failures so that the message names this bean's identifier,
                // keeping the original exception as the cause.
                throw new RuntimeException("Error injecting synthetic injection point of bean: AtxKBCVfpOAC2qQtqa7Of3Nvnrs", e);
            }

            Map params = this.params;
            // The parameters map is shared, not copied, so every instance sees the same prefix and
            // type.
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(creationalContext, params, instanceInjections);

            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Any exception from the creator, checked or not, becomes a CreationException
                // whose message holds the bean identifier followed by the cause's toString.
                StringBuilder builder = new StringBuilder();
                builder.append("Error creating synthetic bean [");
                builder.append("AtxKBCVfpOAC2qQtqa7Of3Nvnrs");
                builder.append("]: ");
                builder.append(e.toString());
                String message = builder.toString();
                throw new CreationException(message, e);
            }
        } catch (Throwable t) {
            // The outer catch passes both wrapped exceptions and Errors on unchanged through
            // rethrow$.
            throw rethrow$(t);
        }
    }

    private TokenBucketConfiguration createSynthetic(SyntheticCreationalContext context) {
        // A new creator is made for each instance.
        BeanCreator beanCreator = new ConfigMappingCreator();
        return (TokenBucketConfiguration)beanCreator.create(context);
    }

    public TokenBucketConfiguration create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public TokenBucketConfiguration get(CreationalContext creationalContext) {
        // A fresh instance is created on every call; nothing is cached here.
        TokenBucketConfiguration instance = this.create(creationalContext);
        TokenBucketConfiguration result;
        // The cast requires an ArC CreationalContextImpl. When that context already tracks
        // dependent instances, the new config is recorded with the parent too; both branches
        // return the same instance.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            result = instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            result = instance;
        }

        return result;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return TokenBucketConfiguration.class;
    }

    public Class getImplementationClass() {
        // Reports the mapped interface itself as the implementation class.
        return TokenBucketConfiguration.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(obj instanceof InjectableBean) {
            // Equality rests only on the identifier, as in the other beans.
            return "AtxKBCVfpOAC2qQtqa7Of3Nvnrs".equals(((InjectableBean)obj).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A constant, so beans that are equal by identifier hash alike.
        return 127829912;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
