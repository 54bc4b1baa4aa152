/*
 * Describes SecretsManagerConfiguration to the ArC container as a synthetic bean whose instance
 * comes from ConfigMappingCreator, fed the prefix "polaris.secrets-manager" and the mapping type.
 * A request for the bean goes from get to create to doCreate. doCreate resolves an InjectionPoint
 * reference, wraps it with the fixed params in a SyntheticCreationalContextImpl and hands that to
 * the creator. Class lookups happen by name through the context class loader. Creation failures
 * surface as CreationException, while runtime exceptions pass through as they are.
 */
package org.apache.polaris.service.secrets;

import io.quarkus.arc.BeanCreator;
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

public class SecretsManagerConfiguration_aHEpr4weNLJU_QweIaoRDzLtsYo_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types: Object plus the configuration interface.
     */
    private final Set types;
    private final Supplier injectProviderSupplier1;
    /**
     * Read by ConfigMappingCreator: which configuration prefix to map and into which interface.
     */
    private final Map params;

    public SecretsManagerConfiguration_aHEpr4weNLJU_QweIaoRDzLtsYo_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
            // Loading with initialize=false resolves the class without running its static
            // initializers.
            types = Sets.of(
                Object.class,
                Class.forName("org.apache.polaris.service.secrets.SecretsManagerConfiguration", false, cl)
            );
            HashMap params = new HashMap();
            params.put("prefix", "polaris.secrets-manager");
            
            params.put("type", Class.forName("org.apache.polaris.service.secrets.SecretsManagerConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (ClassNotFoundException e) {
            // rethrow lets the checked ClassNotFoundException escape although the constructor
            // declares no checked exceptions.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "aHEpr4weNLJU_QweIaoRDzLtsYo";
    }

    @Override
    public Object get() {
        // As a Supplier the bean supplies itself.
        return this;
    }

    private SecretsManagerConfiguration doCreate(CreationalContext creationalContext) throws ClassNotFoundException {
        HashMap injectionPointProviders = new HashMap();
        InjectableReferenceProvider injectionPointProvider;
        Object reference;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
            injectionPointProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            reference = injectionPointProvider.get(CreationalContextImpl.child(injectionPointProvider, creationalContext));
            // The reference is stored under the InjectionPoint type with no qualifiers, which is
            // the key the synthetic context uses to find it.
            injectionPointProviders.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null), reference);
        } catch (RuntimeException e) {
            // The wrapper names the bean identifier so the failing bean can be told apart.
            throw new RuntimeException("Error injecting synthetic injection point of bean: aHEpr4weNLJU_QweIaoRDzLtsYo", e);
        }
        SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl
            (creationalContext, params, injectionPointProviders);
        try {
            return createSynthetic(syntheticContext);
        } catch (Exception e) {
            // Any exception of the creator, checked or not, becomes a CreationException whose
            // message carries the identifier and the cause's text.
            throw new CreationException("Error creating synthetic bean [" + "aHEpr4weNLJU_QweIaoRDzLtsYo" + "]: " + e.toString(), e);
        }

    }

    private SecretsManagerConfiguration createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        // The creator builds the mapping from the params held by the synthetic context.
        return (SecretsManagerConfiguration) ((BeanCreator) new ConfigMappingCreator()).create(syntheticCreationalContext);

    }

    public SecretsManagerConfiguration create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions, including the CreationException from doCreate, propagate
            // unchanged; only checked ones such as ClassNotFoundException get wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }

            throw new CreationException(e);
        }
    }

    public SecretsManagerConfiguration get(CreationalContext creationalContext) {
        SecretsManagerConfiguration instance = this.create(creationalContext);
        // The cast assumes the container's own creational context. If it holds no dependent
        // instances, the instance is returned directly; otherwise it is recorded as a dependency
        // of the parent context.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }

        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;

    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return SecretsManagerConfiguration.class;
    }

    public Class getImplementationClass() {
        return SecretsManagerConfiguration.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            if (other instanceof InjectableBean) {
                // Equality rests only on the identifier, so any InjectableBean reporting the same
                // identifier counts as equal, whatever its class.
                return "aHEpr4weNLJU_QweIaoRDzLtsYo".equals(((InjectableBean) other).getIdentifier());
            }
            return false;
        }
    }

    public int hashCode() {
        // A constant hash code stays consistent with equals, which depends on nothing but a
        // constant identifier.
        return 598398341;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
