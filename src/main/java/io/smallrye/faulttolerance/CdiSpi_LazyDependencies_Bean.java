/*
 * Registers CdiSpi.LazyDependencies as a Singleton-scoped bean with the Arc container and creates
 * it by field injection. The constructor keeps three provider suppliers and loads the advertised
 * types with the context class loader. When the Singleton context needs an instance, it calls
 * create, which runs doCreate. doCreate builds an empty LazyDependencies and then sets enablement,
 * executorHolder and metricsProvider in that order, each from its own provider. A failure at any
 * step abandons the partly filled object, so no half-injected instance is returned.
 */
package io.smallrye.faulttolerance;

public class CdiSpi_LazyDependencies_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;
    private final java.util.function.Supplier injectProviderSupplier2;
    private final java.util.function.Supplier injectProviderSupplier1;
    private final java.util.function.Supplier injectProviderSupplier3;

    /**
     * The parameter order matches the supplier numbers, not the field declaration order above;
     * supplier 1 feeds enablement, 2 feeds executorHolder and 3 feeds metricsProvider.
     */
    public CdiSpi_LazyDependencies_Bean(java.util.function.Supplier injectProviderSupplier1, java.util.function.Supplier injectProviderSupplier2, java.util.function.Supplier injectProviderSupplier3) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            // Nested types are named by their binary form with "$", which Class.forName requires;
            // initialize=false keeps their static initialisers from running here.
            types = io.quarkus.arc.impl.Sets.of(
                    Class.forName("io.smallrye.faulttolerance.CdiSpi$LazyDependencies", false, contextClassLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BuilderLazyDependencies", false, contextClassLoader));
        } catch (Throwable th) {
            // Class-loading failures propagate unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "YuKhFQ6MR9ALhtLMNnZNxctL2z0";
    }

    @Override
    public Object get() {
        return this;
    }

    private io.smallrye.faulttolerance.CdiSpi.LazyDependencies doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            io.smallrye.faulttolerance.CdiSpi.LazyDependencies dependencies = new io.smallrye.faulttolerance.CdiSpi.LazyDependencies();
            try {
                io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier1.get();
                // Each lookup uses a child of the caller's creational context, so the dependency's
                // creation is recorded under this instance's creation.
                java.lang.Object instance = ((io.quarkus.arc.InjectableReferenceProvider) provider).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext));
                dependencies.enablement = (io.smallrye.faulttolerance.Enablement) instance;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.smallrye.faulttolerance.Enablement io.smallrye.faulttolerance.CdiSpi$LazyDependencies.enablement", e);
            }
            try {
                io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier2.get();
                java.lang.Object instance = ((io.quarkus.arc.InjectableReferenceProvider) provider).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext));
                // The cast assumes the second provider yields an ExecutorHolder; any other type
                // raises ClassCastException, which the catch here wraps.
                dependencies.executorHolder = (io.smallrye.faulttolerance.ExecutorHolder) instance;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.smallrye.faulttolerance.ExecutorHolder io.smallrye.faulttolerance.CdiSpi$LazyDependencies.executorHolder", e);
            }
            try {
                io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier3.get();
                java.lang.Object instance = ((io.quarkus.arc.InjectableReferenceProvider) provider).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext));
                // This is the last field set; the object is returned only after all three
                // assignments succeed.
                dependencies.metricsProvider = (io.smallrye.faulttolerance.core.metrics.MetricsProvider) instance;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.smallrye.faulttolerance.core.metrics.MetricsProvider io.smallrye.faulttolerance.CdiSpi$LazyDependencies.metricsProvider", e);
            }
            return dependencies;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public io.smallrye.faulttolerance.CdiSpi.LazyDependencies create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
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
    public io.smallrye.faulttolerance.CdiSpi.LazyDependencies get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The caller's creational context is not used; a new one is made for this bean, and the
        // Singleton context returns its stored instance or creates one.
        jakarta.enterprise.context.spi.Contextual contextual = this;
        return (io.smallrye.faulttolerance.CdiSpi.LazyDependencies) io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(contextual, new io.quarkus.arc.impl.CreationalContextImpl(contextual));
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
        return io.smallrye.faulttolerance.CdiSpi.LazyDependencies.class;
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
            return "YuKhFQ6MR9ALhtLMNnZNxctL2z0".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1244002505;
    }

    @Override
    public String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    /**
     * The unchecked cast throws the original throwable without declaring checked types, so callers
     * write "throw rethrow(th)" and nothing is returned.
     */
    private static <U extends Throwable> RuntimeException rethrow(Throwable t) throws U {
        throw (U) t;
    }
}
