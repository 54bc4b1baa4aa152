/*
 * Registers PostgreSQLAgroalConnectionConfigurer as an application-scoped bean with the JdbcDriver
 * qualifier for postgresql. Callers never get the instance directly: get returns a client proxy,
 * created lazily and cached. That proxy resolves the real instance from the application context on
 * each call. The context in turn calls create, and doCreate simply invokes the no-argument
 * constructor. The types include AgroalConnectionConfigurer, so lookups of that type with the
 * postgresql driver qualifier find this bean.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC bean for class bean io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer
 */
public class PostgreSQLAgroalConnectionConfigurer_Bean implements InjectableBean, Supplier {

    /**
     * Includes AgroalConnectionConfigurer, so the bean matches injection points declared with that
     * interface.
     */
    private final Set types;
    /**
     * Holds the JdbcDriver postgresql literal and Any but not Default. Injection points without a
     * qualifier therefore do not match this bean.
     */
    private final Set qualifiers;
    /**
     * Cached client proxy; volatile so that a proxy stored by one thread is fully visible to
     * others.
     */
    private volatile io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_ClientProxy proxy;

    public PostgreSQLAgroalConnectionConfigurer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer", false, cl), Object.class, Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, cl));
            // The JdbcDriver literal is built with the driver name, so only lookups using that
            // same value select this bean.
            this.qualifiers = Sets.of(new io.quarkus.agroal.runtime.JdbcDriver.JdbcDriverLiteral("postgresql"), jakarta.enterprise.inject.Any.Literal.INSTANCE);
        } catch (Throwable t) {
            // A ClassNotFoundException from loading the bean types leaves the constructor
            // unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "msDf01AS5fhgEd1lm0eXgLOqzvQ";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer doCreate(CreationalContext creationalContext) throws Exception {
        // The constructor takes no arguments and nothing is injected, so the creational context
        // goes unused.
        return new io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer();
    }

    @Override
    public io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The scope is a normal scope, so callers receive the proxy rather than an instance. The
     * context creates the instance when the proxy first asks for it.
     */
    @Override
    public io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getScope() {
        // ApplicationScoped is a normal scope, which is why get goes through proxy().
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any bean reporting the same identifier is equal, whatever its class.
        if (other instanceof InjectableBean) {
            return "msDf01AS5fhgEd1lm0eXgLOqzvQ".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals, which compares identifiers only.
        return -1289846797;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The proxy is created lazily without locking. Racing threads may each build one, and the last
     * write stays cached. Either proxy forwards to the same bean, since both look it up by the
     * same identifier.
     */
    private io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_ClientProxy proxy() {
        io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_ClientProxy p = this.proxy;
        if (p == null) {
            p = new io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_ClientProxy("msDf01AS5fhgEd1lm0eXgLOqzvQ");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes the throwable on unwrapped; the cast has no effect at run time because of
        // erasure.
        throw (T) thrown;
    }
}
