/*
 * Describes to the ArC container a request-scoped OidcConfigurationMetadata bean whose instances
 * come from calling produceMetadata on the declaring OidcConfigurationAndProviderProducer bean.
 * The constructor resolves the bean's type set once. get(CreationalContext) returns one cached
 * client proxy rather than an instance, and create builds a real instance through doCreate.
 * doCreate fetches the producer's own instance, calls the producer method and refuses a null
 * result, while create either rethrows a runtime failure or wraps a checked one in
 * CreationException. Equality rests on the fixed identifier string.
 */
package io.quarkus.oidc.runtime;

public class OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_Bean
        implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    // Bean types: [OidcConfigurationMetadata, Object]
    // Producer method declaration: [io.quarkus.oidc.OidcConfigurationMetadata produceMetadata]
    private final java.util.Set types;
    /**
     * Yields the declaring producer bean. It is dereferenced only in doCreate and
     * getDeclaringBean, never in the constructor.
     */
    private final java.util.function.Supplier declaringProviderSupplier;

    /**
     * Cached client proxy, filled on first use by proxy(). It is volatile so that another thread
     * reading it sees a fully built proxy.
     */
    private volatile io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy proxy;

    private io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy proxy() {
        io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy v = proxy;
        if (v == null) {
            // not synchronized, worst case we create multiple proxies
            v = new io.quarkus.oidc.OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy(
                    "dWD4WWGtODHxkJPYvlZdybJEmg8");
            proxy = v;
        }
        return v;
    }

    public OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_Bean(
            java.util.function.Supplier declaringProviderSupplier) {
        try {
            // The bean type is loaded by name through the context class loader with initialize set
            // to false, so its static initializers do not run here.
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            java.lang.Object[] typesArray = new java.lang.Object[2];
            typesArray[0] = java.lang.Class.forName(
                    "io.quarkus.oidc.OidcConfigurationMetadata",
                    false, cl);
            typesArray[1] = java.lang.Object
                    .class;
            this.types = io.quarkus.arc.impl.Sets.of(typesArray);
        } catch (java.lang.Throwable e) {
            // A ClassNotFoundException or any other failure leaves the constructor unwrapped, even
            // though it is checked.
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "dWD4WWGtODHxkJPYvlZdybJEmg8";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    private io.quarkus.oidc.OidcConfigurationMetadata doCreate(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            jakarta.enterprise.context.spi.Contextual contextual = this;
            // The creationalContext argument is not used. A new context owned by this bean is
            // passed to the producer bean's get instead.
            io.quarkus.arc.impl.CreationalContextImpl creationalContextImpl = new io.quarkus.arc.impl.CreationalContextImpl(
                    contextual);
            jakarta.enterprise.context.spi.CreationalContext ctx_1 = creationalContextImpl;
            io.quarkus.oidc.OidcConfigurationMetadata ret;
            // The producer bean's get returns a client proxy. arc_contextualInstance unwraps it,
            // so produceMetadata runs on the producer's current contextual instance and not on the
            // proxy.
            io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer instance1 = ((io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer) ((io.quarkus.arc.ClientProxy) ((io.quarkus.arc.InjectableReferenceProvider) declaringProviderSupplier
                    .get()).get(ctx_1)).arc_contextualInstance());
            ret = instance1.produceMetadata();
            // Request scope is a normal scope whose instances are reached through a proxy, so a
            // null product cannot be served and is refused.
            if (ret != null) {
                return ret;
            }
            throw new jakarta.enterprise.inject.IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.produceMetadata()");
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public io.quarkus.oidc.OidcConfigurationMetadata create(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // doCreate can let checked exceptions escape through rethrow. Runtime exceptions pass
            // unchanged, other exceptions are wrapped in CreationException, and Errors are not
            // caught here.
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
    public io.quarkus.oidc.OidcConfigurationMetadata get(
            jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The creational context is ignored. Once the proxy is cached, every call returns that
        // same proxy.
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
        return io.quarkus.oidc.OidcConfigurationMetadata.class;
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
        // Any InjectableBean that reports the same identifier counts as equal, whatever its class.
        return (this == obj)
                || ((obj instanceof io.quarkus.arc.InjectableBean))
                        && "dWD4WWGtODHxkJPYvlZdybJEmg8".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 0 - 312063139;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows any throwable unchanged without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
