/*
 * Makes LoggingConfiguration injectable as a synthetic bean whose object comes from the config
 * mapping. Each call to get builds a new object. doCreate resolves the InjectionPoint being
 * served, packs it together with params (prefix "polaris.log" and the mapping type) into a
 * SyntheticCreationalContext, and hands that to a ConfigMappingCreator, which returns the mapping.
 * get then ties the result to the caller's creational context when that context has dependents.
 */
package org.apache.polaris.service.logging;

public class LoggingConfiguration__OXftNZ_dNFSIFHL9oYD32GkOow_Synthetic_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    /**
     * Supplies an InjectionPointProvider, which yields the injection point currently being
     * satisfied.
     */
    private final java.util.function.Supplier injectProviderSupplier;

    /**
     * Creation parameters read by the creator: the config prefix and the mapping interface.
     */
    private final java.util.Map params;

    private final java.util.Set types;

    public LoggingConfiguration__OXftNZ_dNFSIFHL9oYD32GkOow_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = (java.util.function.Supplier) new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.InjectionPointProvider());
            // The bean can be injected as LoggingConfiguration or as Object.
            this.types = io.quarkus.arc.impl.Sets.of( java.lang.Class.forName("org.apache.polaris.service.logging.LoggingConfiguration", false, cl) , java.lang.Object.class );
            java.util.Map paramsMap = new java.util.HashMap();
            paramsMap.put("prefix", "polaris.log");
            paramsMap.put("type", java.lang.Class.forName("org.apache.polaris.service.logging.LoggingConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = paramsMap;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public java.lang.String getIdentifier() {
        // Also used in the error messages below, so a failure names this bean.
        return "-OXftNZ-dNFSIFHL9oYD32GkOow";
    }

    public java.lang.Object get() {
        return this;
    }

    private LoggingConfiguration doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            java.util.Map injectionValues = new java.util.HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // InjectionPoint
            try {
                // The value is stored under the InjectionPoint type with no qualifiers (null), the
                // key under which the synthetic context looks it up.
                java.lang.reflect.Type injectionpoint = (java.lang.reflect.Type) java.lang.Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers(injectionpoint, null);
                java.lang.Object provider = injectProviderSupplier.get();
                io.quarkus.arc.InjectableReferenceProvider ref = (io.quarkus.arc.InjectableReferenceProvider) provider;
                // A child of the given context, so anything dependent made while resolving the
                // injection point is released with it.
                io.quarkus.arc.impl.CreationalContextImpl childCreationalContext0 = io.quarkus.arc.impl.CreationalContextImpl.child(ref, creationalContext);
                java.lang.Object injectionValue0 = ref.get(childCreationalContext0);
                injectionValues.put(typeAndQualifiers, injectionValue0);
            } catch (RuntimeException e) {
                // Wraps a failure to resolve the injection point with the bean identifier.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + "-OXftNZ-dNFSIFHL9oYD32GkOow", e);
            }
            java.util.Map params = this.params;
            // Bundles the creational context, params and injected values for the creator.
            io.quarkus.arc.SyntheticCreationalContext ctx = new io.quarkus.arc.impl.SyntheticCreationalContextImpl(creationalContext, params, injectionValues);
            try {
                return createSynthetic(ctx);
            } catch (Exception e) {
                throw new jakarta.enterprise.inject.CreationException("Error creating synthetic bean [" + "-OXftNZ-dNFSIFHL9oYD32GkOow" + "]: " + e.toString(), e);
            }
        } catch (Throwable t) {
            // Passes the CreationException or any other throwable on unchanged.
            throw rethrow$(t);
        }
    }

    private LoggingConfiguration createSynthetic(io.quarkus.arc.SyntheticCreationalContext ctx) {
        // A new creator on each call; it builds the mapping from the params in ctx.
        io.quarkus.arc.BeanCreator bc = new io.quarkus.arc.runtime.ConfigMappingCreator();
        return (LoggingConfiguration) bc.create(ctx);
    }

    public LoggingConfiguration create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Lets the wrapped failures from doCreate through as they are.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    public LoggingConfiguration get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        LoggingConfiguration result = create(creationalContext);
        // When no dependents were recorded, there is nothing to tie to the caller and the new
        // object is returned at once.
        if (!((io.quarkus.arc.impl.CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return result;
        }
        // Records the result with its parent creational context so it is released along with it.
        io.quarkus.arc.impl.CreationalContextImpl.addDependencyToParent(this, result, creationalContext);
        return result;
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getBeanClass() {
        return LoggingConfiguration.class;
    }

    /**
     * The implementation class reported is the interface itself.
     */
    public java.lang.Class getImplementationClass() {
        return LoggingConfiguration.class;
    }

    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof io.quarkus.arc.InjectableBean) {
            return "-OXftNZ-dNFSIFHL9oYD32GkOow".equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -2077215618;
    }

    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows the given throwable as is, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
