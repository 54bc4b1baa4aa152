/*
 * Exposes SecurityConstrainer as a singleton synthetic bean whose instance is not constructed here
 * but produced by a function registered in ArcRecorder.syntheticBeanProviders under a fixed key.
 * Lookups go through get to the active Singleton context, which calls create only when no instance
 * exists yet. doCreate wraps the creational context with empty parameter maps, and createSynthetic
 * applies the registered function to it. That registration must happen before the first lookup;
 * otherwise creation fails with CreationException.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * An Injectable Bean for {@link SecurityConstrainer}
 * .
 *
 */
public class SecurityConstrainer_1PD1ifo29b3nYIbXaQFuEMpufYU_Synthetic_Bean
        implements
        InjectableBean,
        Supplier {
    /**
     * Bean types are SecurityConstrainer, loaded without initialisation, and Object.
     */
    private final Set types;

    /**
     * Always empty; passed to the synthetic context as the type-definition parameters.
     */
    private final Map params;

    public SecurityConstrainer_1PD1ifo29b3nYIbXaQFuEMpufYU_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = (Set) Sets.of(
                    Class.forName("io.quarkus.security.runtime.interceptor.SecurityConstrainer", false,
                            classLoader),
                    Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "1PD1ifo29b3nYIbXaQFuEMpufYU";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Same mapping as in the other beans: runtime exceptions pass through, checked ones become
     * CreationException, and Errors are rethrown unchanged.
     */
    @Override
    public SecurityConstrainer create(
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
     * The caller's context is ignored. A new CreationalContextImpl owned by this bean is handed to
     * the singleton context, which returns the existing instance or creates it once.
     */
    @Override
    public SecurityConstrainer get(
            CreationalContext arg0) {
        return (SecurityConstrainer)
                Arc.container().getActiveContext(Singleton.class).get(
                        this, new CreationalContextImpl(this));
    }

    private SecurityConstrainer doCreate(
            CreationalContext creationalContext) {
        try {
            // Both maps given to the synthetic context are empty, so the provider function sees no
            // parameters.
            Map params =
                    Collections.emptyMap();
            Map typeDefParams = this.params;
            SyntheticCreationalContextImpl synthetic = new SyntheticCreationalContextImpl(
                    (CreationalContext) creationalContext, (Map) typeDefParams, (Map) params);
            try {
                return createSynthetic(
                        synthetic);
            } catch (Exception exception) {
                throw new CreationException(
                        "Error creating synthetic bean [1PD1ifo29b3nYIbXaQFuEMpufYU]: " + exception.toString(),
                        exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SecurityConstrainer createSynthetic(
            SyntheticCreationalContext synthetic) {
        try {
            // A null result means nothing has been registered under this key yet.
            Object instanceProvider =
                    ArcRecorder.syntheticBeanProviders.get(
                            "io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7");
            if (instanceProvider != null) {
                // The registered value must be a Function that accepts the synthetic context and
                // returns a SecurityConstrainer, or the casts fail.
                return (SecurityConstrainer) ((Function) instanceProvider).apply(
                        synthetic);
            } else {
                throw new CreationException(
                        "Synthetic bean instance for io.quarkus.security.runtime.interceptor.SecurityConstrainer not initialized yet: io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7");
            }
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
        return SecurityConstrainer.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return SecurityConstrainer.class;
    }

    @Override
    public Kind getKind() {
        // Marks the bean as synthetic, i.e. built by the registered function rather than by a
        // constructor.
        return Kind.SYNTHETIC;
    }

    /**
     * Equality is by identifier against any InjectableBean.
     */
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
        return -914181824;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);
    }

    /**
     * Lets the catch-all blocks rethrow checked throwables without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }
}
