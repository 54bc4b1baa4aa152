/*
 * Defines the synthetic bean that produces RealmContextConfiguration through ConfigMappingCreator.
 * Its parameters name the prefix polaris.realm-context and the mapped interface. create() goes
 * through doCreate, which resolves the current InjectionPoint and bundles it with those parameters
 * into a SyntheticCreationalContextImpl. It then lets the creator build the mapping, turning
 * failures into CreationException. get() creates a fresh instance on each call and ties it to the
 * parent context when that context holds dependents.
 */
package org.apache.polaris.service.context;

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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * The mapped interface and Object.
     */
    private final Set types;
    private final Supplier injectionPointProviderSupplier;
    /**
     * Passed to the creator through the synthetic context: the config prefix and the interface
     * type.
     */
    private final Map params;
    

    public RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Yields the injection point currently being served, which doCreate passes on to the
            // creator.
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            Supplier supplier = new FixedValueSupplier(injectionPointProvider);
            this.injectionPointProviderSupplier = supplier;
            Set set = Sets
                    .of(Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, classLoader), Object.class);
            this.types = set;
            Map map = new HashMap();
            map.put("prefix", "polaris.realm-context");
            map.put("type", Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = map;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    
    @Override
    public String getIdentifier() {
        return "xCpDLosU7ZMoaP3pOlETLThe6Eo";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Collects injected values keyed by type and qualifiers, then builds the synthetic context the
     * creator reads its parameters and injections from.
     */
    private RealmContextConfiguration doCreate(CreationalContext creationalContext) {
        try {
            Map map = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                Type type = (Type) Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                // Keyed by the InjectionPoint type with null qualifiers; this is the key the
                // synthetic context offers the value under.
                SyntheticCreationalContextImpl.TypeAndQualifiers tAQ = new SyntheticCreationalContextImpl.TypeAndQualifiers(type, null);
                Object ipp = this.injectionPointProviderSupplier.get();
                // A child context ties anything created for the injection point to this creation.
                CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) ipp, creationalContext);
                Object ipv = ((InjectableReferenceProvider) ipp).get(ctx);
                map.put(tAQ, ipv);
            } catch (RuntimeException e) {
                // Adds the bean identifier to any runtime failure while resolving the injection
                // point.
                throw new RuntimeException("Error injecting synthetic injection point of bean: xCpDLosU7ZMoaP3pOlETLThe6Eo", e);
            }
            Map tP = this.params;
            SyntheticCreationalContextImpl syntheticCreationalContextImpl = new SyntheticCreationalContextImpl(creationalContext, tP, map);
            
            try {
                return createSynthetic(syntheticCreationalContextImpl);
            } catch (Exception e) {
                // The message holds the bean identifier and the cause's text, and the cause stays
                // attached.
                StringBuilder sb = new StringBuilder();
                sb.append("Error creating synthetic bean [");
                sb.append("xCpDLosU7ZMoaP3pOlETLThe6Eo");
                sb.append("]: ");
                sb.append(e.toString());
                throw new CreationException(sb.toString(), e);
            }
        } catch (Throwable throwable) {
            // Passes exceptions on without declaring them.
            throw rethrow(throwable);
        }
    }

    private RealmContextConfiguration createSynthetic(SyntheticCreationalContext creationalContext) {
        // A new creator is made on each call.
        BeanCreator beanCreator = new ConfigMappingCreator();
        return (RealmContextConfiguration) beanCreator.create(creationalContext);
    }
    

    @Override
    public RealmContextConfiguration create(CreationalContext creationalContext) {
        try {
            try {
                // Runtime exceptions pass through unchanged, and checked ones are wrapped in
                // CreationException.
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (Throwable) e;
                }
                throw (Throwable) (Object) new CreationException((Throwable) e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public RealmContextConfiguration get(CreationalContext creationalContext) {
        // No instance is cached here, so every call builds a new mapping.
        RealmContextConfiguration res = create(creationalContext);
        // The cast requires the container's own context implementation; any other implementation
        // would throw ClassCastException.
        boolean bl = ((CreationalContextImpl) creationalContext).hasDependentInstances();
        if (!bl) {
            return res;
        } else {
            InjectableBean injectableBean = (InjectableBean) this;
            CreationalContext crc = creationalContext;
            // When the context holds dependent instances, this bean and the result are registered
            // as a dependency of the parent context.
            CreationalContextImpl.addDependencyToParent(injectableBean, res, crc);
            return res;
        }
    }
    

    @Override
    public Set getTypes() { return this.types; }

    
    @Override
    public Class getBeanClass() { return RealmContextConfiguration.class; }

    
    @Override
    public Class getImplementationClass() {
        // Reports the interface itself, not the class that implements the mapping.
        return (Class) RealmContextConfiguration.class;
    }

    
    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    
    @Override
    public boolean equals(Object actual) {
        if (this != actual) {
            if (actual != null) {
                if (actual instanceof InjectableBean) {
                    String string = "xCpDLosU7ZMoaP3pOlETLThe6Eo";
                    return string.equals(((InjectableBean) actual).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 1116798682;
    }
    
    @Override
    public String toString() { return Beans.toString(this); }
    

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
