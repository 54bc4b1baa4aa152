/*
 * Registers OidcConfiguration as a synthetic CDI bean with Quarkus ArC and produces it through
 * ConfigMappingCreator. create builds a SyntheticCreationalContext that carries the params map
 * (prefix "polaris.oidc" and the mapping type) and the current InjectionPoint. It then hands that
 * context to ConfigMappingCreator, which returns the mapping instance. Failures reach the caller
 * either as a CreationException naming this bean's identifier or as the original unchecked
 * exception. The bean also acts as its own Supplier.
 */
package org.apache.polaris.service.auth.external;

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
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class OidcConfiguration_i6GSpcgXhLPqJKb1j7mFJXZ5dlQ_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * The bean types are OidcConfiguration and Object; the class is loaded through the context
     * class loader without being initialized.
     */
    private final Set types;

    /**
     * Wraps one InjectionPointProvider, which doCreate uses to resolve the InjectionPoint for the
     * current injection.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Creation parameters that ConfigMappingCreator reads from the synthetic context: "prefix"
     * selects the configuration root, and "type" selects the mapping interface.
     */
    private final Map params;

    public OidcConfiguration_i6GSpcgXhLPqJKb1j7mFJXZ5dlQ_Synthetic_Bean() {
        try {
            ClassLoader cl=Thread.currentThread().getContextClassLoader();
            injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            types = Sets.of(Class.forName("org.apache.polaris.service.auth.external.OidcConfiguration", false, cl), Object.class);
            {
                Map<String, Object> _params = new HashMap<>(2);
                _params.put("prefix", "polaris.oidc");
                _params.put("type", Class.forName("org.apache.polaris.service.auth.external.OidcConfiguration", false, Thread.currentThread().getContextClassLoader()));
                params = _params;
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked ClassNotFoundException from Class.forName escape the
            // constructor without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.String getIdentifier() {
        return "i6GSpcgXhLPqJKb1j7mFJXZ5dlQ";
    }

    /**
     * Returns the bean itself, so code that holds this object as a Supplier gets the bean.
     */
    public java.lang.Object get() {
        return this;
    }

    private org.apache.polaris.service.auth.external.OidcConfiguration doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // Keyed by required type plus qualifiers; only InjectionPoint is registered here, with
            // null qualifiers.
            Map<io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers, Object> injectionPoints = new HashMap<>();
            {
                ClassLoader cl=Thread.currentThread().getContextClassLoader();
                Type requiredType = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers=new SyntheticCreationalContextImpl.TypeAndQualifiers(requiredType, null);
                try {
                    InjectableReferenceProvider<Object> provider = (InjectableReferenceProvider<Object>) injectProviderSupplier1.get();
                    // A child creational context ties anything the provider creates to this bean's
                    // creation, so it can be cleaned up along with it.
                    injectionPoints.put(typeAndQualifiers, provider.get(CreationalContextImpl.child(provider, creationalContext)));
                } catch (RuntimeException e) {
                    // The message names this bean's identifier, so a failed injection point can be
                    // traced back to it.
                    throw new RuntimeException("Error injecting synthetic injection point of bean: " + getIdentifier(), e);
                }
            }
            SyntheticCreationalContext ctx = new SyntheticCreationalContextImpl(creationalContext,params,injectionPoints);
            try {
                return createSynthetic(ctx);
            } catch (Exception e) {
                // Any exception thrown by the creator, checked or not, becomes a CreationException
                // that names this bean.
                throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private org.apache.polaris.service.auth.external.OidcConfiguration createSynthetic(io.quarkus.arc.SyntheticCreationalContext synthetic_ctx) {
        return (org.apache.polaris.service.auth.external.OidcConfiguration) new ConfigMappingCreator().create(synthetic_ctx);
    }

    /**
     * RuntimeExceptions, including CreationException, pass through unchanged; any other exception
     * is wrapped in CreationException.
     */
    public org.apache.polaris.service.auth.external.OidcConfiguration create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public org.apache.polaris.service.auth.external.OidcConfiguration get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        OidcConfiguration instance=create(creationalContext);
        // The instance is registered with the parent only when the context tracks dependents, so
        // it is destroyed along with them; the cast requires a CreationalContextImpl.
        if (((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent((InjectableBean)this,instance,creationalContext);
        }
        return instance;
    }

    public java.lang.Class getImplementationClass() {
        return OidcConfiguration.class;
    }

    public java.lang.Class getBeanClass() {
        return OidcConfiguration.class;
    }

    public java.util.Set getTypes() {
        return types;
    }

    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(java.lang.Object o) {
        if (this==o) return true;
        if (o == null) return false;
        // Equality depends only on the identifier, so any InjectableBean that reports the same
        // identifier counts as equal.
        return o instanceof InjectableBean?getIdentifier().equals(((InjectableBean)o).getIdentifier()):false;
    }

    public int hashCode() {
        return -1659360696;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
