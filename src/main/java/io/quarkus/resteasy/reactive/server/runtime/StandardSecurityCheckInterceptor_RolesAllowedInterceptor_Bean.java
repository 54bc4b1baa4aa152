/*
 * Describes the RolesAllowedInterceptor nested in StandardSecurityCheckInterceptor to the ArC
 * container as an interceptor bean. The constructor stores a supplier for the
 * AuthorizationController provider and records the bean types plus one RolesAllowed binding
 * literal. create builds a new interceptor and injects its controller field. get calls create on
 * every call and registers the instance with its parent context only when it has dependents. Only
 * around-invoke calls are intercepted, and each is delegated to the instance's own intercept
 * method.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.AuthorizationController;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set<Type> types;

    private final Set<Annotation> bindings;

    private final Supplier<InjectableReferenceProvider<?>> instanceSupplier;

    /**
     * The supplier is stored without being called, so the provider is only fetched when create
     * runs.
     */
    public StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean(Supplier<InjectableReferenceProvider<?>> instanceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.instanceSupplier = instanceSupplier;
            this.types = Sets.of(
                    Class.forName(
                            "io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor$RolesAllowedInterceptor",
                            false, cl),
                    Object.class);
            Set<Annotation> bindings = new HashSet<Annotation>();
            // Interceptor resolution matches this single binding literal against the bindings
            // declared on intercepted methods.
            bindings.add(new RolesAllowed_ArcAnnotationLiteral(new String[] { "" }));
            this.bindings = bindings;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "8Zz5nOrfMom6p_CMYDyMh3p72Sc";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The interceptor is built with its no-arg constructor, and then its controller field is set
     * directly.
     */
    private io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor doCreate(
            CreationalContext creationalContext) {
        io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor instance = new io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor();
        try {
            InjectableReferenceProvider provider = instanceSupplier.get();
            instance.controller = (AuthorizationController) provider
                    .get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.controller",
                    e);
        }
        return instance;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor create(
            CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor get(
            CreationalContext creationalContext) {
        io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor.RolesAllowedInterceptor instance = create(
                creationalContext);
        // The cast requires a CreationalContextImpl. If nothing dependent was created, there is
        // nothing for the parent to destroy later, so registration is skipped.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        // Registers this bean and the new instance with the parent context, so that they are
        // destroyed along with it.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return StandardSecurityCheckInterceptor.RolesAllowedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    /**
     * Returns true only for AROUND_INVOKE. Other interception types such as lifecycle callbacks
     * are not claimed.
     */
    @Override
    public boolean intercepts(InterceptionType type) {
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object intercept(InterceptionType type, Object target, InvocationContext invocation) throws Exception {
        // Unclaimed interception types fall through and return null.
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return ((StandardSecurityCheckInterceptor.RolesAllowedInterceptor) target).intercept(invocation);
        } else {
            return null;
        }
    }

    /**
     * Under Jakarta Interceptors ordering, interceptors with lower priority values run earlier.
     * This interceptor is placed at 900.
     */
    @Override
    public int getPriority() {
        return 900;
    }

    /**
     * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            return "8Zz5nOrfMom6p_CMYDyMh3p72Sc".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 1580224187;
    }

    /**
     * Casting to the inferred type T lets a checked Throwable be thrown without declaring it or
     * wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
