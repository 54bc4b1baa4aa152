/*
 * Describes the application-scoped LegacyManagementEndpoints bean to the ArC container: its bean
 * types, scope, bean class and identifier. A request for the bean through get(creationalContext)
 * returns one client proxy, which is built lazily and kept. create is the call that builds a real
 * instance, using the no-argument constructor. equals compares only the identifier string, so the
 * container can match any InjectableBean that reports the same identifier.
 */
package org.apache.polaris.service.legacy;

import io.quarkus.arc.InjectableBean;

import java.util.function.Supplier;

public class LegacyManagementEndpoints_Bean
        implements
            InjectableBean,
            Supplier
{

    private final java.util.Set types;
    /**
     * Cached client proxy, set on first use by proxy(); volatile, so a proxy stored by one thread
     * is visible to the others.
     */
    private volatile LegacyManagementEndpoints_ClientProxy proxy;

    /**
     * Reads the field once into a local, so the null check and the return use the same reference;
     * two racing threads may each build a proxy, and the last write stays in the field.
     */
    private LegacyManagementEndpoints_ClientProxy proxy() {
        LegacyManagementEndpoints_ClientProxy proxy = this.proxy;
        if ( proxy == null ) {
            // The proxy looks this bean up in the container by this identifier, so it must equal
            // getIdentifier().
            proxy = new LegacyManagementEndpoints_ClientProxy("fbRbWh6bhOvSBm2hIAC5Is7ixZQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    public LegacyManagementEndpoints_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Classes are loaded with initialize=false through the context class loader, so the
            // bean can be injected as LegacyManagementEndpoints or as Object.
            this.types = io.quarkus.arc.impl.Sets.of( java.lang.Class.forName("org.apache.polaris.service.legacy.LegacyManagementEndpoints", false, cl) , java.lang.Object.class );
        } catch (Throwable t) {
            // Passes the throwable on unchanged, including checked ones such as
            // ClassNotFoundException, without wrapping it.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "fbRbWh6bhOvSBm2hIAC5Is7ixZQ";
    }

    /**
     * As a Supplier the bean hands out itself.
     */
    public java.lang.Object get() {
        return this;
    }

    /**
     * The creational context goes unused because the instance has no injected members.
     */
    private LegacyManagementEndpoints doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        LegacyManagementEndpoints instance = new LegacyManagementEndpoints();
        return instance;
    }

    public LegacyManagementEndpoints create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions are passed on as they are; only checked exceptions are wrapped in
            // a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    /**
     * Callers get the shared proxy, not an instance, so the real object is made only when a
     * proxied method first reaches the application context.
     */
    public LegacyManagementEndpoints get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return LegacyManagementEndpoints.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof io.quarkus.arc.InjectableBean) {
            return "fbRbWh6bhOvSBm2hIAC5Is7ixZQ".equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
        }
        return false;
    }

    /**
     * Fixed value, so all instances of this class hash alike, which agrees with equals comparing
     * only the identifier.
     */
    public int hashCode() {
        return -938614693;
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
