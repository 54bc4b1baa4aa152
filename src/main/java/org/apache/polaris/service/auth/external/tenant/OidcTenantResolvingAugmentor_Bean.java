/*
 * Describes OidcTenantResolvingAugmentor to the ArC container as an application-scoped bean typed
 * as SecurityIdentityAugmentor, OidcTenantResolvingAugmentor and Object. Its one dependency, an
 * OidcTenantResolver, comes from the injection provider supplier handed to the constructor. That
 * dependency is resolved each time create runs, and create then passes it to the augmentor's
 * constructor. Lookups through get return a lazily built client proxy that finds this bean again
 * by its identifier string.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class OidcTenantResolvingAugmentor_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Cached proxy; volatile so a reference stored by one thread is visible to the other threads.
     */
    private volatile OidcTenantResolvingAugmentor_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    private OidcTenantResolvingAugmentor_ClientProxy proxy() {
        OidcTenantResolvingAugmentor_ClientProxy proxy = this.proxy;
        // The check is unsynchronized: racing first calls may each build a proxy, all keyed to the
        // same identifier, and the last one written stays cached.
        if (proxy == null) {
            proxy = new OidcTenantResolvingAugmentor_ClientProxy("CSLKBOYv-feJi5WBldYz6Y-4Kgo");
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcTenantResolvingAugmentor_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The supplier is kept as given; it is not called until create runs.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            types = Sets.of(Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor",false,classLoader), Class.forName("org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor",false,classLoader), Object.class);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "CSLKBOYv-feJi5WBldYz6Y-4Kgo";
    }

    public Object get() {
        return this;
    }

    private OidcTenantResolvingAugmentor doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // A child context makes objects created for the resolver argument belong to this creation.
        CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
        OidcTenantResolver resolver = (OidcTenantResolver) provider.get(ctx);
        return new OidcTenantResolvingAugmentor(resolver);
    }

    public OidcTenantResolvingAugmentor create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged; checked ones are wrapped in
            // CreationException.
            if ((e) instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public OidcTenantResolvingAugmentor get(CreationalContext creationalContext) {
        // Hands out the shared proxy rather than building an augmentor.
        return (OidcTenantResolvingAugmentor) proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OidcTenantResolvingAugmentor.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        return (this == o) || ((o != null) && (o instanceof InjectableBean) && getIdentifier().equals(((InjectableBean) o).getIdentifier()));
    }

    public int hashCode() {
        return -1407923902;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased, so the throwable is thrown as it is, whether checked or not.
        throw (T) thrown;
    }
}
