/*
 * Describes to the container one application-scoped bean of
 * RelationalJdbcProductionReadinessChecks, which can be looked up as that class or as Object. The
 * bean has no injected fields, so create only runs the no-argument constructor. get returns a
 * single client proxy built on first use, and that proxy reaches the real instance through the
 * scope's context. Two beans count as equal when their identifiers match.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class RelationalJdbcProductionReadinessChecks_Bean implements InjectableBean, Supplier {
    private final Set types;

    @Override
    public String getIdentifier() {
        return "FmTOMzPsWo5WbR6q3exTnQtW-4Q";
    }

    private volatile RelationalJdbcProductionReadinessChecks_ClientProxy proxy;

    private RelationalJdbcProductionReadinessChecks_ClientProxy proxy() {
        RelationalJdbcProductionReadinessChecks_ClientProxy v = proxy;
        // Concurrent first calls may each build a proxy, and the last write to the volatile field
        // is kept.
        if (v == null) {
            v = new RelationalJdbcProductionReadinessChecks_ClientProxy("FmTOMzPsWo5WbR6q3exTnQtW-4Q");
            proxy = v;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    public RelationalJdbcProductionReadinessChecks_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The class is loaded through the context class loader with initialize set to false,
            // so its static initializer does not run here.
            this.types = Sets.of(Class.forName("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcProductionReadinessChecks", false, classLoader), Object.class);
        } catch (Throwable e) {
            // A failure such as a class that cannot be loaded is rethrown unchanged and unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Nothing is injected, so the creational context is not used.
     */
    private RelationalJdbcProductionReadinessChecks doCreate(CreationalContext creationalContext) {
        RelationalJdbcProductionReadinessChecks bean = new RelationalJdbcProductionReadinessChecks();
        return bean;
    }

    public RelationalJdbcProductionReadinessChecks create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            // Only a checked exception from sneakyThrow reaches this point, and it is wrapped in a
            // CreationException.
            throw new CreationException(e);
        }
    }

    public RelationalJdbcProductionReadinessChecks get(CreationalContext creationalContext) {
        // Callers always receive the shared proxy, never the instance from create.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RelationalJdbcProductionReadinessChecks.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, and the constant hashCode agrees with this.
     */
    public boolean equals(Object o) { return (this == o) ? true : ((o == null) ? false : (o instanceof InjectableBean) ? "FmTOMzPsWo5WbR6q3exTnQtW-4Q".equals(((InjectableBean)o).getIdentifier()) : false); }

    public int hashCode() { return -530938817; }

    public String toString() { return Beans.toString(this); }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E{
        // Generics erase the cast, so the throwable leaves undeclared and unchanged.
        throw (E)throwable;
    }
}
