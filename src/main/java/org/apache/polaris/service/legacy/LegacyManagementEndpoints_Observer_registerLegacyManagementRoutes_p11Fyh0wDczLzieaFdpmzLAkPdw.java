/*
 * Delivers ManagementInterface events to registerLegacyManagementRoutes on the application-scoped
 * LegacyManagementEndpoints instance. The constructor records the observed type and prepares a
 * provider for the method's second parameter, the config property quarkus.management.root-path.
 * notify finds or creates the bean instance in the active application context, resolves the root
 * path, calls the method with the event, then releases the dependents made for that call. When no
 * application context is active, notify returns without calling the method.
 */
package org.apache.polaris.service.legacy;

public class LegacyManagementEndpoints_Observer_registerLegacyManagementRoutes_p11Fyh0wDczLzieaFdpmzLAkPdw implements io.quarkus.arc.InjectableObserverMethod {

    /**
     * Event type this observer accepts; loaded by name in the constructor.
     */
    private final java.lang.reflect.Type observedType;

    /**
     * Yields the declaring bean, which notify uses as the Contextual key for the application
     * context.
     */
    private final java.util.function.Supplier declaringProviderSupplier;

    private final java.util.function.Supplier observerProviderSupplier;

    public LegacyManagementEndpoints_Observer_registerLegacyManagementRoutes_p11Fyh0wDczLzieaFdpmzLAkPdw(java.util.function.Supplier declaringProviderSupplier, java.util.function.Supplier beanSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Wraps the given bean supplier so the injection point provider below always sees the
            // same value.
            java.util.function.Supplier beanProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(beanSupplier);
            java.util.Set<java.lang.annotation.Annotation> qualifiers$0 = new java.util.HashSet(1);
            // The qualifier names the config key; the second argument is the marker for "no
            // default value given".
            qualifiers$0.add(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("quarkus.management.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            java.util.Set<java.lang.annotation.Annotation> paramAnnotations$0 = new java.util.HashSet(1);
            paramAnnotations$0.add(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("quarkus.management.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Provider for parameter index 1, the String root path, described by the method found
            // reflectively on LegacyManagementEndpoints.
            observerProviderSupplier = (java.util.function.Supplier) new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.CurrentInjectionPointProvider(null, beanProviderSupplier, java.lang.String.class, qualifiers$0, paramAnnotations$0, io.quarkus.arc.impl.Reflections.findMethod(org.apache.polaris.service.legacy.LegacyManagementEndpoints.class, "registerLegacyManagementRoutes", io.quarkus.vertx.http.ManagementInterface.class, java.lang.String.class), 1, false));
            observedType = (java.lang.reflect.Type) java.lang.Class.forName("io.quarkus.vertx.http.ManagementInterface", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public java.lang.reflect.Type getObservedType() {
        return observedType;
    }

    public java.lang.Class getBeanClass() {
        return org.apache.polaris.service.legacy.LegacyManagementEndpoints.class;
    }

    public void notify(jakarta.enterprise.inject.spi.EventContext eventContext) {
        // Parent creational context that collects every dependent object made during this
        // notification.
        io.quarkus.arc.impl.CreationalContextImpl parentCreationalContext = new io.quarkus.arc.impl.CreationalContextImpl(null);
        java.lang.Object declaringProvider = declaringProviderSupplier.get();
        io.quarkus.arc.InjectableContext declaringProviderContext = io.quarkus.arc.Arc.container().getActiveContext(jakarta.enterprise.context.ApplicationScoped.class);
        // The container reports no active application context here, so the event is dropped
        // without error.
        if (declaringProviderContext == null) {
            // Application context not active, skipping invocation
            return;
        }
        // Reuses the existing instance when the context already holds one.
        org.apache.polaris.service.legacy.LegacyManagementEndpoints declaringProviderInstance = (org.apache.polaris.service.legacy.LegacyManagementEndpoints) declaringProviderContext.get((jakarta.enterprise.context.spi.Contextual) declaringProvider);
        if (declaringProviderInstance == null) {
            // None yet, so the context creates it, with a fresh creational context owned by the
            // bean.
            declaringProviderInstance = (org.apache.polaris.service.legacy.LegacyManagementEndpoints) declaringProviderContext.get((jakarta.enterprise.context.spi.Contextual) declaringProvider, new io.quarkus.arc.impl.CreationalContextImpl((jakarta.enterprise.context.spi.Contextual) declaringProvider));
        }
        io.quarkus.vertx.http.ManagementInterface event0 = (io.quarkus.vertx.http.ManagementInterface) eventContext.getEvent();
        io.quarkus.arc.impl.CreationalContextImpl creationalContext$1 = io.quarkus.arc.impl.CreationalContextImpl.child(parentCreationalContext);
        // The root path is resolved anew for each event under a child context, so a dependent made
        // for the parameter belongs to the parent.
        java.lang.String rootPath = (java.lang.String) ((io.quarkus.arc.InjectableReferenceProvider) observerProviderSupplier.get()).get(creationalContext$1);
        declaringProviderInstance.registerLegacyManagementRoutes(event0, rootPath);
        // Releases the dependents made for this call once the method has returned.
        parentCreationalContext.release();
    }

    /**
     * Same identifier as LegacyManagementEndpoints_Bean, which ties this observer to that bean.
     */
    public java.lang.String getDeclaringBeanIdentifier() {
        return "fbRbWh6bhOvSBm2hIAC5Is7ixZQ";
    }

    public java.lang.String toString() {
        return "Observer [method=org.apache.polaris.service.legacy.LegacyManagementEndpoints#registerLegacyManagementRoutes(io.quarkus.vertx.http.ManagementInterface,java.lang.String)]";
    }

    // Rethrows the given throwable as is, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
