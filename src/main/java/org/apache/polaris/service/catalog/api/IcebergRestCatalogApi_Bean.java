/*
 * Defines how the injection container builds and identifies the singleton catalog API resource.
 * create runs doCreate, which uses the stored suppliers to resolve the catalog service and four
 * interceptors, then builds an intercepting subclass from them. get goes through the container's
 * singleton context, and equality and hashing rest on a fixed identifier string.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC bean definition for {@link IcebergRestCatalogApi}.
 */
@SuppressWarnings("all")
public class IcebergRestCatalogApi_Bean implements InjectableBean<IcebergRestCatalogApi>, Supplier {

    /**
     * Supplies the reference provider for the IcebergRestCatalogApiService dependency. The
     * interceptor suppliers below are declared out of numeric order but assigned by name, and
     * doCreate passes them in the order 2, 3, 4, 5.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier interceptorProviderSupplier2;
    private final Supplier interceptorProviderSupplier4;
    private final Supplier interceptorProviderSupplier5;
    private final Supplier interceptorProviderSupplier3;
    private final Set types;

    public IcebergRestCatalogApi_Bean(Supplier injectProviderSupplier1, Supplier interceptorProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4, Supplier interceptorProviderSupplier5) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.interceptorProviderSupplier2 = interceptorProviderSupplier2;
            this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
            this.interceptorProviderSupplier4 = interceptorProviderSupplier4;
            this.interceptorProviderSupplier5 = interceptorProviderSupplier5;
            // Loads the class through the thread context class loader without initializing it, so
            // building this bean runs none of its static initializers; the type set holds that
            // class and Object.
            this.types = Sets.of(new Class<?>[] {Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", false, cl), Object.class});
        } catch (Throwable undeclared) {
            // sneakyThrow never returns, and the throw makes the constructor end abruptly so the
            // final fields need no assignment on this path.
            throw sneakyThrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "e5X2bf7WbuO_F1QccUvWf6kZgxI";
    }

    public Object get() {
        return this;
    }

    private IcebergRestCatalogApi doCreate(CreationalContext<IcebergRestCatalogApi> creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        IcebergRestCatalogApiService icebergRestCatalogApiService = (IcebergRestCatalogApiService)injectableReferenceProvider.get(CreationalContextImpl.child(injectableReferenceProvider, creationalContext));
        InjectableInterceptor interceptor2 = (InjectableInterceptor)this.interceptorProviderSupplier2.get();
        InjectableInterceptor interceptor3 = (InjectableInterceptor)this.interceptorProviderSupplier3.get();
        InjectableInterceptor interceptor4 = (InjectableInterceptor)this.interceptorProviderSupplier4.get();
        InjectableInterceptor interceptor5 = (InjectableInterceptor)this.interceptorProviderSupplier5.get();
        // Interceptors are resolved again on every doCreate call and handed to the subclass with
        // the service and creational context.
        IcebergRestCatalogApi_Subclass icebergRestCatalogApi_Subclass = new IcebergRestCatalogApi_Subclass(icebergRestCatalogApiService, creationalContext, interceptor2, interceptor3, interceptor4, interceptor5);
        icebergRestCatalogApi_Subclass.arc$markConstructed();
        return icebergRestCatalogApi_Subclass;
    }

    public IcebergRestCatalogApi create(CreationalContext<IcebergRestCatalogApi> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The passed creational context is ignored, and a fresh one bound to this bean is given to the
     * singleton context, which returns its instance or builds it through this bean.
     */
    public IcebergRestCatalogApi get(CreationalContext<IcebergRestCatalogApi> creationalContext) {
        return (IcebergRestCatalogApi)Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return IcebergRestCatalogApi.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Two beans are equal when they report the same identifier, whatever their class, which is
        // consistent with the constant hashCode.
        return obj instanceof InjectableBean ? "e5X2bf7WbuO_F1QccUvWf6kZgxI".equals(((InjectableBean) obj).getIdentifier()) : false;
    }

    public int hashCode() {
        return 1256573432;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as is, checked or
        // not, without being wrapped.
        throw (T) thrown;
    }

}
