/*
 * Registers NoneTokenBrokerFactory with the ArC CDI container as an application-scoped bean
 * qualified with @Identifier("none"), reporting its types, qualifiers, scope and identifier. The
 * container calls create to build the real instance with the no-argument constructor. The get
 * method instead returns one client proxy, built on first use, that looks up the real instance on
 * each call. Equality and hashing depend only on the identifier string, so any bean reporting that
 * identifier counts as equal.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC generated bean for <code>org.apache.polaris.service.auth.NoneTokenBrokerFactory</code>.
 */
public class NoneTokenBrokerFactory_Bean
        implements
        InjectableBean,
        Supplier {

    /**
     * Cached client proxy. It is volatile so a proxy built on one thread is visible to others. Two
     * threads racing in proxy() may each build one and the last write wins, but both proxies
     * resolve the bean through the same identifier.
     */
    private volatile NoneTokenBrokerFactory_ClientProxy proxy;

    /**
     * Bean types the container matches injection points against. They include
     * Function<RealmContext, TokenBroker>, so the factory can be injected under that function type
     * as well as its class and interface.
     */
    private final Set types;

    private final Set qualifiers;

    /**
     * Reads the volatile field once into a local, so the null check and the returned value refer
     * to the same read.
     */
    private NoneTokenBrokerFactory_ClientProxy proxy() {
        NoneTokenBrokerFactory_ClientProxy v = proxy;
        if (v == null) {
            v = new NoneTokenBrokerFactory_ClientProxy("Ny5DPfrDrflv6j8IisN_MxzJ2K8");
            proxy = v;
        }
        return v;
    }

    public NoneTokenBrokerFactory_Bean() {
        try {
            // Each class is loaded through the thread's context class loader with initialize set
            // to false, so no static initializer runs while the descriptor is built.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            types = Sets.of(
                    Class.forName("org.apache.polaris.service.auth.NoneTokenBrokerFactory", false, contextClassLoader),
                    Class.forName("org.apache.polaris.service.auth.TokenBrokerFactory", false, contextClassLoader),
                    Object.class,
                    new ParameterizedTypeImpl(Function.class,
                            new Type[] {
                                    Class.forName("org.apache.polaris.core.context.RealmContext", false,
                                            contextClassLoader),
                                    Class.forName("org.apache.polaris.service.auth.TokenBroker", false,
                                            contextClassLoader)
                            },
                            null));
            // Default qualifier is absent, so an injection point needs @Identifier("none") (or
            // @Any) to select this bean.
            qualifiers = Sets.of(new Identifier_ArcAnnotationLiteral("none"), Any.Literal.INSTANCE);
        } catch (Throwable undeclared$) {
            // A checked ClassNotFoundException cannot be declared here, so rethrow$ throws it
            // unchanged while the compiler treats the statement as ending the constructor.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "Ny5DPfrDrflv6j8IisN_MxzJ2K8";
    }

    @Override
    public java.lang.Object get() {
        // As a Supplier, the descriptor supplies itself.
        return this;
    }

    private NoneTokenBrokerFactory doCreate(CreationalContext creationalContext) {
        return new NoneTokenBrokerFactory();
    }

    @Override
    public NoneTokenBrokerFactory create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; only checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public NoneTokenBrokerFactory get(CreationalContext creationalContext) {
        // Ignores the creational context and hands out the shared proxy, never a fresh instance.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return NoneTokenBrokerFactory.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Compares identifiers, so a different descriptor object with the same identifier is
            // equal.
            return "Ny5DPfrDrflv6j8IisN_MxzJ2K8".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash stays consistent with equals, because equal beans share one identifier.
        return -1759483708;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown without
        // wrapping. The RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

}
