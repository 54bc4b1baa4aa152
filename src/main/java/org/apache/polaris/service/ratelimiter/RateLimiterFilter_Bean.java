/*
 * Registers RateLimiterFilter with the Quarkus ArC container as an application-scoped bean whose
 * types are RateLimiterFilter, ContainerRequestFilter and Object. Injection requests get one
 * shared client proxy from get(CreationalContext). create builds the real filter from a rate
 * limiter and an event listener, taken from the two provider suppliers in that order.
 * getIdentifier, equals and the proxy lookup all use the same identifier string, so they must
 * change together.
 */
package org.apache.polaris.service.ratelimiter;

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

import org.apache.polaris.service.events.PolarisEventListener;

public class RateLimiterFilter_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Holds the proxy once it is first built; volatile so that a proxy written by one thread is
     * visible to the others.
     */
    private volatile RateLimiterFilter_ClientProxy proxy;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;

    /**
     * Builds the proxy on the first call and returns the cached one after that. The proxy gets
     * this bean's identifier so that it can find this bean in the container again.
     */
    private RateLimiterFilter_ClientProxy proxy() {
        RateLimiterFilter_ClientProxy p = proxy;
        if (p == null) {
            p = new RateLimiterFilter_ClientProxy("kS_MphoWcZiKNyJ94LsjQ57HyXE");
            proxy = p;
        }
        return p;
    }

    public RateLimiterFilter_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Passing false to Class.forName loads each type through the context class loader
            // without running its static initializers. Injection points are matched against this
            // set.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.ratelimiter.RateLimiterFilter", false, cl),
                    Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, cl), Object.class);
        } catch (Throwable t) {
            // rethrow$ throws t itself, so a ClassNotFoundException or any other failure leaves
            // the constructor unchanged. The throw keyword here only marks the path as ending.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "kS_MphoWcZiKNyJ94LsjQ57HyXE";
    }

    public Object get() {
        return this;
    }

    /**
     * Gets the rate limiter first and then the event listener, each from its provider under a
     * child of the given creational context, so anything created for them is tracked with this
     * filter. Each cast throws ClassCastException if a provider yields an object of another type.
     */
    private RateLimiterFilter doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider rateLimiterProvider = ((InjectableReferenceProvider) this.injectProviderSupplier1.get());
        CreationalContext rateLimiterContext = CreationalContextImpl.child((InjectableReferenceProvider) rateLimiterProvider, creationalContext);
        Object rateLimiter = rateLimiterProvider.get(rateLimiterContext);
        InjectableReferenceProvider eventListenerProvider = ((InjectableReferenceProvider) this.injectProviderSupplier2.get());
        CreationalContext eventListenerContext = CreationalContextImpl.child((InjectableReferenceProvider) eventListenerProvider, creationalContext);
        Object polarisEventListener = eventListenerProvider.get(eventListenerContext);
        return new RateLimiterFilter((RateLimiter) rateLimiter, (PolarisEventListener) polarisEventListener);
    }

    /**
     * Runtime exceptions pass through unchanged; any checked exception is wrapped in
     * CreationException.
     */
    public RateLimiterFilter create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException((Throwable) e);
        }
    }

    /**
     * Returns the shared proxy rather than a new filter. The proxy resolves the real instance from
     * the application context only when one of its methods is called.
     */
    public RateLimiterFilter get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Returns true so that the container uses the value from getPriority.
     */
    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 5000;
    }

    public Class getBeanClass() {
        return RateLimiterFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "kS_MphoWcZiKNyJ94LsjQ57HyXE".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    /**
     * A constant, so any two beans that are equal by identifier hash alike.
     */
    public int hashCode() {
        return -898175911;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
