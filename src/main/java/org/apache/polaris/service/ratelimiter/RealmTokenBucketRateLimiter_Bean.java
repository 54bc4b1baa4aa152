/*
 * Registers RealmTokenBucketRateLimiter with ArC as a request-scoped bean whose types are
 * RateLimiter, RealmTokenBucketRateLimiter and Object, qualified with @Any and
 * @Identifier("default"). get hands out one shared client proxy. create builds a limiter from a
 * token bucket factory and a realm context, supplied by the two providers in that order. The
 * identifier string used by getIdentifier, equals and the proxy must stay the same everywhere.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any.Literal;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;

public class RealmTokenBucketRateLimiter_Bean implements InjectableBean, Supplier {
    private final Set types;

    private final Set qualifiers;

    /**
     * Holds the proxy once it is first built; volatile so that other threads see the stored proxy.
     */
    private volatile RealmTokenBucketRateLimiter_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    /**
     * Builds the proxy on the first call and reuses it afterwards; the identifier lets the proxy
     * find this bean.
     */
    private RealmTokenBucketRateLimiter_ClientProxy proxy() {
        RealmTokenBucketRateLimiter_ClientProxy p = proxy;
        if (p == null) {
            p = new RealmTokenBucketRateLimiter_ClientProxy("wRPCeCCaL7RuFoQRt1wu0bN68Qw");
            proxy = p;
        }
        return p;
    }

    public RealmTokenBucketRateLimiter_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Loads the types through the context class loader without initializing them.
            // RateLimiter is among them, so injection points of that interface can resolve to this
            // bean.
            this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, cl),
                    Class.forName("org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter", false, cl));
            // Injection points that ask for @Any, or for @Identifier("default"), can select this
            // bean.
            this.qualifiers = Sets.of(Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
        } catch (Throwable t) {
            // rethrow$ throws t itself, so failures from Class.forName leave the constructor
            // unchanged.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "wRPCeCCaL7RuFoQRt1wu0bN68Qw";
    }

    public Object get() {
        return this;
    }

    /**
     * Gets the token bucket factory first and then the realm context, each under a child of the
     * given creational context so that their dependents are tracked with this limiter. A provider
     * that returns another type makes the cast throw ClassCastException.
     */
    private RealmTokenBucketRateLimiter doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider tokenBucketFactoryProvider = ((InjectableReferenceProvider) this.injectProviderSupplier1.get());
        CreationalContext tokenBucketFactoryContext = CreationalContextImpl.child((InjectableReferenceProvider) tokenBucketFactoryProvider, creationalContext);
        Object tokenBucketFactory = tokenBucketFactoryProvider.get(tokenBucketFactoryContext);
        InjectableReferenceProvider realmContextProvider = ((InjectableReferenceProvider) this.injectProviderSupplier2.get());
        CreationalContext realmContextContext = CreationalContextImpl.child((InjectableReferenceProvider) realmContextProvider, creationalContext);
        Object realmContext = realmContextProvider.get(realmContextContext);
        return new RealmTokenBucketRateLimiter((TokenBucketFactory) tokenBucketFactory, (RealmContext) realmContext);
    }

    /**
     * Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
     */
    public RealmTokenBucketRateLimiter create(CreationalContext creationalContext) {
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
     * Returns the shared proxy, not a new limiter; the proxy finds the active request's instance
     * on each call.
     */
    public RealmTokenBucketRateLimiter get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * Request scope gives each request its own limiter, built with whatever realm context the
     * provider yields at that time.
     */
    public Class getScope() {
        return RequestScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return RealmTokenBucketRateLimiter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality rests only on the identifier, so any bean reporting the same identifier is equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "wRPCeCCaL7RuFoQRt1wu0bN68Qw".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    /**
     * A constant, so equal beans always share a hash code.
     */
    public int hashCode() {
        return -395271641;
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
