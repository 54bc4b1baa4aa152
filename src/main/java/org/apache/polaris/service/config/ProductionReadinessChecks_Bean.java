/*
 * Tells the ArC container about the application-scoped ProductionReadinessChecks, which has no
 * dependencies, so create() just calls its no-argument constructor. get() returns a single client
 * proxy built lazily from the bean identifier, and the proxy forwards to the instance held by the
 * application context. The fixed identifier ties together getIdentifier, equals and the proxy.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ProductionReadinessChecks_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Volatile so a proxy published by one thread is seen fully built by others.
     */
    private volatile ProductionReadinessChecks_ClientProxy proxy;

    private ProductionReadinessChecks_ClientProxy proxy() {
        ProductionReadinessChecks_ClientProxy proxy = this.proxy;
        // Racing threads may build separate proxies; the last write wins, and each proxy finds the
        // same bean by identifier.
        if (proxy == null) {
            proxy = new ProductionReadinessChecks_ClientProxy("T5JzA133a2XgUW-UA_M3O6u7Ek4");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ProductionReadinessChecks_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loads the class without initializing it; injection is offered as
            // ProductionReadinessChecks or as Object.
            this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.config.ProductionReadinessChecks", false, classLoader), Object.class});
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "T5JzA133a2XgUW-UA_M3O6u7Ek4";
    }

    public Object get() {
        return this;
    }

    private ProductionReadinessChecks doCreate(CreationalContext context) {
        return new ProductionReadinessChecks();
    }

    /**
     * Checked exceptions are wrapped in CreationException; runtime exceptions pass through
     * unchanged.
     */
    public ProductionReadinessChecks create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Ignores the creational context and returns the shared proxy, not a new instance.
     */
    public ProductionReadinessChecks get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ProductionReadinessChecks.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier is equal, which matches the constant hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            return o instanceof InjectableBean ? "T5JzA133a2XgUW-UA_M3O6u7Ek4".equals(((InjectableBean) o).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 336816726;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
