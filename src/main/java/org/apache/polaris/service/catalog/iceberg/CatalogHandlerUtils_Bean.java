/*
 * Describes the application-scoped CatalogHandlerUtils bean to the container: its identifier,
 * types, scope and bean class, and how to build an instance. create builds a real
 * CatalogHandlerUtils from a RealmConfig obtained through the injected provider supplier. get
 * never builds one and instead returns a single lazily made client proxy that finds the instance
 * on each call.
 */
package org.apache.polaris.service.catalog.iceberg;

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

import org.apache.polaris.core.config.RealmConfig;

public class CatalogHandlerUtils_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Created on first use by proxy(), and volatile so that other threads see the proxy once it is
     * published.
     */
    private volatile CatalogHandlerUtils_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * Two threads racing here may each build a proxy, and the later write wins. Both proxies carry
     * the same identifier, so either one resolves the same bean.
     */
    private CatalogHandlerUtils_ClientProxy proxy() {
        CatalogHandlerUtils_ClientProxy px;
        px = this.proxy;
        if (px == null) {
            px = new CatalogHandlerUtils_ClientProxy("LDSxdIn_Ghz9w7seLpSu6ma__pE");
            this.proxy = px;
        }
        return px;
    }

    public CatalogHandlerUtils_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader;
            contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Loading with initialize set to false resolves the class through the thread's context
            // class loader without running its static initializers.
            this.types =
                    Sets.of(
                            Object.class,
                            Class.forName(
                                    "org.apache.polaris.service.catalog.iceberg.CatalogHandlerUtils",
                                    false,
                                    contextClassLoader));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public String getIdentifier() {
        return "LDSxdIn_Ghz9w7seLpSu6ma__pE";
    }

    public Object get() {
        return this;
    }

    /**
     * Each create asks the supplier for the RealmConfig provider again and resolves it in a child
     * context tied to that provider, so the RealmConfig reference is tracked under the caller's
     * creation.
     */
    private CatalogHandlerUtils doCreate(CreationalContext creationalContext) {
        Object realmConfig;
        InjectableReferenceProvider provider;
        provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        creationalContext = CreationalContextImpl.child(provider, creationalContext);
        realmConfig = provider.get(creationalContext);
        return new CatalogHandlerUtils((RealmConfig) realmConfig);
    }

    /**
     * Runtime exceptions pass through unchanged, and only checked exceptions are wrapped in
     * CreationException.
     */
    public CatalogHandlerUtils create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (!(e instanceof RuntimeException)) {
                throw new CreationException(e);
            } else {
                throw (RuntimeException) e;
            }
        }
    }

    public CatalogHandlerUtils get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return CatalogHandlerUtils.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality rests only on the identifier string, so another InjectableBean that reports the
     * same identifier counts as equal. The fixed hashCode below keeps equal beans hashing alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "LDSxdIn_Ghz9w7seLpSu6ma__pE".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        return -969442316;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked, so no cast happens at run time and the
        // original throwable propagates whether it is checked or not. The RuntimeException return
        // type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
