/*
 * Produces java.security.Principal as a request-scoped bean whose value comes from
 * SecurityIdentityAssociation.principal(). create first resolves the declaring bean through the
 * supplier and unwraps its client proxy to reach the current instance. It then calls principal()
 * and rejects a null result. Injection points receive a shared client proxy from
 * get(CreationalContext), not the value itself. Equality and hashing rest on a fixed identifier.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.generator.SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.function.Supplier;

public class SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_Bean implements InjectableBean, Supplier {

    private final java.util.Set types;
    /**
     * Supplies the declaring SecurityIdentityAssociation bean. It is read when a principal is
     * created and by getDeclaringBean, never in the constructor.
     */
    private final Supplier<InjectableBean> declaringProviderSupplier;
    private volatile SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy proxy;

    public SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_Bean(Supplier declaringProviderSupplier) {
        Thread.currentThread().getContextClassLoader();
        this.declaringProviderSupplier = declaringProviderSupplier;
        // Only Principal and Object are exposed as bean types, so this bean matches only injection
        // points of those types.
        this.types = io.quarkus.arc.impl.Sets.of(java.security.Principal.class, Object.class);
    }

    public java.lang.String getIdentifier() {
        return "wZmMvDNp9vnHCVrJyoFLskLkz8A";
    }

    public Object get() {
        return this;
    }

    private java.security.Principal doCreate(CreationalContext creationalContext) {
        // A fresh context owned by this bean is used to obtain the declaring bean's reference.
        io.quarkus.arc.impl.CreationalContextImpl parentContext = new io.quarkus.arc.impl.CreationalContextImpl(this);
        // the declaring bean is normal scoped, so unwrap its client proxy to reach the actual instance
        SecurityIdentityAssociation bean = (io.quarkus.security.runtime.SecurityIdentityAssociation)((io.quarkus.arc.ClientProxy)declaringProviderSupplier.get().get(parentContext)).arc_contextualInstance();
        // principal() runs on the contextual instance of the current request, so the product
        // reflects that request's identity association.
        java.security.Principal instance = bean.principal();
        if (instance == null) {
            // A null principal makes creation fail at this point, so a normal-scoped proxy is
            // never left backed by nothing.
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.security.runtime.SecurityIdentityAssociation.principal()");
        }
        return instance;
    }

    public java.security.Principal create(CreationalContext creationalContext) {
        try {
            // Checked exceptions become CreationException. Runtime exceptions, including
            // IllegalProductException, pass through unchanged.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    public java.security.Principal get(CreationalContext creationalContext) {
        // Callers get the cached proxy. The principal itself is produced later, through create.
        return proxy();
    }

    private SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy proxy() {
        SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy v = proxy;
        if (v == null) {
            v = new SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy(this.getIdentifier());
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

    public InjectableBean getDeclaringBean() {
        // Resolved through the supplier on every call, not cached.
        return declaringProviderSupplier.get();
    }

    public java.lang.Class getBeanClass() {
        return io.quarkus.security.runtime.SecurityIdentityAssociation.class;
    }

    public Class getImplementationClass() {
        // Reports Principal, the producer's return type, as the implementation class, while
        // getBeanClass reports the declaring class.
        return java.security.Principal.class;
    }

    public boolean isSuppressed() {
        return false;
    }
    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        // Marks the bean as coming from a producer method, which matches it having a declaring
        // bean.
        return InjectableBean.Kind.PRODUCER_METHOD;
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
            return "wZmMvDNp9vnHCVrJyoFLskLkz8A".equals(bean.getIdentifier());
        }
    }

    public int hashCode() {
        return -56531269;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

}
