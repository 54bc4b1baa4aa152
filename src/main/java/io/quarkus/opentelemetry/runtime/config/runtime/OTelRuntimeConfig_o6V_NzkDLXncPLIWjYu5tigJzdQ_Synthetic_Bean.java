/*
 * Creates OTelRuntimeConfig instances as a synthetic bean that can be resolved as
 * OTelRuntimeConfig or Object. ConfigMappingCreator builds each one from the parameter map, which
 * holds prefix "quarkus.otel" and type set to the OTelRuntimeConfig class. Every call to
 * get(CreationalContext) runs create, so no instance is reused between lookups. Creation runs in
 * three steps. doCreate resolves an InjectionPoint reference through InjectionPointProvider and
 * stores it under the InjectionPoint type with no qualifiers. It then wraps the parameters and
 * that reference in a SyntheticCreationalContextImpl, and createSynthetic passes this context to
 * the creator.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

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

public class OTelRuntimeConfig_o6V_NzkDLXncPLIWjYu5tigJzdQ_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Returns the InjectionPointProvider instance made in the constructor.
     */
    private final Supplier injectProviderSupplier;
    private final Map params;

    public OTelRuntimeConfig_o6V_NzkDLXncPLIWjYu5tigJzdQ_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            this.types = Sets.of(Class.forName("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", false, classLoader), Object.class);
            // This map becomes the parameter map that doCreate passes into the synthetic context
            // for ConfigMappingCreator.
            HashMap paramMap = new HashMap();
            paramMap.put("prefix", "quarkus.otel");
            Class mappingType = Class.forName("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", false, Thread.currentThread().getContextClassLoader());
            paramMap.put("type", mappingType);
            this.params = paramMap;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "o6V-NzkDLXncPLIWjYu5tigJzdQ";
    }

    public Object get() {
        return this;
    }

    private OTelRuntimeConfig doCreate(CreationalContext context) {
        try {
            HashMap injectedReferences = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            try {
                Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
                // The provider runs in a child of the caller's creational context, so whatever it
                // creates belongs to that context.
                Object reference = provider.get(CreationalContextImpl.child(provider, context));
                injectedReferences.put(typeAndQualifiers, reference);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: o6V-NzkDLXncPLIWjYu5tigJzdQ", e);
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                StringBuilder message = new StringBuilder();
                message.append("Error creating synthetic bean [");
                message.append("o6V-NzkDLXncPLIWjYu5tigJzdQ");
                message.append("]: ");
                message.append(e.toString());
                throw new CreationException(message.toString(), e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private OTelRuntimeConfig createSynthetic(SyntheticCreationalContext context) {
        BeanCreator creator = new ConfigMappingCreator();
        return (OTelRuntimeConfig)creator.create(context);
    }

    public OTelRuntimeConfig create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public OTelRuntimeConfig get(CreationalContext context) {
        // Casting to CreationalContextImpl assumes the container passed its own implementation.
        // The new config is linked to the parent context only when creation recorded dependent
        // instances; otherwise it is returned without registration.
        OTelRuntimeConfig config = this.create(context);
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return config;
        } else {
            CreationalContextImpl.addDependencyToParent(this, config, context);
            return config;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return OTelRuntimeConfig.class;
    }

    public Class getImplementationClass() {
        return OTelRuntimeConfig.class;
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
            // Any InjectableBean with the same identifier compares equal, even if it is a
            // different class.
            return other instanceof InjectableBean ? "o6V-NzkDLXncPLIWjYu5tigJzdQ".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // Fixed value, so all instances of this class, which are mutually equal, hash alike.
        return 1190462834;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the given throwable as is, without wrapping. The RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
