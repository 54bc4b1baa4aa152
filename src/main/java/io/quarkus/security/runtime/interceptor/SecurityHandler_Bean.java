/*
 * Defines the singleton bean for SecurityHandler. Lookups through get go to the active Singleton
 * context, which calls create only when no instance exists. doCreate then builds the handler and
 * injects its constrainer field from the reference provider supplied to the constructor. A runtime
 * failure during that injection is rewrapped with the field's name, and checked failures become
 * CreationException.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * An Injectable Bean for {@link SecurityHandler}
 * .
 *
 */
public class SecurityHandler_Bean implements InjectableBean, Supplier {
    /**
     * Bean types are SecurityHandler, loaded without initialisation, and Object.
     */
    private final Set types;

    /**
     * Supplies the reference provider for the constrainer field; it is read on every creation.
     */
    private final Supplier injectProviderSupplier1;

    public SecurityHandler_Bean(Supplier injectSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectSupplier1;
            try {
                types = (Set) Sets.of(
                        Class.forName("io.quarkus.security.runtime.interceptor.SecurityHandler", false,
                                classLoader),
                        Object.class);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "QTDs0a7H9vv28D3EUkq-rgcmLJM";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityHandler create(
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
     * The caller's context is replaced by a fresh one owned by this bean, so the singleton's
     * lifecycle is not tied to whoever requested it.
     */
    @Override
    public SecurityHandler get(CreationalContext arg0) {
        return (SecurityHandler)
                Arc.container().getActiveContext(Singleton.class).get(
                        this, new CreationalContextImpl(this));
    }

    private SecurityHandler doCreate(CreationalContext creationalContext) {
        try {
            io.quarkus.security.runtime.interceptor.SecurityHandler
                    instance = new io.quarkus.security.runtime.interceptor.SecurityHandler();
            // The constrainer is requested with a child of this creational context, so any
            // dependents it creates are released together with the handler.
            try {
                InjectableReferenceProvider injectableReferenceProvider =
                        (InjectableReferenceProvider) injectProviderSupplier1.get();
                instance.constrainer = (SecurityConstrainer) injectableReferenceProvider.get(
                        CreationalContextImpl.child((InjectableReferenceProvider) injectableReferenceProvider,
                                creationalContext));
            } catch (RuntimeException exception) {
                throw new
                        RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityConstrainer io.quarkus.security.runtime.interceptor.SecurityHandler.constrainer",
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
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return SecurityHandler.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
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
        return 806215187;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);
    }

    /**
     * Rethrows any Throwable unchecked via an erased generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }
}
