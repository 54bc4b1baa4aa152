/*
 * Describes to ArC the singleton OpenTelemetryReactiveServerFilter itself, exposed as that class
 * and as Object. create() just calls the no-argument constructor. get() hands lookups to the
 * active Singleton context, which holds the one instance. This bean provides the type that the
 * adapter filter in this package takes as its delegate.
 */
package io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy;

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

public class OpenTelemetryReactiveServerFilter_Bean implements InjectableBean, Supplier {

    private final Set types;

    public OpenTelemetryReactiveServerFilter_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The order of entries makes no difference in the set; the filter class is loaded by
            // name through the context class loader without being initialized, and any failure
            // escapes through rethrow.
            Set types = (Set) (Set) Sets.of(
                    (Object[]) new Object[] { (Object) Object.class, (Object) Class.forName(
                            (String) ("io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter"),
                            (boolean) false, (ClassLoader) cl) });
            this.types = types;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "GIe8p-UJiDC2pWbwfwQXJIzs3SA";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter create(
            CreationalContext targetCtx) {
        try {
            // Unchecked exceptions pass through unchanged; checked ones become CreationException.
            return (io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter) doCreate(targetCtx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter doCreate(
            CreationalContext pCtx) {
        // pCtx is not used: the filter is built with its no-argument constructor and nothing is
        // injected here.
        return new io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter();
    }

    @Override
    public io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter get(
            CreationalContext creationalContext) {
        // Each call makes a new CreationalContextImpl, but the Singleton context uses it only when
        // no instance exists yet, so repeated lookups return the same filter.
        return (io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter) Arc.container()
                .getActiveContext((Class) Singleton.class)
                .get((Contextual) this, (CreationalContext) new CreationalContextImpl((Contextual) this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return OpenTelemetryReactiveServerFilter.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any InjectableBean that reports the same identifier, whatever its class.
        return (this == other) ? true
                : ((other == null) ? false
                        : ((other instanceof InjectableBean)
                                ? "GIe8p-UJiDC2pWbwfwQXJIzs3SA".equals(((InjectableBean) other).getIdentifier())
                                : false));
    }

    @Override
    public int hashCode() {
        // Constant for every instance of this class, in line with equals.
        return -240399420;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked ClassNotFoundException from the constructor escape
        // without being wrapped or declared.
        throw (T) thrown;
    }
}
