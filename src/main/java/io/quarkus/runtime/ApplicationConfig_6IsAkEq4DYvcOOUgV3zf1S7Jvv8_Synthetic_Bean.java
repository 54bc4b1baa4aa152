/*
 * Synthetic ArC bean that produces the ApplicationConfig mapping for prefix "quarkus.application".
 * The constructor loads the bean types and a parameter map. create calls doCreate, which places an
 * InjectionPoint value in a map, wraps it with the parameters in a SyntheticCreationalContextImpl
 * and hands that to ConfigMappingCreator. get then links the result to the parent context when
 * dependents exist. Identity, equality and hashing all rest on the fixed identifier.
 */
package io.quarkus.runtime;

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

//
// This class comes from a @io.smallrye.config.ConfigMapping, located at io.quarkus.runtime.ApplicationConfig
// ApplicationConfig is then available in the Arc container
//
public class ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean implements InjectableBean<ApplicationConfig>, Supplier {

    /**
     * Holds the ApplicationConfig class, loaded through the context class loader, and Object.
     */
    private final Set types;
    /**
     * FixedValueSupplier returns the same InjectionPointProvider on every call.
     */
    private final Supplier injectProviderSupplier;
    /**
     * Holds the "prefix" string and the "type" class; it is handed to every synthetic creational
     * context as its parameter map.
     */
    private final Map params;

    public ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            // Class.forName with initialize false loads the type without running its static
            // initializers.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.ApplicationConfig", false, classLoader), Object.class);
            HashMap paramMap = new HashMap();
            paramMap.put("prefix", "quarkus.application");
            paramMap.put("type",
                    Class.forName("io.quarkus.runtime.ApplicationConfig", false,
                            Thread.currentThread().getContextClassLoader()));
            this.params = paramMap;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as it is through sneakyThrow, so the
            // constructor declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "6IsAkEq4DYvcOOUgV3zf1S7Jvv8";
    }

    /**
     * The bean serves as its own Supplier, returning this instance.
     */
    public Object get() {
        return this;
    }

    private ApplicationConfig doCreate(final CreationalContext creationalContext) {
        try {
            HashMap injectedValues = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            try {
                // The InjectionPoint class with null qualifiers becomes the key under which the
                // provider's value is stored.
                Class cls = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);

                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                        (Type) cls, null);
                InjectableReferenceProvider injectableProvider = (InjectableReferenceProvider) this.injectProviderSupplier
                        .get();
                // The provider runs in a child of the caller's context, so anything it creates is
                // tied to that context.
                CreationalContext creationalContext2 = CreationalContextImpl.child(injectableProvider,
                        creationalContext);
                Object injectableProviderValue = injectableProvider.get(creationalContext2);
                injectedValues.put(typeAndQualifiers, injectableProviderValue);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here; the bean identifier is added to the
                // message and the cause is kept.
                throw new RuntimeException("Error injecting synthetic injection point of bean: 6IsAkEq4DYvcOOUgV3zf1S7Jvv8",
                        e);
            }
            SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext,
                    (Map) this.params, injectedValues);
            try {
                ApplicationConfig applicationConfigSynthetic = createSynthetic(syntheticCreationalContext);
                return applicationConfigSynthetic;
            } catch (Exception e) {
                // Any Exception from ConfigMappingCreator becomes a CreationException carrying the
                // bean identifier and the cause's text.
                throw new CreationException(
                        "Error creating synthetic bean [6IsAkEq4DYvcOOUgV3zf1S7Jvv8]: " + e.toString(),
                        e);
            }
        } catch (Throwable thrown) {
            // The outer catch rethrows through sneakyThrow without wrapping again.
            throw sneakyThrow(thrown);
        }
    }

    private ApplicationConfig createSynthetic(SyntheticCreationalContext context) {
        ConfigMappingCreator configMappingCreator = new ConfigMappingCreator();
        ApplicationConfig config = (ApplicationConfig) configMappingCreator.create(context);
        return config;
    }

    public ApplicationConfig create(CreationalContext context) {
        try {
            try {
                ApplicationConfig config = doCreate(context);
                return config;
            } catch (Exception e) {
                // RuntimeExceptions, including CreationException, pass through unchanged; only
                // checked exceptions are wrapped in a new CreationException.
                if ((e instanceof RuntimeException)) {
                    throw ((RuntimeException) e);
                }
                throw new CreationException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ApplicationConfig get(CreationalContext context) {
        ApplicationConfig config = create(context);
        // The context is cast to CreationalContextImpl, so another implementation fails here with
        // ClassCastException. The new instance is registered with the parent only when dependent
        // instances exist.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return config;
        }
        CreationalContextImpl.addDependencyToParent(this, config, context);
        return config;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return ApplicationConfig.class;
    }

    public Class getImplementationClass() {
        return ApplicationConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean whose identifier equals this one counts as equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if ((obj instanceof InjectableBean)) {
                    return "6IsAkEq4DYvcOOUgV3zf1S7Jvv8".equals(((InjectableBean) obj).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash fits equals, since beans that are equal share the identifier and so the
        // hash.
        return 1674392264;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Type erasure makes the cast to E unchecked, so the original throwable, even a checked one,
     * is thrown as it is. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)", yet the method never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw ((E) thrown);
    }

}
