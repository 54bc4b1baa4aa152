/*
 * Registers the request-scoped SecurityIdentityAssociation with the container and builds its
 * instances. Callers of get(CreationalContext) receive one shared client proxy. create builds a
 * real instance and fills its identityProviderManager field from the supplied reference provider.
 * That field is written reflectively on AbstractSecurityIdentityAssociation, so the instance must
 * be of that type. Bean identity, equality and hashing rest on a fixed identifier string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.function.Supplier;

public class SecurityIdentityAssociation_Bean implements InjectableBean, Supplier {

    private final Supplier<InjectableReferenceProvider> injectProviderSupplier;
    private final java.util.Set types;
    /**
     * Built on first use. It is volatile so that a proxy stored by one thread is seen fully by
     * other threads.
     */
    private volatile SecurityIdentityAssociation_ClientProxy proxy;

    public SecurityIdentityAssociation_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Class.forName with initialize false loads each type without running its static
            // initializers. The set lists every type this bean can be injected as.
            this.types = io.quarkus.arc.impl.Sets.of(Class.forName("io.quarkus.security.spi.runtime.AbstractSecurityIdentityAssociation", false, cl), Class.forName("io.quarkus.security.runtime.SecurityIdentityAssociation", false, cl), Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", false, cl), Object.class);
        } catch (Throwable e) {
            // A ClassNotFoundException or any other failure from the lookups leaves the
            // constructor as is, without being wrapped.
            throw rethrow(e);
        }
    }

    public java.lang.String getIdentifier() {
        return "_vVsoaaWmEedbV5ZuCIFPREtr-A";
    }

    public Object get() {
        return this;
    }

    private SecurityIdentityAssociation doCreate(CreationalContext creationalContext) {
        SecurityIdentityAssociation instance = new SecurityIdentityAssociation();
        try {
            // The provider is fetched through the supplier on each creation, so the dependency is
            // resolved when an instance is built and not when the bean is registered.
            InjectableReferenceProvider provider = injectProviderSupplier.get();
            // A child creational context ties the injected dependency to this instance's context,
            // so it can be released together with it.
            Object value = provider.get(io.quarkus.arc.impl.CreationalContextImpl.child(provider, creationalContext));
            // the injected field is declared on the superclass and written reflectively
            io.quarkus.arc.impl.Reflections.writeField(io.quarkus.security.spi.runtime.AbstractSecurityIdentityAssociation.class, "identityProviderManager", instance, value);
        } catch (RuntimeException e) {
            // Names the full injection point in the message and keeps the original failure as the
            // cause.
            throw new RuntimeException("Error injecting io.quarkus.security.identity.IdentityProviderManager io.quarkus.security.spi.runtime.AbstractSecurityIdentityAssociation.identityProviderManager", e);
        }
        return instance;
    }

    public SecurityIdentityAssociation create(CreationalContext creationalContext) {
        try {
            // Checked exceptions from creation become CreationException. Runtime exceptions pass
            // through unchanged.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    public SecurityIdentityAssociation get(CreationalContext creationalContext) {
        // Returns the cached client proxy instead of a new instance and ignores the creational
        // context. Real instances come only from create.
        return proxy();
    }

    private SecurityIdentityAssociation_ClientProxy proxy() {
        SecurityIdentityAssociation_ClientProxy v = proxy;
        if (v == null) {
            v = new SecurityIdentityAssociation_ClientProxy(this.getIdentifier());
            proxy = v;
        }
        return v;
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return RequestScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return io.quarkus.security.runtime.SecurityIdentityAssociation.class;
    }

    public boolean isSuppressed() {
        return false;
    }
    public boolean isDefaultBean() {
        // Being a default bean lets another bean with the same types take precedence over this
        // one.
        return true;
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
            // Equality depends only on the identifier, so any InjectableBean that reports the same
            // identifier counts as equal.
            return "_vVsoaaWmEedbV5ZuCIFPREtr-A".equals(bean.getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed hash, the same for every instance of this class, which fits with equality
        // resting on the constant identifier.
        return -101107522;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // throws any throwable as is, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
