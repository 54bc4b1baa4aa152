/*
 * Registers X509IdentityProvider as a singleton bean, visible as
 * IdentityProvider<CertificateAuthenticationRequest>, X509IdentityProvider and Object. Unlike the
 * request-scoped beans, get goes straight to the active singleton context for the instance, so no
 * client proxy is involved. create builds the provider with its no-argument constructor and
 * injects nothing.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class X509IdentityProvider_Bean implements InjectableBean, Supplier {

    private final java.util.Set types;

    public X509IdentityProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The parameterized type keeps its type argument, so the bean is matched as an
            // IdentityProvider of CertificateAuthenticationRequest. The null owner marks a
            // top-level type.
            this.types = io.quarkus.arc.impl.Sets.of(new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", false, cl), new Type[] { Class.forName("io.quarkus.security.identity.request.CertificateAuthenticationRequest", false, cl) }, null), Class.forName("io.quarkus.security.runtime.X509IdentityProvider", false, cl), Object.class);
        } catch (Throwable e) {
            // A failed class lookup is thrown unchanged from the constructor.
            throw rethrow(e);
        }
    }

    public java.lang.String getIdentifier() {
        return "puvRpquwil6iBdx9C7lgRf_gYzc";
    }

    public Object get() {
        return this;
    }

    private X509IdentityProvider doCreate(CreationalContext creationalContext) {
        // No fields are injected, so the creational context goes unused.
        X509IdentityProvider instance = new X509IdentityProvider();
        return instance;
    }

    /**
     * Checked exceptions become CreationException. Runtime exceptions pass through unchanged.
     */
    public X509IdentityProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    public X509IdentityProvider get(CreationalContext creationalContext) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        // A new creational context owned by this bean, used if the singleton context has to create
        // the instance.
        io.quarkus.arc.impl.CreationalContextImpl ctx = new io.quarkus.arc.impl.CreationalContextImpl<>(this);
        jakarta.enterprise.context.spi.Context context = container.getActiveContext(Singleton.class);
        // The singleton context returns its existing instance, or builds one through create on the
        // first call, so repeated calls yield the same object.
        return (X509IdentityProvider) context.get(this, ctx);
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        // Singleton is a pseudo-scope, which is why get hands out the instance directly instead of
        // a proxy.
        return Singleton.class;
    }

    public java.lang.Class getBeanClass() {
        return io.quarkus.security.runtime.X509IdentityProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            InjectableBean bean = (InjectableBean)other;
            // Equality depends only on the identifier.
            return "puvRpquwil6iBdx9C7lgRf_gYzc".equals(bean.getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed hash, the same for every instance of this class.
        return 50355322;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // throws any throwable as is, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
