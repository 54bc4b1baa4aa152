/*
 * Registers NoOpRateLimiter with the ArC container as an application-scoped bean. Callers can find
 * it as NoOpRateLimiter, RateLimiter or Object, under Any and an Identifier of "no-op".
 * get(CreationalContext) returns a lazily built client proxy, and create builds the real object
 * with its no-argument constructor, with nothing injected. Equality follows the fixed identifier.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class NoOpRateLimiter_Bean implements InjectableBean, Supplier {

    private final Set qualifiers;
    private final Set types;
    /**
     * Read once into a local in proxy(), so the check and the return use one reference.
     */
    private volatile NoOpRateLimiter_ClientProxy proxy;

    private NoOpRateLimiter_ClientProxy proxy() {
        NoOpRateLimiter_ClientProxy v = proxy;
        if (v == null) {
            // This string must match getIdentifier, because the proxy finds this bean in the
            // container by it.
            v = new NoOpRateLimiter_ClientProxy("ZtZvQKsawj-l5VkFfLYBb2GKvnU");
            proxy = v;
        }
        return v;
    }

    /**
     * Only the type and qualifier sets are prepared; a missing class on the context loader ends
     * construction through rethrow.
     */
    public NoOpRateLimiter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Lists RateLimiter among the types, so injection points asking for RateLimiter with
            // the "no-op" identifier can resolve to this bean.
            types = Sets.of(Class.forName("org.apache.polaris.service.ratelimiter.NoOpRateLimiter", false, classLoader), Object.class, Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, classLoader));
            qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("no-op"));
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    public String getIdentifier() {
        return "ZtZvQKsawj-l5VkFfLYBb2GKvnU";
    }

    public Object get() {
        return this;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public Class getBeanClass() {
        return NoOpRateLimiter.class;
    }

    /**
     * Runtime exceptions from doCreate pass through as they are, and other checked exceptions
     * become CreationException.
     */
    public NoOpRateLimiter create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception throwable) {
                if (throwable instanceof RuntimeException) {
                    throw throwable;
                }

                throw new CreationException(throwable);
            }
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    /**
     * Returns the shared proxy, not a fresh limiter; the context argument plays no part.
     */
    public NoOpRateLimiter get(CreationalContext creationalContext) {
        NoOpRateLimiter result = proxy();
        return result;
    }

    /**
     * The constructor takes no arguments, so no child creational contexts are needed.
     */
    private NoOpRateLimiter doCreate(CreationalContext creationalContext) {
        NoOpRateLimiter instance = new NoOpRateLimiter();
        return instance;
    }

    /**
     * A fixed hash, which is consistent with an equals that compares identifiers only.
     */
    public int hashCode() {
        return 1361108686;
    }

    /**
     * Any InjectableBean whose identifier matches counts as equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof InjectableBean)) {
            return false;
        } else {
            String id = ((InjectableBean) obj).getIdentifier();
            return "ZtZvQKsawj-l5VkFfLYBb2GKvnU".equals(id);
        }
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
