/*
 * Registers the request-scoped SecurityIdentityProxy, which is exposed under the SecurityIdentity
 * type. Each created instance gets its association field filled with the
 * CurrentIdentityAssociation from the supplied provider. Callers receive a shared client proxy
 * instead of the instance. Construction and injection failures keep their original exception
 * types, or are wrapped with the name of the injection point.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.security.identity.CurrentIdentityAssociation;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.function.Supplier;

public class SecurityIdentityProxy_Bean implements InjectableBean, Supplier {

    private final Supplier<InjectableReferenceProvider> injectProviderSupplier;
    private final java.util.Set types;
    private volatile SecurityIdentityProxy_ClientProxy proxy;

    public SecurityIdentityProxy_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Loads each type without initializing it. SecurityIdentity is listed first, and this
            // is what lets the proxy be injected as the current identity.
            this.types = io.quarkus.arc.impl.Sets.of(Class.forName("io.quarkus.security.identity.SecurityIdentity", false, cl), Class.forName("io.quarkus.security.runtime.SecurityIdentityProxy", false, cl), Object.class);
        } catch (Throwable e) {
            // A failed class lookup is thrown unchanged from the constructor.
            throw rethrow(e);
        }
    }

    public java.lang.String getIdentifier() {
        return "U3fuB4yO9MSr82V2xU36xFn98dk";
    }

    public Object get() {
        return this;
    }

    private SecurityIdentityProxy doCreate(CreationalContext creationalContext) {
        // Built with the no-argument constructor. Its only dependency is set right after.
        SecurityIdentityProxy instance = new SecurityIdentityProxy();
        try {
            InjectableReferenceProvider provider = injectProviderSupplier.get();
            // The dependency gets a child creational context of this instance. The field is then
            // assigned directly, since it is reachable from this package and needs no reflection.
            Object value = provider.get(io.quarkus.arc.impl.CreationalContextImpl.child(provider, creationalContext));
            ((SecurityIdentityProxy)instance).association = (CurrentIdentityAssociation)value;
        } catch (RuntimeException e) {
            // Names the injection point in the message and keeps the failure as the cause.
            throw new RuntimeException("Error injecting io.quarkus.security.identity.CurrentIdentityAssociation io.quarkus.security.runtime.SecurityIdentityProxy.association", e);
        }
        return instance;
    }

    public SecurityIdentityProxy create(CreationalContext creationalContext) {
        try {
            // Checked exceptions become CreationException. Runtime exceptions pass through
            // unchanged.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    public SecurityIdentityProxy get(CreationalContext creationalContext) {
        // Returns the shared client proxy and ignores the creational context.
        return proxy();
    }

    private SecurityIdentityProxy_ClientProxy proxy() {
        SecurityIdentityProxy_ClientProxy v = proxy;
        // Built on first request and cached. If threads race here, each may build a proxy and the
        // later write is the one kept, but every such proxy forwards the same way.
        if (v == null) {
            v = new SecurityIdentityProxy_ClientProxy(this.getIdentifier());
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
        return io.quarkus.security.runtime.SecurityIdentityProxy.class;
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
            return "U3fuB4yO9MSr82V2xU36xFn98dk".equals(bean.getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed hash, the same for every instance of this class.
        return -1334103736;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // throws any throwable as is, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
