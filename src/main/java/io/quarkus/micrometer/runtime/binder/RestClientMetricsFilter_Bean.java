/*
 * Exposes RestClientMetricsFilter to ArC as a singleton bean injectable as
 * RestClientMetricsFilter, ClientResponseFilter, ClientRequestFilter or Object. get delegates to
 * the active Singleton context, and creation runs create and then doCreate. doCreate resolves an
 * HttpBinderConfiguration from the injection-point supplier in a child of the caller's context and
 * passes it to the RestClientMetricsFilter constructor. Equality and hashing rest on a fixed
 * identifier and a constant hash.
 */
package io.quarkus.micrometer.runtime.binder;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC bean implementation generated from @Singleton bean declaration:
 *
 * <pre> RestClientMetricsFilter </pre>
 */
public class RestClientMetricsFilter_Bean implements InjectableBean, Supplier {

    // InjectableBean
    private final Set types;

    /**
     * Kept exactly as passed in; it must yield an InjectableReferenceProvider whose value is an
     * HttpBinderConfiguration, or the cast in doCreate fails.
     */
    private final Supplier injectionPointSupplier;

    public RestClientMetricsFilter_Bean(Supplier injectionPointSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectionPointSupplier = injectionPointSupplier;
            // Classes load without initialization through the context class loader; a missing
            // class ends construction through rethrow.
            types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.binder.RestClientMetricsFilter", false, cl), Class.forName("jakarta.ws.rs.client.ClientResponseFilter", false, cl), Class.forName("jakarta.ws.rs.client.ClientRequestFilter", false, cl), Object.class);
        } catch (ClassNotFoundException e) {
            // The ClassNotFoundException escapes unwrapped even though the constructor declares no
            // checked exceptions.
            throw rethrow(e);
        }
    }

    // InjectableBean
    @Override
    public String getIdentifier() {
        return "vRdDZbusD5qRiacWKAoYXqVa0Qw";
    }

    @Override
    public Object get() {
        return this;
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RestClientMetricsFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private RestClientMetricsFilter doCreate(CreationalContext<RestClientMetricsFilter> creationalContext) {
        InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider) injectionPointSupplier.get();
        // A child of the caller's context ties any dependents of the configuration lookup to the
        // filter being created.
        CreationalContext ctx2 = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        HttpBinderConfiguration httpBinderConfiguration2 = (HttpBinderConfiguration) injectionPointProvider.get(ctx2);
        HttpBinderConfiguration httpBinderConfigurationParam = httpBinderConfiguration2;
        // The filter is built with a plain constructor call, so constructor injection is the only
        // way this bean receives HttpBinderConfiguration.
        return new RestClientMetricsFilter(httpBinderConfigurationParam);
    }

    @SuppressWarnings("all")
    @Override
    public RestClientMetricsFilter create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime failures keep their own type; checked ones become a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public RestClientMetricsFilter get(CreationalContext creationalContext) {
        ArcContainer arc = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The caller's creationalContext is ignored; the Singleton context receives a new context
        // owned by this bean and returns the shared instance.
        RestClientMetricsFilter bean = (RestClientMetricsFilter) arc.getActiveContext(Singleton.class).get(this, ctx);
        return bean;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Two beans are equal when their identifiers match, regardless of class.
                    return "vRdDZbusD5qRiacWKAoYXqVa0Qw".equals(((InjectableBean) other).getIdentifier());
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return 1966556722;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
