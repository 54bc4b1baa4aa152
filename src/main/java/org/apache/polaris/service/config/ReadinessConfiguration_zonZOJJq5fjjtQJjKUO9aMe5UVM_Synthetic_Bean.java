/*
 * Registers the readiness configuration mapping as a synthetic bean under the prefix
 * polaris.readiness, injectable as Object or ReadinessConfiguration. The constructor fixes the
 * types and creation parameters. Each create call builds a synthetic creational context from those
 * parameters plus an InjectionPoint provider, and ConfigMappingCreator turns it into the mapping
 * instance. get(CreationalContext) attaches that instance to its parent context when dependents
 * are present.
 */
package org.apache.polaris.service.config;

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

public class ReadinessConfiguration_zonZOJJq5fjjtQJjKUO9aMe5UVM_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Map params;

    /**
     * Loading by name with initialization off resolves the classes without running their static
     * initializers. A missing class is rethrown unchanged.
     */
    public ReadinessConfiguration_zonZOJJq5fjjtQJjKUO9aMe5UVM_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
            types = Sets.of(
                Object.class,
                Class.forName("org.apache.polaris.service.config.ReadinessConfiguration", false, cl)
            );
            // prefix and type are handed to ConfigMappingCreator through the synthetic context, so
            // they determine which mapping is built and from which keys.
            HashMap params = new HashMap();
            params.put("prefix", "polaris.readiness");
            
            params.put("type", Class.forName("org.apache.polaris.service.config.ReadinessConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (ClassNotFoundException e) {
            // rethrow never returns, and throwing its result marks this branch as abrupt, so the
            // final fields count as assigned.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "zonZOJJq5fjjtQJjKUO9aMe5UVM";
    }

    /**
     * The identifier is the sole basis of equals below.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * An InjectionPoint lookup failure becomes a RuntimeException naming the bean. A creator
     * failure becomes a CreationException whose message includes the cause.
     */
    private ReadinessConfiguration doCreate(CreationalContext creationalContext) throws ClassNotFoundException {
        HashMap injectionPointProviders = new HashMap();
        InjectableReferenceProvider injectionPointProvider;
        Object reference;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
            injectionPointProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The provider runs in a child of the given context. Its reference is keyed by the
            // InjectionPoint type with no qualifiers for the synthetic context to hand out.
            reference = injectionPointProvider.get(CreationalContextImpl.child(injectionPointProvider, creationalContext));
            injectionPointProviders.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null), reference);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: zonZOJJq5fjjtQJjKUO9aMe5UVM", e);
        }
        SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl
            (creationalContext, params, injectionPointProviders);
        try {
            return createSynthetic(syntheticContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [" + "zonZOJJq5fjjtQJjKUO9aMe5UVM" + "]: " + e.toString(), e);
        }

    }

    private ReadinessConfiguration createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        return (ReadinessConfiguration) ((BeanCreator) new ConfigMappingCreator()).create(syntheticCreationalContext);

    }

    /**
     * Unchecked exceptions propagate as they are. A checked one, such as ClassNotFoundException
     * from doCreate, is wrapped in a CreationException.
     */
    public ReadinessConfiguration create(CreationalContext creationalContext) {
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
     * The context must be an ArC CreationalContextImpl. Only a context that holds dependent
     * instances gets the new instance added to its parent.
     */
    public ReadinessConfiguration get(CreationalContext creationalContext) {
        ReadinessConfiguration instance = this.create(creationalContext);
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
        return ReadinessConfiguration.class;
    }

    /**
     * Reports the interface, matching getBeanClass, rather than a concrete class.
     */
    public Class getImplementationClass() {
        return ReadinessConfiguration.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean with the same identifier is treated as equal, and hashCode returns one
     * constant so such beans share a hash.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            if (other instanceof InjectableBean) {
                return "zonZOJJq5fjjtQJjKUO9aMe5UVM".equals(((InjectableBean) other).getIdentifier());
            }
            return false;
        }
    }

    public int hashCode() {
        return 1658783371;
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
