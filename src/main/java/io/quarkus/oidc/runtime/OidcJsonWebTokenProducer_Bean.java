/*
 * Describes to the ArC container a request-scoped OidcJsonWebTokenProducer bean enabled as an
 * alternative with priority 2. doCreate builds the producer with its no-argument constructor. It
 * then fills the identity field with the SecurityIdentity obtained from securityIdentitySupplier,
 * under a child of the caller's creational context. get returns one cached client proxy instead of
 * an instance, and create rethrows runtime failures or wraps checked ones in CreationException.
 */
package io.quarkus.oidc.runtime;

public class OidcJsonWebTokenProducer_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    // Bean types: [OidcJsonWebTokenProducer, Object]
    private final java.util.Set types;

    /**
     * Proxy cache filled on first use. It is volatile so other threads never see a partly built
     * proxy.
     */
    private volatile io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ClientProxy proxy;
    /**
     * Yields the SecurityIdentity bean. It is dereferenced only in doCreate, once for each new
     * instance.
     */
    private final java.util.function.Supplier securityIdentitySupplier;

    private io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ClientProxy proxy() {
        io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ClientProxy v = proxy;
        if (v == null) {
            // not synchronized, worst case we create multiple proxies
            v = new io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ClientProxy("zg1Styii6gmWgbiS0RoJFyO8Hbo");
            proxy = v;
        }
        return v;
    }

    public OidcJsonWebTokenProducer_Bean(java.util.function.Supplier securityIdentitySupplier) {
        try {
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.securityIdentitySupplier = securityIdentitySupplier;
            java.lang.Object[] typesArray = new java.lang.Object[2];
            typesArray[0] = java.lang.Class.forName(
                    "io.quarkus.oidc.runtime.OidcJsonWebTokenProducer",
                    false, cl);
            typesArray[1] = java.lang.Object
                    .class;
            this.types = io.quarkus.arc.impl.Sets.of(typesArray);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "zg1Styii6gmWgbiS0RoJFyO8Hbo";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    private io.quarkus.oidc.runtime.OidcJsonWebTokenProducer doCreate(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // The instance exists before its field is set, so identity is null until the injection
            // step below completes.
            io.quarkus.oidc.runtime.OidcJsonWebTokenProducer instance = new io.quarkus.oidc.runtime.OidcJsonWebTokenProducer();
            try {
                io.quarkus.arc.InjectableReferenceProvider referenceProvider = ((io.quarkus.arc.InjectableReferenceProvider) securityIdentitySupplier
                        .get());
                // A child context ties the injected identity's creation to this bean's creational
                // context.
                jakarta.enterprise.context.spi.CreationalContext dependentCreationalContext = io.quarkus.arc.impl.CreationalContextImpl
                        .child(referenceProvider, creationalContext);
                instance.identity = ((io.quarkus.security.identity.SecurityIdentity) referenceProvider
                        .get(dependentCreationalContext));
            } catch (java.lang.RuntimeException e) {
                // Wraps the failure in a message naming the field being injected and keeps the
                // original as its cause. The new exception then passes through the outer catch
                // unchanged.
                throw new java.lang.RuntimeException(
                        "Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.identity",
                        e);
            }
            return instance;
        } catch (java.lang.Throwable e) {
            // Any throwable from construction or injection leaves here unwrapped. create decides
            // whether to wrap it.
            throw rethrow(e);
        }
    }

    @Override
    public io.quarkus.oidc.runtime.OidcJsonWebTokenProducer create(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw e;
            } else {
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        }
    }

    @Override
    public io.quarkus.oidc.runtime.OidcJsonWebTokenProducer get(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // Every call returns the same cached proxy and ignores the creational context.
        return proxy();
    }

    @Override
    public java.util.Set getTypes() {
        return this.types;
    }

    @Override
    public java.lang.Class getScope() {
        return jakarta.enterprise.context.RequestScoped.class;
    }

    @Override
    public boolean isAlternative() {
        // As an enabled alternative it can be chosen over other beans of the same type. When
        // several alternatives compete, the one with the higher getPriority value wins.
        return true;
    }

    public boolean hasPriority() {
        return true;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        return (this == obj)
                || ((obj instanceof io.quarkus.arc.InjectableBean))
                        && "zg1Styii6gmWgbiS0RoJFyO8Hbo".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant for every instance of this class, independent of any field.
        return 0 - 1615216216;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows any throwable unchanged without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
