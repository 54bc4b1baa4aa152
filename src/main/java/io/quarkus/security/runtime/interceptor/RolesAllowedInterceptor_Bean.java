/*
 * Registers RolesAllowedInterceptor with the ArC container as an interceptor bean. The constructor
 * fixes the bean types and the single RolesAllowed binding the container matches against. Each
 * create or get builds a fresh interceptor and injects its AuthorizationController and
 * SecurityHandler fields from the two supplied reference providers. At call time, intercept
 * forwards around-invoke invocations to that instance. Checked creation failures surface as
 * CreationException and unchecked ones pass through unchanged.
 */
package io.quarkus.security.runtime.interceptor;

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

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * An Injectable Bean for {@link io.quarkus.security.runtime.interceptor
 * .RolesAllowedInterceptor}
 * .
 *
 */
public class RolesAllowedInterceptor_Bean
        implements
        InjectableInterceptor,
        Supplier {
    /**
     * Bean types are Object plus the interceptor class, loaded by name through the thread context
     * class loader without running its static initialiser.
     */
    private final Set types;

    /**
     * Holds exactly one RolesAllowed literal; this set is what ties the interceptor to the methods
     * it guards.
     */
    private final Set bindings;

    /**
     * Yields the reference provider for the controller field; it is resolved on each creation
     * rather than in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Yields the reference provider for the handler field, so the argument order of the
     * constructor matters.
     */
    private final Supplier injectProviderSupplier2;

    public RolesAllowedInterceptor_Bean(
            Supplier injectSupplier1,
            Supplier injectSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectSupplier1;
            this.injectProviderSupplier2 = injectSupplier2;
            try {
                // If the class cannot be found, the ClassNotFoundException escapes unchecked
                // through sneakyThrow and no bean object is built.
                types = (Set) Sets.of(
                        Object.class,
                        Class.forName("io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", false,
                                classLoader));
                HashSet interceptorBindings =
                        new HashSet();
                interceptorBindings
                        .add(new RolesAllowed_ArcAnnotationLiteral(
                                new String[] { "" })
                        );
                bindings = (Set) interceptorBindings;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "6wmbGmfevMU3Pi_KNNWXRiVDfzw";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * RuntimeExceptions from doCreate are rethrown as they are and checked exceptions become
     * CreationException; Errors skip the inner catch and are rethrown unchanged by the outer one.
     */
    @Override
    public RolesAllowedInterceptor create(
            CreationalContext arg0) {
        try {
            try {
                return doCreate(
                        arg0);
            } catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw (Throwable) exception;
                } else {
                    throw new CreationException(exception);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * No scope lookup is done, so every call builds a new instance. When the context already
     * tracks dependents, the instance is attached to the parent so it is destroyed along with it.
     * The argument must be a CreationalContextImpl or the cast fails.
     */
    @Override
    public RolesAllowedInterceptor get(
            CreationalContext arg0) {
        RolesAllowedInterceptor bean = create(
                arg0);
        CreationalContextImpl ctxImpl = (CreationalContextImpl) arg0;
        if (ctxImpl.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(
                    (InjectableBean) this, bean, arg0);
        }
        return bean;
    }

    /**
     * The no-arg constructor runs first, then the controller and then the handler are injected.
     * Each is requested with a child creational context, so its dependents are released with this
     * one. A RuntimeException during either injection is rewrapped with a message naming the
     * field.
     */
    private RolesAllowedInterceptor doCreate(
            CreationalContext creationalContext) {
        try {
            io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor instance =
                    new io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor();
            try {
                InjectableReferenceProvider
                        injectableReferenceProvider = (InjectableReferenceProvider)
                        injectProviderSupplier1.get();
                instance.controller = (AuthorizationController) injectableReferenceProvider.get(
                        CreationalContextImpl.child((InjectableReferenceProvider) injectableReferenceProvider,
                                creationalContext));
            } catch (RuntimeException exception) {
                throw new
                        RuntimeException(
                        "Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.controller",
                        exception);
            }
            try {
                InjectableReferenceProvider
                        injectableReferenceProvider = (InjectableReferenceProvider)
                        injectProviderSupplier2.get();
                instance.handler = (SecurityHandler) injectableReferenceProvider.get(
                        CreationalContextImpl.child((InjectableReferenceProvider) injectableReferenceProvider,
                                creationalContext));
            } catch (RuntimeException exception) {
                throw new
                        RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.handler",
                        exception);
            }
            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class<?> getBeanClass() {
        return io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return this.bindings;
    }

    @Override
    public boolean intercepts(
            InterceptionType type) {
        // Only around-invoke is supported; lifecycle and constructor interception types return
        // false.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return false;
        }
        return true;
    }

    @Override
    public Object intercept(
            InterceptionType type, Object instance,
            InvocationContext ctx) throws Exception {
        // For any other type the instance is not called and null is returned.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return ((RolesAllowedInterceptor) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        // Among interceptors bound to the same method, those with smaller priority values run
        // first.
        return 1000;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean<?>) object).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1504049464;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is rethrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) as a terminating statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }
}
