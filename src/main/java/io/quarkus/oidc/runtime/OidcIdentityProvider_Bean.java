/*
 * Describes to the ArC container an application-scoped OidcIdentityProvider bean exposed as
 * IdentityProvider<TokenAuthenticationRequest>, OidcIdentityProvider and Object. Its two
 * dependencies, a DefaultTenantConfigResolver and a BlockingSecurityExecutor, arrive as suppliers
 * of their beans. They are resolved only when doCreate runs, each under a child of the caller's
 * creational context, and are then passed to the provider's constructor. get hands out one cached
 * OidcIdentityProvider_ClientProxy instead of an instance, and create passes runtime failures from
 * doCreate through unchanged.
 */
package io.quarkus.oidc.runtime;

public class OidcIdentityProvider_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    // Bean types
    // [io.quarkus.security.identity.IdentityProvider<io.quarkus.security.identity.request.TokenAuthenticationRequest>,
    // OidcIdentityProvider, Object]
    private final java.util.Set types;

    /**
     * Cached proxy, set by proxy() on first use. It is volatile so that other threads see it fully
     * built.
     */
    private volatile io.quarkus.oidc.runtime.OidcIdentityProvider_ClientProxy proxy;
    /**
     * Both suppliers are stored untouched in the constructor and dereferenced only in doCreate.
     */
    private final java.util.function.Supplier tenantConfigResolverSupplier;
    private final java.util.function.Supplier blockingSecurityExecutorSupplier;

    private io.quarkus.oidc.runtime.OidcIdentityProvider_ClientProxy proxy() {
        io.quarkus.oidc.runtime.OidcIdentityProvider_ClientProxy v = proxy;
        if (v == null) {
            // not synchronized, worst case we create multiple proxies
            v = new io.quarkus.oidc.runtime.OidcIdentityProvider_ClientProxy("fKrjQ4i4_FUPC6mOar4zT_D8Zr0");
            proxy = v;
        }
        return v;
    }

    public OidcIdentityProvider_Bean(java.util.function.Supplier tenantConfigResolverSupplier,
            java.util.function.Supplier blockingSecurityExecutorSupplier) {
        try {
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.tenantConfigResolverSupplier = tenantConfigResolverSupplier;
            this.blockingSecurityExecutorSupplier = blockingSecurityExecutorSupplier;
            java.lang.Object[] typesArray = new java.lang.Object[3];
            java.lang.reflect.Type[] typeArguments = new java.lang.reflect.Type[1];
            typeArguments[0] = java.lang.Class.forName(
                    "io.quarkus.security.identity.request.TokenAuthenticationRequest",
                    false, cl);
            // The null owner type marks IdentityProvider as top-level. The type set therefore
            // holds the parameterized IdentityProvider<TokenAuthenticationRequest>, not the raw
            // type.
            typesArray[0] = new io.quarkus.arc.impl.ParameterizedTypeImpl(
                    java.lang.Class.forName(
                            "io.quarkus.security.identity.IdentityProvider",
                            false, cl),
                    typeArguments, (java.lang.reflect.Type) null);
            typesArray[1] = java.lang.Class.forName(
                    "io.quarkus.oidc.runtime.OidcIdentityProvider",
                    false, cl);
            typesArray[2] = java.lang.Object
                    .class;
            this.types = io.quarkus.arc.impl.Sets.of(typesArray);
        } catch (java.lang.Throwable e) {
            // Class-loading failures are rethrown unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "fKrjQ4i4_FUPC6mOar4zT_D8Zr0";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    private io.quarkus.oidc.runtime.OidcIdentityProvider doCreate(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // Dependencies are resolved in constructor-argument order, the tenant config resolver
        // first and then the executor. The locals referenceProvider and dependentCreationalContext
        // are reused for the second one.
        io.quarkus.arc.InjectableReferenceProvider referenceProvider = ((io.quarkus.arc.InjectableReferenceProvider) tenantConfigResolverSupplier
                .get());
        // child links each dependency's creational context to the one passed in, so dependent
        // objects created for it are tracked with this bean's instance.
        jakarta.enterprise.context.spi.CreationalContext dependentCreationalContext = io.quarkus.arc.impl.CreationalContextImpl
                .child(referenceProvider, creationalContext);
        Object tenantConfigResolver = referenceProvider.get(dependentCreationalContext);
        referenceProvider = ((io.quarkus.arc.InjectableReferenceProvider) blockingSecurityExecutorSupplier
                .get());
        dependentCreationalContext = io.quarkus.arc.impl.CreationalContextImpl
                .child(referenceProvider, creationalContext);
        Object blockingSecurityExecutor = referenceProvider.get(dependentCreationalContext);
        // The casts assume each supplied bean yields the declared type. A mismatch surfaces from
        // create as ClassCastException.
        return new io.quarkus.oidc.runtime.OidcIdentityProvider(
                (io.quarkus.oidc.runtime.DefaultTenantConfigResolver) tenantConfigResolver,
                (io.quarkus.security.spi.runtime.BlockingSecurityExecutor) blockingSecurityExecutor);
    }

    @Override
    public io.quarkus.oidc.runtime.OidcIdentityProvider create(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // doCreate has no catch of its own, so a runtime exception from either dependency
            // lookup arrives here and is rethrown as is.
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
    public io.quarkus.oidc.runtime.OidcIdentityProvider get(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // Every caller receives the same proxy once cached, whatever creational context it passes.
        return proxy();
    }

    @Override
    public java.util.Set getTypes() {
        return this.types;
    }

    @Override
    public java.lang.Class getScope() {
        // Application scope gives one shared instance, which the client proxy fetches through
        // getApplicationScopedDelegate on each call.
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcIdentityProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // Any InjectableBean with the same identifier is equal to this one, whatever its class.
        return (this == obj)
                || ((obj instanceof io.quarkus.arc.InjectableBean))
                        && "fKrjQ4i4_FUPC6mOar4zT_D8Zr0".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 0 - 560637856;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows any throwable unchanged without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged. The RuntimeException return
        // type only allows throw rethrow(e).
        throw (T) thrown;
    }
}
