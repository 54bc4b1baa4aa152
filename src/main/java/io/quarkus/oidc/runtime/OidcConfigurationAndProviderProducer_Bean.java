/*
 * Describes the request-scoped OidcConfigurationAndProviderProducer bean to the container: its
 * identifier, types, scope and how to build an instance. create() makes a fresh producer and fills
 * its identity and tenantConfig fields from the two suppliers given to the constructor. get()
 * returns one lazily built client proxy rather than a new instance. Equality between beans rests
 * on the identifier alone.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The bean definition for the class {@link io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer}.
 */
public class OidcConfigurationAndProviderProducer_Bean implements InjectableBean<OidcConfigurationAndProviderProducer>,
        Supplier<Object> {

    private final Set<Type> types;
    /**
     * Declared volatile, so a proxy built on one thread is visible to other threads once written.
     */
    private volatile OidcConfigurationAndProviderProducer_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    /**
     * Reads the field once into a local, so the null check and the return see the same value. The
     * proxy is built with this bean's identifier, so it resolves back to this bean.
     */
    private OidcConfigurationAndProviderProducer_ClientProxy proxy() {
        OidcConfigurationAndProviderProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcConfigurationAndProviderProducer_ClientProxy(
                    "87hoxhqxD9Aub_JE_Fq5ncOhhO4");
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcConfigurationAndProviderProducer_Bean(
            Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2) {
        // The class is loaded with the context class loader; passing false to forName loads it
        // without running its static initializers.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        try {
            this.types = Sets.of(Class.forName(
                    "io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer", false, cl), Object.class);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as it is, not wrapped.
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "87hoxhqxD9Aub_JE_Fq5ncOhhO4";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean supplies itself.
        return io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer_Bean.this;
    }

    private OidcConfigurationAndProviderProducer doCreate(CreationalContext<OidcConfigurationAndProviderProducer> ctx) {
        OidcConfigurationAndProviderProducer instance = new OidcConfigurationAndProviderProducer();
        InjectableReferenceProvider<Object> securityIdentityProvider;
        CreationalContextImpl<Object> securityIdentityCtx;

        try {
            securityIdentityProvider = (InjectableReferenceProvider<Object>) injectProviderSupplier1.get();
            // A child creational context ties any dependent object made for this injection to ctx,
            // so it is released together with the producer instance.
            securityIdentityCtx = CreationalContextImpl.child((InjectableReferenceProvider) securityIdentityProvider, ctx);
            instance.identity = (io.quarkus.security.identity.SecurityIdentity) securityIdentityProvider
                    .get((CreationalContext) securityIdentityCtx);
        } catch (RuntimeException e) {
            // The failure is wrapped with the injection point's name, so the error shows which
            // field could not be filled.
            throw new RuntimeException(
                    "Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.identity",
                    e);
        }

        try {
            securityIdentityProvider = (InjectableReferenceProvider<Object>) injectProviderSupplier2.get();
            securityIdentityCtx = CreationalContextImpl.child((InjectableReferenceProvider) securityIdentityProvider, ctx);
            instance.tenantConfig = (io.quarkus.oidc.runtime.TenantConfigBean) securityIdentityProvider
                    .get((CreationalContext) securityIdentityCtx);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.tenantConfig",
                    e);
        }

        return instance;
    }

    @Override
    public OidcConfigurationAndProviderProducer create(CreationalContext<OidcConfigurationAndProviderProducer> ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public OidcConfigurationAndProviderProducer get(CreationalContext<OidcConfigurationAndProviderProducer> ctx) {
        // Returns the shared client proxy, not a new instance; ctx is not used.
        return proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "87hoxhqxD9Aub_JE_Fq5ncOhhO4"
                    .equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value for this bean, independent of any state.
        return 376580950;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
