/*
 * Describes the singleton PolarisPrincipalsApi bean to the ArC container: it reports the bean's
 * types, scope and identity, and builds instances when they are needed. get(CreationalContext)
 * asks the active Singleton context for the instance, and that context calls create when it holds
 * none yet. create wraps doCreate, which resolves the service dependency and five interceptors
 * from suppliers and builds an intercepting subclass. Equality and hashing rest on a fixed
 * identifier.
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
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class PolarisPrincipalsApi_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Supplies the provider for the PolarisPrincipalsApiService dependency; it is only read in
     * doCreate, not in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Each interceptor supplier is read only in doCreate, and the results go to the subclass
     * constructor in the order 2 to 6.
     */
    private final Supplier interceptorProviderSupplier2;

    private final Supplier interceptorProviderSupplier3;

    private final Supplier interceptorProviderSupplier4;

    private final Supplier interceptorProviderSupplier5;

    private final Supplier interceptorProviderSupplier6;

    public PolarisPrincipalsApi_Bean(Supplier injectProviderSupplier1, Supplier interceptorProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4, Supplier interceptorProviderSupplier5, Supplier interceptorProviderSupplier6) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.interceptorProviderSupplier2 = interceptorProviderSupplier2;
            this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
            this.interceptorProviderSupplier4 = interceptorProviderSupplier4;
            this.interceptorProviderSupplier5 = interceptorProviderSupplier5;
            this.interceptorProviderSupplier6 = interceptorProviderSupplier6;
            // Loads the API class by name without initializing it, using the thread's context
            // class loader; any failure is rethrown unchecked through rethrow.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", false, contextClassLoader), Object.class);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "521Q3wiTh7-vCTKwQP2-OS7UZ8E";
    }

    public Object get() {
        return this;
    }

    private PolarisPrincipalsApi doCreate(CreationalContext context) {
        InjectableReferenceProvider serviceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        // The child context ties the service instance to this bean's creational context, so it is
        // tracked as a dependent of the API instance.
        CreationalContextImpl childContext = CreationalContextImpl.child(serviceProvider, context);
        PolarisPrincipalsApiService service = (PolarisPrincipalsApiService)serviceProvider.get(childContext);
        InjectableInterceptor interceptor2 = (InjectableInterceptor)this.interceptorProviderSupplier2.get();
        InjectableInterceptor interceptor3 = (InjectableInterceptor)this.interceptorProviderSupplier3.get();
        InjectableInterceptor interceptor4 = (InjectableInterceptor)this.interceptorProviderSupplier4.get();
        InjectableInterceptor interceptor5 = (InjectableInterceptor)this.interceptorProviderSupplier5.get();
        InjectableInterceptor interceptor6 = (InjectableInterceptor)this.interceptorProviderSupplier6.get();
        PolarisPrincipalsApi api = new PolarisPrincipalsApi_Subclass(service, context, interceptor2, interceptor3, interceptor4, interceptor5, interceptor6);
        ((PolarisPrincipalsApi_Subclass)api).arc$markConstructed();
        return api;
    }

    public PolarisPrincipalsApi create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable undeclared) {
            throw undeclared;
        }
    }

    public PolarisPrincipalsApi get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        // Because the scope is Singleton, repeated calls return the same instance from that
        // context; create runs only when the context holds no instance yet.
        return (PolarisPrincipalsApi)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return PolarisPrincipalsApi.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any InjectableBean with the same identifier counts as equal, even a different
            // instance or class; the constant hashCode stays consistent with this.
            return other != null && other instanceof InjectableBean ? "521Q3wiTh7-vCTKwQP2-OS7UZ8E".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 1405833930;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the declared
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
