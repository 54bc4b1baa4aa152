/*
 * Describes the application-scoped LoggingMDCFilter bean to the ArC container, including its
 * ContainerRequestFilter type and a priority. A request for the bean returns one lazily built
 * client proxy. doCreate builds the real instance with the no-argument constructor and then sets
 * its loggingConfiguration field from a provider that serves that field's injection point. equals
 * compares only the identifier string.
 */
package org.apache.polaris.service.logging;

public class LoggingMDCFilter_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;

    /**
     * Cached client proxy; volatile, so a proxy stored by one thread is visible to the others.
     */
    private volatile org.apache.polaris.service.logging.LoggingMDCFilter_ClientProxy proxy;

    private final java.util.function.Supplier injectProviderSupplier;

    /**
     * Lazy build; racing threads may each make a proxy, and the last write stays in the field.
     */
    private org.apache.polaris.service.logging.LoggingMDCFilter_ClientProxy proxy() {
        org.apache.polaris.service.logging.LoggingMDCFilter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy looks the bean up by this identifier, so it must equal getIdentifier().
            proxy = new org.apache.polaris.service.logging.LoggingMDCFilter_ClientProxy("vXWsJvBOc_e8qHhsn0VPy2mt-aQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * declaringProviderSupplier yields the provider whose value is injected into the
     * loggingConfiguration field.
     */
    public LoggingMDCFilter_Bean(java.util.function.Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The field carries only the default qualifiers.
            java.util.Set<java.lang.annotation.Annotation> qualifiers$0 = io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS;
            java.util.Set<java.lang.annotation.Annotation> paramAnnotations$0 = new java.util.HashSet(1);
            // Records @Inject as the field's annotation for the injection point description.
            paramAnnotations$0.add(jakarta.enterprise.inject.literal.InjectLiteral.INSTANCE);
            // The injection point is the loggingConfiguration field, found reflectively on
            // LoggingMDCFilter.
            java.lang.reflect.Field field = io.quarkus.arc.impl.Reflections.findField(org.apache.polaris.service.logging.LoggingMDCFilter.class, "loggingConfiguration");
            // Wraps the delegate so that, while it resolves, the current injection point is this
            // field; an InjectionPoint lookup made during that resolution sees the field.
            this.injectProviderSupplier = (java.util.function.Supplier) new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.CurrentInjectionPointProvider((io.quarkus.arc.InjectableBean)this, declaringProviderSupplier, (java.lang.reflect.Type) java.lang.Class.forName("org.apache.polaris.service.logging.LoggingConfiguration", false, cl), qualifiers$0, paramAnnotations$0, field, -1, false));
            // The bean can be injected or looked up as LoggingMDCFilter, as ContainerRequestFilter
            // or as Object.
            this.types = io.quarkus.arc.impl.Sets.of( java.lang.Class.forName("org.apache.polaris.service.logging.LoggingMDCFilter", false, cl) , java.lang.Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, cl) , java.lang.Object.class );
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public java.lang.String getIdentifier() {
        return "vXWsJvBOc_e8qHhsn0VPy2mt-aQ";
    }

    public java.lang.Object get() {
        return this;
    }

    private LoggingMDCFilter doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The field is set after construction, so the constructor itself cannot use
        // loggingConfiguration.
        LoggingMDCFilter instance = new LoggingMDCFilter();
        try {
            java.lang.Object provider = injectProviderSupplier.get();
            // A child of the given context, so a dependent LoggingConfiguration is tracked and
            // released with this bean's creational context.
            io.quarkus.arc.impl.CreationalContextImpl parent$2 = io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) provider, creationalContext);
            instance.loggingConfiguration = (LoggingConfiguration) ((io.quarkus.arc.InjectableReferenceProvider) provider).get(parent$2);
        } catch (RuntimeException e) {
            // Names the field in the message, so the failing injection can be located.
            throw new RuntimeException("Error injecting org.apache.polaris.service.logging.LoggingConfiguration org.apache.polaris.service.logging.LoggingMDCFilter.loggingConfiguration", e);
        }
        return instance;
    }

    public LoggingMDCFilter create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions are passed on as they are; checked exceptions are wrapped in a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    /**
     * Callers get the shared proxy; the filter instance itself is created in the application
     * context on the first proxied call.
     */
    public LoggingMDCFilter get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    /**
     * Reports that the bean has a priority, whose value getPriority gives.
     */
    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 901;
    }

    public java.lang.Class getBeanClass() {
        return LoggingMDCFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof io.quarkus.arc.InjectableBean) {
            return "vXWsJvBOc_e8qHhsn0VPy2mt-aQ".equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // Fixed value, so all instances of this class hash alike, which agrees with equals
        // comparing only the identifier.
        return -142614247;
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
