/*
 * Registers CircuitBreakerMaintenanceImpl as a Singleton-scoped bean with the Arc container and
 * creates it by constructor injection. doCreate obtains an ExistingCircuitBreakerNames from the
 * single provider and passes it to the implementation's constructor. The type set lets the bean be
 * matched by the API interface, the implementation class, its basic base type or Object. Instance
 * access goes through the active Singleton context, which calls create when needed.
 */
package io.smallrye.faulttolerance;

public class CircuitBreakerMaintenanceImpl_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;
    private final java.util.function.Supplier injectProviderSupplier1;

    public CircuitBreakerMaintenanceImpl_Bean(java.util.function.Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Four types are listed, so injection points typed as any of them can resolve to this
            // bean; initialize=false loads the classes without running their static initialisers.
            types = io.quarkus.arc.impl.Sets.of(
                    Class.forName("io.smallrye.faulttolerance.api.CircuitBreakerMaintenance", false, contextClassLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl", false, contextClassLoader),
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BasicCircuitBreakerMaintenanceImpl", false, contextClassLoader));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "G1C3vVdI-iO7DY97PQykr7SH4iY";
    }

    @Override
    public Object get() {
        // The Supplier view yields the bean itself.
        return this;
    }

    private io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // No per-field try wraps this lookup, so a RuntimeException from the provider surfaces
        // without an added message.
        io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier1.get();
        java.lang.Object instance = ((io.quarkus.arc.InjectableReferenceProvider) provider).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext));
        // The cast assumes the provider yields ExistingCircuitBreakerNames; any other type throws
        // ClassCastException before construction.
        return new io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl(((io.smallrye.faulttolerance.ExistingCircuitBreakerNames) instance));
    }

    @Override
    public io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // A new creational context is built for this bean, and the caller's one is ignored.
        jakarta.enterprise.context.spi.Contextual contextual = this;
        return (io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl) io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(contextual, new io.quarkus.arc.impl.CreationalContextImpl(contextual));
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof io.quarkus.arc.InjectableBean) {
            // Any InjectableBean that reports this identifier counts as equal, which matches the
            // constant hashCode.
            return "G1C3vVdI-iO7DY97PQykr7SH4iY".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -180623807;
    }

    @Override
    public String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    /**
     * Rethrows the given throwable unchanged, checked or not, without a throws clause.
     */
    private static <U extends Throwable> RuntimeException rethrow(Throwable t) throws U {
        throw (U) t;
    }
}
