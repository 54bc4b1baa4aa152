/*
 * Registers CdiSpi.EagerDependencies as a Singleton-scoped bean with the Arc container. The
 * constructor stores one provider supplier and loads the bean's type set by name.
 * get(CreationalContext) asks the active Singleton context for the instance, and that context
 * calls create when it has none yet. create runs doCreate, which builds an empty EagerDependencies
 * and then fills its cbMaintenance field from the provider. Equality rests only on the identifier
 * string.
 */
package io.smallrye.faulttolerance;

public class CdiSpi_EagerDependencies_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;
    private final java.util.function.Supplier injectProviderSupplier1;

    public CdiSpi_EagerDependencies_Bean(java.util.function.Supplier injectProviderSupplier1) {
        try {
            // Loading with initialize=false runs no static initialisers, and the context class
            // loader is used instead of this class's own loader.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            types = io.quarkus.arc.impl.Sets.of(
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BuilderEagerDependencies", false, contextClassLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.CdiSpi$EagerDependencies", false, contextClassLoader));
        } catch (Throwable th) {
            // Any failure, including a missing class, leaves unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "-7CvDHxHH-04zf_ekXZ3lbxUqNc";
    }

    @Override
    public Object get() {
        return this;
    }

    private io.smallrye.faulttolerance.CdiSpi.EagerDependencies doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            io.smallrye.faulttolerance.CdiSpi.EagerDependencies dependencies = new io.smallrye.faulttolerance.CdiSpi.EagerDependencies();
            try {
                io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier1.get();
                // The dependency is requested under a child of the caller's creational context,
                // not a new root one.
                java.lang.Object instance = ((io.quarkus.arc.InjectableReferenceProvider) provider).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext));
                dependencies.cbMaintenance = (io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl) instance;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl io.smallrye.faulttolerance.CdiSpi$EagerDependencies.cbMaintenance", e);
            }
            return dependencies;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public io.smallrye.faulttolerance.CdiSpi.EagerDependencies create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // RuntimeExceptions propagate as they are, other Exceptions become CreationException, and
        // Errors skip this catch and go straight to rethrow.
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
    public io.smallrye.faulttolerance.CdiSpi.EagerDependencies get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        jakarta.enterprise.context.spi.Contextual contextual = this;
        return (io.smallrye.faulttolerance.CdiSpi.EagerDependencies) io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(contextual, new io.quarkus.arc.impl.CreationalContextImpl(contextual));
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
        return io.smallrye.faulttolerance.CdiSpi.EagerDependencies.class;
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
            // Any InjectableBean that reports the same identifier counts as equal, even a
            // different object; the constant hashCode keeps such beans hashing alike.
            return "-7CvDHxHH-04zf_ekXZ3lbxUqNc".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1948465375;
    }

    @Override
    public String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    /**
     * The unchecked cast lets checked exceptions escape without a throws clause; the
     * RuntimeException return type only allows the "throw rethrow(th)" form, and nothing is ever
     * returned.
     */
    private static <U extends Throwable> RuntimeException rethrow(Throwable t) throws U {
        throw (U) t;
    }
}
