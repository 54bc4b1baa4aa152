/*
 * Describes the PolarisCatalogPolicyApi singleton to the ArC container and builds its instances.
 * The constructor keeps one supplier for the injected service provider and five for interceptors.
 * doCreate later resolves them all, wraps the service in PolarisCatalogPolicyApi_Subclass with
 * those interceptors and marks it constructed. get(CreationalContext) asks the active Singleton
 * context for the instance and does not build it directly. Bean identity rests on the fixed
 * identifier string shared by getIdentifier and equals.
 */
package org.apache.polaris.service.catalog.api;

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

public class PolarisCatalogPolicyApi_Bean implements InjectableBean, Supplier {

    /**
     * Bean types exposed for lookup: the API class and Object.
     */
    private final Set types;
    private final Supplier providerSupplier;
    private final Supplier interceptorSupplier3;
    private final Supplier interceptorSupplier5;
    private final Supplier interceptorSupplier6;
    private final Supplier interceptorSupplier4;
    private final Supplier interceptorSupplier2;

    /**
     * Only stores the suppliers. Nothing is resolved until doCreate, so providers need not be
     * ready when this bean object is built.
     */
    public PolarisCatalogPolicyApi_Bean(Supplier injectProviderSupplier1, Supplier interceptorProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4, Supplier interceptorProviderSupplier5, Supplier interceptorProviderSupplier6) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            providerSupplier = injectProviderSupplier1;
            interceptorSupplier2 = interceptorProviderSupplier2;
            interceptorSupplier3 = interceptorProviderSupplier3;
            interceptorSupplier4 = interceptorProviderSupplier4;
            interceptorSupplier5 = interceptorProviderSupplier5;
            interceptorSupplier6 = interceptorProviderSupplier6;
            // Loads the API class by name through the context class loader without initializing
            // it. A missing class surfaces as a ClassNotFoundException, rethrown below.
            types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", false, contextClassLoader), Object.class});
        } catch (Throwable undeclared$) {
            // rethrow$ throws the original throwable unwrapped, so checked exceptions escape a
            // constructor that declares none.
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "gRlodwy0cizWkshVaCXBtNg3iVI";
    }

    public Object get() {
        return this;
    }

    /**
     * Resolution runs in this order: provider, child creational context, service, then the five
     * interceptors. The interceptors are passed to the subclass in supplier order two through six,
     * and that order must match the subclass constructor's parameters.
     */
    private PolarisCatalogPolicyApi doCreate(CreationalContext ctx) {
        Object provider = providerSupplier.get();
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
        Object service = ((InjectableReferenceProvider) provider).get(childContext);
        Object interceptor2 = interceptorSupplier2.get();
        Object interceptor3 = interceptorSupplier3.get();
        Object interceptor4 = interceptorSupplier4.get();
        Object interceptor5 = interceptorSupplier5.get();
        Object interceptor6 = interceptorSupplier6.get();
        PolarisCatalogPolicyApi api = new PolarisCatalogPolicyApi_Subclass((PolarisCatalogPolicyApiService) service, ctx, (InjectableInterceptor) interceptor2, (InjectableInterceptor) interceptor3, (InjectableInterceptor) interceptor4, (InjectableInterceptor) interceptor5, (InjectableInterceptor) interceptor6);

        ((PolarisCatalogPolicyApi_Subclass) api).arc$markConstructed();
        return api;
    }

    /**
     * RuntimeExceptions pass through unchanged, and checked exceptions are wrapped in
     * CreationException, so callers see only unchecked failures.
     */
    public PolarisCatalogPolicyApi create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The ctx argument is ignored. A fresh CreationalContextImpl for this bean goes to the active
     * Singleton context, which returns the existing instance or creates one.
     */
    public PolarisCatalogPolicyApi get(CreationalContext ctx) {
        ArcContainer container = Arc.container();
        CreationalContextImpl impl = new CreationalContextImpl((Contextual) this);
        return (PolarisCatalogPolicyApi) ((Context) container.getActiveContext(Singleton.class)).get((Contextual) this, impl);
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return PolarisCatalogPolicyApi.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, even a different object or
     * class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "gRlodwy0cizWkshVaCXBtNg3iVI".equals(((InjectableBean) other).getIdentifier()) : false;
        }
    }

    /**
     * A constant hash keeps hashCode consistent with equals, because beans that compare equal
     * share the identifier.
     */
    public int hashCode() {
        return -174475783;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
