/*
 * Describes TracerProducer to the Arc container as a Singleton bean with the types TracerProducer
 * and Object. get(CreationalContext) goes through the active Singleton context, while create
 * builds the instance with the no-argument constructor and wraps any checked failure in a
 * CreationException. Equality and hashing rest on a fixed identifier.
 */
package io.quarkus.opentelemetry.runtime.tracing.cdi;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class TracerProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public TracerProducer_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false for initialize loads each type through the context class loader
            // without running static initializers; a missing class is rethrown as it is by
            // rethrow$.
            this.types = Sets.of(new Class[] {
                    Class.forName("io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer", false, contextClassLoader),
                    Object.class });
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "2epcujHzRMkd8J1ah1AQRbGiLw4";
    }

    public Object get() {
        return this;
    }

    private TracerProducer doCreate(CreationalContext context) {
        // No injection happens here, and the passed context is not used.
        return new TracerProducer();
    }

    public TracerProducer create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * A fresh CreationalContextImpl for this bean is passed in place of the caller's context.
     */
    public TracerProducer get(CreationalContext context) {
        return (TracerProducer) Arc.container()
            .getActiveContext(Singleton.class)
            .get((Contextual) this, new CreationalContextImpl((Contextual) this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return TracerProducer.class;
    }

    /**
     * Always reports the bean as active.
     */
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "2epcujHzRMkd8J1ah1AQRbGiLw4".equals(
                ((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        return 2014755003;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, and the return type lets callers write
        // throw rethrow$(e).
        throw (T) thrown;
    }
}
