/*
 * Describes the catalog admin API resource to the Arc container as a singleton bean, holding
 * suppliers for one delegate dependency and five interceptors. The container calls get, which
 * looks the instance up in the active singleton context; that context calls create when it needs a
 * new instance. create runs doCreate, which resolves the delegate and interceptors and wraps them
 * in an intercepting subclass. Bean identity rests on one fixed identifier string that
 * getIdentifier returns and equals compares.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Serves both as the bean descriptor and as its own Supplier, so code that expects a supplier of
 * the bean receives this object.
 */
public class PolarisCatalogsApi_Bean implements InjectableBean, Supplier {

    /**
     * Bean types, built once in the constructor: the resource class plus Object.
     */
    private final Set types;
    /**
     * Yields the provider for the service delegate passed to the subclass constructor. It is
     * resolved on each doCreate call, not in the constructor.
     */
    private final Supplier injectProviderSupplier;
    /**
     * The five interceptor suppliers are resolved lazily in doCreate and passed to the subclass in
     * this fixed order, which must match that constructor's parameter order.
     */
    private final Supplier interceptorProviderSupplier1;
    private final Supplier interceptorProviderSupplier2;
    private final Supplier interceptorProviderSupplier3;
    private final Supplier interceptorProviderSupplier4;
    private final Supplier interceptorProviderSupplier5;

    public PolarisCatalogsApi_Bean(Supplier injectProviderSupplier, Supplier interceptorProviderSupplier1,
            Supplier interceptorProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4,
            Supplier interceptorProviderSupplier5) {
        try {
            // Loads the resource class through the thread context loader, with initialization off,
            // so building the type set does not run static initializers.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            this.interceptorProviderSupplier1 = interceptorProviderSupplier1;
            this.interceptorProviderSupplier2 = interceptorProviderSupplier2;
            this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
            this.interceptorProviderSupplier4 = interceptorProviderSupplier4;
            this.interceptorProviderSupplier5 = interceptorProviderSupplier5;
            this.types = Sets.of(Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", false, tccl), Object.class);
        } catch (Throwable error) {
            // Any failure, checked or not, is rethrown as is without being wrapped.
            throw rethrow(error);
        }
    }

    @Override
    public String getIdentifier() {
        // This exact string is also compared in equals, so changing one without the other breaks
        // bean identity.
        return "4bsESKvIAkyhae-jW6fO3r2m93M";
    }

    public java.lang.Object get() {
        return this;
    }

    /**
     * Builds a new instance in three steps: it obtains the delegate through a child creational
     * context tied to its provider, fetches all five interceptors, and constructs the intercepting
     * subclass. The instance is then marked constructed before it is returned.
     */
    private PolarisCatalogsApi doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        Object value = injectableReferenceProvider.get(CreationalContextImpl.child(injectableReferenceProvider, creationalContext));
        InjectableInterceptor injectableInterceptor = (InjectableInterceptor) this.interceptorProviderSupplier1.get();
        InjectableInterceptor injectableInterceptor2 = (InjectableInterceptor) this.interceptorProviderSupplier2.get();
        InjectableInterceptor injectableInterceptor3 = (InjectableInterceptor) this.interceptorProviderSupplier3.get();
        InjectableInterceptor injectableInterceptor4 = (InjectableInterceptor) this.interceptorProviderSupplier4.get();
        InjectableInterceptor injectableInterceptor5 = (InjectableInterceptor) this.interceptorProviderSupplier5.get();
        PolarisCatalogsApi polarisCatalogsApi = new PolarisCatalogsApi_Subclass((PolarisCatalogsApiService) value, creationalContext, injectableInterceptor, injectableInterceptor2, injectableInterceptor3, injectableInterceptor4, injectableInterceptor5);
        ((PolarisCatalogsApi_Subclass) polarisCatalogsApi).arc$markConstructed();
        return polarisCatalogsApi;
    }

    /**
     * Runtime exceptions from doCreate propagate unchanged, while checked exceptions are wrapped
     * in CreationException.
     */
    public PolarisCatalogsApi create(CreationalContext creationalContext) {
        PolarisCatalogsApi result;
        try {
            result = doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
        return result;
    }

    public PolarisCatalogsApi get(CreationalContext creationalContext) {
        // Ignores the passed context and asks the active Singleton context for the instance,
        // supplying a fresh creational context owned by this bean.
        return (PolarisCatalogsApi) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return org.apache.polaris.service.admin.api.PolarisCatalogsApi.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when the other is any InjectableBean that reports the same identifier,
     * even if it is a different object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            if (obj instanceof InjectableBean) {
                return "4bsESKvIAkyhae-jW6fO3r2m93M".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
    }

    public int hashCode() {
        // A fixed value that does not depend on instance state, so equal beans hash alike as long
        // as they return this constant.
        return -150683540;
    }

    public String toString() {
        // Delegates formatting to the shared Beans helper.
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
