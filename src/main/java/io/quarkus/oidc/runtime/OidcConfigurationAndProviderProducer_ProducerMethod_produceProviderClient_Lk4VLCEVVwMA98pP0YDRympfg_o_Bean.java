/*
 * Describes to the ArC container a request-scoped OidcProviderClient bean whose instances come
 * from calling produceProviderClient on the declaring OidcConfigurationAndProviderProducer bean.
 * The constructor resolves the two bean types once. get(CreationalContext) hands out a single
 * cached client proxy, while create makes a real instance through doCreate. doCreate reaches the
 * producer's underlying instance, invokes the producer method and rejects null, and create
 * rethrows runtime failures or wraps checked ones in CreationException. Equality compares the
 * fixed identifier string.
 */
package io.quarkus.oidc.runtime;

public class OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_Bean
        implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    // Bean types: [OidcProviderClient, Object]
    // Producer method declaration: [io.quarkus.oidc.OidcProviderClient produceProviderClient]
    private final java.util.Set types;
    /**
     * Supplies the declaring producer bean on demand. Only doCreate and getDeclaringBean call it;
     * the constructor merely stores it.
     */
    private final java.util.function.Supplier declaringProviderSupplier;

    /**
     * Proxy cache set on first use by proxy(). Being volatile, it is never seen half-constructed
     * by another thread.
     */
    private volatile io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy proxy;

    private io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy proxy() {
        io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy v = proxy;
        if (v == null) {
            // not synchronized, worst case we create multiple proxies
            v = new io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy(
                    "WnkgpHuZZBZHmw2iXPu5gYgHv6o");
            proxy = v;
        }
        return v;
    }

    public OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_Bean(
            java.util.function.Supplier declaringProviderSupplier) {
        try {
            // initialize set to false loads OidcProviderClient by name without running its static
            // initializers.
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            java.lang.Object[] typesArray = new java.lang.Object[2];
            typesArray[0] = java.lang.Class.forName(
                    "io.quarkus.oidc.OidcProviderClient",
                    false, cl);
            typesArray[1] = java.lang.Object
                    .class;
            this.types = io.quarkus.arc.impl.Sets.of(typesArray);
        } catch (java.lang.Throwable e) {
            // Failures such as ClassNotFoundException are rethrown as they are, with no wrapping.
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "WnkgpHuZZBZHmw2iXPu5gYgHv6o";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    private io.quarkus.oidc.OidcProviderClient doCreate(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            jakarta.enterprise.context.spi.Contextual contextual = this;
            // The incoming creationalContext is ignored. The lookup of the producer bean gets a
            // fresh context owned by this bean.
            io.quarkus.arc.impl.CreationalContextImpl creationalContextImpl = new io.quarkus.arc.impl.CreationalContextImpl(
                    contextual);
            jakarta.enterprise.context.spi.CreationalContext ctx_1 = creationalContextImpl;
            io.quarkus.oidc.OidcProviderClient ret;
            // Casting to ClientProxy and calling arc_contextualInstance gets past the producer's
            // proxy, so produceProviderClient runs on the real producer instance.
            io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer instance1 = ((io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer) ((io.quarkus.arc.ClientProxy) ((io.quarkus.arc.InjectableReferenceProvider) declaringProviderSupplier
                    .get()).get(ctx_1)).arc_contextualInstance());
            ret = instance1.produceProviderClient();
            // A normal-scoped product must exist behind its proxy, so null falls through to the
            // IllegalProductException.
            if (ret != null) {
                return ret;
            }
            throw new jakarta.enterprise.inject.IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.produceProviderClient()");
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public io.quarkus.oidc.OidcProviderClient create(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // Runtime exceptions from doCreate propagate unchanged. A checked exception let
            // through by rethrow becomes a CreationException, and Errors are not caught at all.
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
    public io.quarkus.oidc.OidcProviderClient get(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The shared proxy is returned for every call once cached, and the creational context
        // plays no part.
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
    public io.quarkus.arc.InjectableBean getDeclaringBean() {
        return (io.quarkus.arc.InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public java.lang.Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.class;
    }

    @Override
    public java.lang.Class getImplementationClass() {
        return io.quarkus.oidc.OidcProviderClient.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // Two beans match if they are the same object or the other InjectableBean has this
        // identifier, whatever its class.
        return (this == obj)
                || ((obj instanceof io.quarkus.arc.InjectableBean))
                        && "WnkgpHuZZBZHmw2iXPu5gYgHv6o".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 0 - 572832547;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows any throwable unchanged without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // Since T is erased, the throwable is rethrown unchanged. The declared RuntimeException
        // result exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
