/*
 * Describes the application-scoped ClaimsLocator bean to the ArC container: its identifier, bean
 * types, scope and bean class, how to build the real instance, and what to hand to injection
 * points. create builds a fresh ClaimsLocator. get(CreationalContext) returns one lazily built
 * ClaimsLocator_ClientProxy, which looks this bean up again by the same identifier and forwards
 * each call to the current contextual instance. The constructor fixes the types set, and getTypes
 * returns it.
 */
package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ClaimsLocator_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Cached client proxy; volatile so that a thread reading a non-null value sees a fully
     * constructed proxy.
     */
    private volatile ClaimsLocator_ClientProxy proxy;

    private ClaimsLocator_ClientProxy proxy() {
        ClaimsLocator_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The string passed here must match getIdentifier, because the proxy resolves its bean
            // by it.
            proxy = new ClaimsLocator_ClientProxy("E4sW5ZwRtFzcZ8UD8nhS785gEko");
            this.proxy = proxy;
        }
        return proxy;
    }

    public ClaimsLocator_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Object[] typeArray = new Object[2];
            // Passing false loads the type through the thread context class loader without running
            // its static initializers. A ClassNotFoundException is rethrown unchanged by the catch
            // below.
            typeArray[0] = Class.forName("org.apache.polaris.service.auth.external.mapping.ClaimsLocator", false, contextClassLoader);
            typeArray[1] = Object.class;
            this.types = Sets.of(typeArray);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "E4sW5ZwRtFzcZ8UD8nhS785gEko";
    }

    /**
     * The Supplier view returns this bean descriptor itself, not a ClaimsLocator.
     */
    public Object get() {
        return this;
    }

    private ClaimsLocator doCreate(CreationalContext creationalContext) {
        return new ClaimsLocator();
    }

    public ClaimsLocator create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw exception;
                } else {
                    throw (Throwable)(new CreationException(exception));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ClaimsLocator get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ClaimsLocator.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean reporting the same identifier
     * is equal. The fixed hashCode keeps equal beans hashing alike.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "E4sW5ZwRtFzcZ8UD8nhS785gEko".equals(((InjectableBean)obj).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -1698420486;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
