/*
 * Supplies HttpClientConfig as a synthetic bean that ConfigMappingCreator builds from
 * configuration under the prefix "quarkus.micrometer.binder.http-client". The constructor fixes
 * the type set and a params map holding that prefix and the mapping type. Each create resolves the
 * current InjectionPoint and bundles it with params into a SyntheticCreationalContextImpl for
 * ConfigMappingCreator. get calls create directly, so every call yields a new instance, which is
 * registered with the parent context only when the given context already has dependents.
 */
package io.quarkus.micrometer.runtime.config.runtime;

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

/**
 * ArC bean implementation generated for @ConfigMapping:
 *
 * <pre> HttpClientConfig </pre>
 */
public class HttpClientConfig_0I4zgzp67k3e3PQtMoD6zVZxZ0o_Synthetic_Bean implements InjectableBean, Supplier {

    // InjectableBean
    private final Set types;

    /**
     * Holds a FixedValueSupplier around an InjectionPointProvider, created here rather than passed
     * in.
     */
    private final Supplier injectionPointSupplier;

    /**
     * Shared read-only by every creation; it always holds the keys "prefix" and "type".
     */
    private final Map params;

    public HttpClientConfig_0I4zgzp67k3e3PQtMoD6zVZxZ0o_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectionPointSupplier = new FixedValueSupplier(new InjectionPointProvider());
            types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", false, cl), Object.class);
            HashMap paramsMap = new HashMap();
            // The prefix selects which configuration properties the mapping reads; changing it
            // moves the whole HttpClientConfig to another property tree.
            paramsMap.put("prefix", "quarkus.micrometer.binder.http-client");
            // The mapping type is loaded again through the current thread's context class loader
            // without initialization; a missing class ends construction through rethrow.
            paramsMap.put("type", Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", false, Thread.currentThread().getContextClassLoader()));
            params = paramsMap;
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    // InjectableBean
    @Override
    public String getIdentifier() {
        return "0I4zgzp67k3e3PQtMoD6zVZxZ0o";
    }

    @Override
    public Object get() {
        return this;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return HttpClientConfig.class;
    }

    public Class getImplementationClass() {
        return HttpClientConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private HttpClientConfig doCreate(CreationalContext<HttpClientConfig> creationalContext) {
        try {
            Map injectedReferences = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                // The key pairs the InjectionPoint type with null qualifiers. Class.forName can
                // throw the checked ClassNotFoundException here, which this inner catch does not
                // take, so it reaches the outer catch and becomes a CreationException.
                SyntheticCreationalContextImpl.TypeAndQualifiers injectionPointKey = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl), null);
                InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider) injectionPointSupplier.get();
                CreationalContext ctx2 = CreationalContextImpl.child(injectionPointProvider, (CreationalContext) creationalContext);
                Object injectionPointValue = injectionPointProvider.get(ctx2);
                injectedReferences.put(injectionPointKey, injectionPointValue);
            } catch (RuntimeException e) {
                // A RuntimeException from the injection-point lookup is wrapped with the bean
                // identifier so the failing bean can be found in the trace.
                throw new RuntimeException("Error injecting synthetic injection point of bean: 0I4zgzp67k3e3PQtMoD6zVZxZ0o", e);
            }
            // The synthetic context carries the caller's creationalContext, the shared params and
            // the injected InjectionPoint to the creator.
            SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
            try {
                return createSynthetic(syntheticCreationalContext);
            } catch (Exception e) {
                // Every exception from the creator, runtime ones included, becomes a
                // CreationException whose message names the bean identifier and the cause's
                // toString.
                throw new CreationException("Error creating synthetic bean [0I4zgzp67k3e3PQtMoD6zVZxZ0o]: " + e.toString(), e);
            }
        } catch (Exception e) {
            // Runtime exceptions from the inner blocks are rethrown as they are; only checked ones
            // such as ClassNotFoundException get wrapped here.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private HttpClientConfig createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        // ConfigMappingCreator reads "prefix" and "type" from the synthetic context and returns
        // the mapping instance, which is then cast to HttpClientConfig.
        return (HttpClientConfig) new ConfigMappingCreator().create(syntheticCreationalContext);
    }

    @SuppressWarnings("all")
    @Override
    public HttpClientConfig create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public HttpClientConfig get(CreationalContext creationalContext) {
        HttpClientConfig instance = create(creationalContext);
        // The cast requires a CreationalContextImpl. With dependents present, the new instance is
        // added to the parent so it is destroyed with it; otherwise it is returned unregistered.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            return instance;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Equality depends only on the identifier reported by the other
                    // InjectableBean.
                    return "0I4zgzp67k3e3PQtMoD6zVZxZ0o".equals(((InjectableBean) other).getIdentifier());
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return 878521133;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
