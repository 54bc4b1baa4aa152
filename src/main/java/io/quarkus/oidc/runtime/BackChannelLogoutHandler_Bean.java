/*
 * Registers BackChannelLogoutHandler with the Arc container as a singleton bean. The constructor
 * resolves the bean types reflectively. create builds a handler from the
 * DefaultTenantConfigResolver that the supplied provider yields. get looks the handler up in the
 * active Singleton context, which calls create only when no instance exists yet. Bean identity
 * rests on one identifier string, which equals compares and which the observer classes also
 * return.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class BackChannelLogoutHandler_Bean implements InjectableBean, Supplier {

    /**
     * Holds three bean types, fixed at construction: the handler class, Object and
     * Handler<RoutingContext>.
     */
    private final Set types;
    /**
     * Is queried only in doCreate, so the resolver's provider is looked up when an instance is
     * built, not when the bean is registered.
     */
    private final Supplier providerSupplier;

    public BackChannelLogoutHandler_Bean(Supplier providerSupplier) {
        try {
            // Passing false to Class.forName loads each class without running its static
            // initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.providerSupplier = providerSupplier;
            Object[] beanTypes = new Object[3];
            beanTypes[0] = Class.forName("io.quarkus.oidc.runtime.BackChannelLogoutHandler", false, classLoader);
            beanTypes[1] = Object.class;
            Type[] typeArguments = new Type[1];
            typeArguments[0] = (Type)Class.forName("io.vertx.ext.web.RoutingContext", false, classLoader);
            Class handlerClass = Class.forName("io.vertx.core.Handler", false, classLoader);
            // Builds Handler<RoutingContext> with no owner type, so injection points of that
            // parameterized type match this bean.
            beanTypes[2] = new ParameterizedTypeImpl((Type)handlerClass, typeArguments, null);
            Set typeSet = Sets.of(beanTypes);
            this.types = typeSet;
        } catch (Throwable t) {
            // A checked failure, such as ClassNotFoundException, escapes unwrapped through
            // rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "z1coJ6uVLKpt5oeVipG0gCZfFe4";
    }

    @Override
    public Object get() {
        // The bean acts as its own Supplier and hands out itself.
        return this;
    }

    private BackChannelLogoutHandler doCreate(CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.providerSupplier.get();
        // A child of the caller's context ties the resolver's dependent objects to this handler,
        // so they are released along with it.
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        Object resolver = provider.get(childContext);
        // The provider's result must be a DefaultTenantConfigResolver, or the cast fails with
        // ClassCastException.
        return new BackChannelLogoutHandler((DefaultTenantConfigResolver)resolver);
    }

    @Override
    public BackChannelLogoutHandler create(CreationalContext paramCreationContext) {
        try {
            CreationalContext context = paramCreationContext;

            try {
                return doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public BackChannelLogoutHandler get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        Class scope = Singleton.class;
        Contextual contextual = this;
        // The creationalContext argument is ignored, and a fresh one bound to this bean is used in
        // its place.
        CreationalContext newContext = new CreationalContextImpl(contextual);
        // The Singleton context returns the existing instance, or calls create once and caches the
        // result.
        Object instance = ((Context)container.getActiveContext(scope)).get(contextual, newContext);
        return (BackChannelLogoutHandler)instance;
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return BackChannelLogoutHandler.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        if (paramObject instanceof InjectableBean) {
            return "z1coJ6uVLKpt5oeVipG0gCZfFe4".equals(((InjectableBean)paramObject).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is constant, so it agrees with equals for every equal pair.
        return 492189759;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) throwable;
    }
}
