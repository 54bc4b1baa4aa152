/*
 * Describes the singleton AuthorizationPolicyStorage_Impl bean to the ArC container by exposing
 * its bean types, scope, bean class and fixed identifier. Instances come from the no-argument
 * constructor. Callers use get(ctx), which hands the lookup to the active Singleton context; that
 * context calls create, which delegates to doCreate and wraps checked failures. The types set is
 * resolved once in the constructor and returned to every later getTypes call.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class AuthorizationPolicyStorage_Impl_Bean implements InjectableBean, Supplier {

    private final Set types;

    public AuthorizationPolicyStorage_Impl_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Class.forName with initialize=false loads each type through the context class loader
            // without running static initializers; a missing class throws ClassNotFoundException,
            // which rethrow$ passes on unchecked.
            this.types = Sets.of(
                    Class.forName("io.quarkus.vertx.http.runtime.security.AuthorizationPolicyStorage_Impl", false, cl),
                    Class.forName("io.quarkus.vertx.http.runtime.security.AuthorizationPolicyStorage", false, cl),
                    Object.class);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "-xqcYeubxQNebeKBvSin7kPL_PM";
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself rather than an instance; instances come from
        // get(ctx) or create.
        return this;
    }

    private AuthorizationPolicyStorage_Impl doCreate(CreationalContext ctx) {
        // The creational context is not consulted because this class takes no injected
        // dependencies.
        AuthorizationPolicyStorage_Impl instance;
        instance = new AuthorizationPolicyStorage_Impl();
        return instance;
    }

    @Override
    public AuthorizationPolicyStorage_Impl create(CreationalContext ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public AuthorizationPolicyStorage_Impl get(CreationalContext ctx) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) this);
        // The Singleton context returns its stored instance or, on first use, calls create, so
        // repeated calls share one object.
        return (AuthorizationPolicyStorage_Impl) ((Context) container.getActiveContext(Singleton.class))
                .get((Contextual) this, (CreationalContext) creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return AuthorizationPolicyStorage_Impl.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof InjectableBean)) {
            return false;
        } else if (!java.lang.String.valueOf("-xqcYeubxQNebeKBvSin7kPL_PM").equals(((InjectableBean) o).getIdentifier())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash, so every instance of this bean class hashes alike.
        return -158262518;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast never fails and a checked throwable leaves without a throws
        // clause; the return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
