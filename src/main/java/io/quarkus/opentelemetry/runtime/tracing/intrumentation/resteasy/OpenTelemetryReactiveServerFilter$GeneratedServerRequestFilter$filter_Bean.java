/*
 * Describes to ArC the singleton request-filter adapter, exposed as its own class, as
 * ContainerRequestFilter and as Object. get() asks the container's active Singleton context for
 * the instance. create() builds one by first resolving the OpenTelemetryReactiveServerFilter
 * delegate through injectProviderSupplier1 and then passing it to the adapter's constructor. As
 * with the other beans here, identity is a single identifier string compared by equals().
 */
package io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Supplies the provider for the adapter's only constructor argument, the delegate filter;
     * doCreate reads it on each creation.
     */
    private final Supplier injectProviderSupplier1;

    public OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Class.forName with initialize set to false only loads the two named types; a failure
            // such as ClassNotFoundException leaves the constructor through rethrow unchanged.
            Set types = (Set) (Set) Sets.of((Object[]) new Object[] { Class.forName(
                    (String) ("io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter"),
                    (boolean) false,
                    (ClassLoader) cl),
                    (Object) Class.forName((String) ("jakarta.ws.rs.container.ContainerRequestFilter"), (boolean) false, (ClassLoader) cl),
                    (Object) Object.class });
            this.types = types;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "zyeIyypkloPG3hEGTgc98GAXiQo";
    }

    @Override
    public Object get() {
        // Returns itself so this bean can be passed as a Supplier, the form the bean constructors
        // here accept.
        return this;
    }

    @Override
    public io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter create(
            CreationalContext targetCtx) {
        try {
            // Runtime exceptions propagate as thrown; checked ones are wrapped in
            // CreationException.
            return (io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter) doCreate(targetCtx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter doCreate(
            CreationalContext pCtx) {
        // The delegate has to be resolved before the adapter can be built, since the adapter's
        // constructor takes it.
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The delegate is requested under a child of pCtx, so whatever its creation records stays
        // attached to this bean's creational context.
        io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter delegate1 = (io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter) provider1
                .get(CreationalContextImpl.child((InjectableReferenceProvider) provider1, (CreationalContext) pCtx));
        return new io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter(
                delegate1);
    }

    @Override
    public io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter get(
            CreationalContext creationalContext) {
        // Leaves caching to the Singleton context, which returns its stored instance if there is
        // one and otherwise creates one through this bean's create; the fresh
        // CreationalContextImpl is used only in that case.
        return (io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter) Arc
                .container().getActiveContext((Class) Singleton.class)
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
        return OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares identifiers only, so any InjectableBean with the same identifier is
        // equal regardless of class.
        return (this == other) ? true
                : ((other == null) ? false
                        : ((other instanceof InjectableBean)
                                ? "zyeIyypkloPG3hEGTgc98GAXiQo".equals(((InjectableBean) other).getIdentifier())
                                : false));
    }

    @Override
    public int hashCode() {
        // Fixed for every instance, which agrees with equals because all instances share the same
        // identifier.
        return -1315529655;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
