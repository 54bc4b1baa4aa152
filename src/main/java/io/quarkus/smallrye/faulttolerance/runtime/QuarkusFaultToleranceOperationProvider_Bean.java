/*
 * Describes QuarkusFaultToleranceOperationProvider to the ArC container as a Singleton-scoped
 * bean. get does not build the object itself: it asks the container's active Singleton context for
 * it, and that context calls create only when it holds no instance yet. create calls doCreate,
 * which makes the provider with no injected fields. Bean types, the alternative flag with priority
 * 1 and identifier-based equality work the same way as in the fallback handler provider bean.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusFaultToleranceOperationProvider_Bean
    implements InjectableBean, Supplier
{
    private final Set types;

    public QuarkusFaultToleranceOperationProvider_Bean() {
        try {
            // The two class names are resolved through the context class loader without
            // initialisation. A missing class makes the constructor throw through rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Types
            this.types = Sets.<Type>of(Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusFaultToleranceOperationProvider",false, cl),Object.class,Class.forName("io.smallrye.faulttolerance.FaultToleranceOperationProvider",false, cl));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "wjsAuxQzlNw0F8nYUkXg3jgCkvg";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get() {
        // As a Supplier, this object hands out itself.
        return this;
    }

    private QuarkusFaultToleranceOperationProvider doCreate(CreationalContext creationalContext) {
        // The provider has nothing to inject, so creationalContext goes unused.
        QuarkusFaultToleranceOperationProvider bean = new QuarkusFaultToleranceOperationProvider();
        return bean;
    }

    @Override
    @SuppressWarnings("unchecked")
    public QuarkusFaultToleranceOperationProvider create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions pass through unchanged, and other Exceptions become a
                // CreationException. Errors go on to rethrow.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")

    public QuarkusFaultToleranceOperationProvider get(CreationalContext creationalContext) {
        ArcContainer arcContainer = Arc.container();
        // A new creational context for this bean is passed to the Singleton context, which uses it
        // if it has to create the instance.
        CreationalContextImpl ctx = new io.quarkus.arc.impl.CreationalContextImpl(this);
        // Every call goes through the Singleton context, so all callers get the one shared
        // instance that context holds.
        Context injectableContext = arcContainer.getActiveContext(Singleton.class);
        return (QuarkusFaultToleranceOperationProvider) injectableContext.get(this,ctx);
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // This scope is what makes get above look up the Singleton context.
        return Singleton.class;
    }

    public boolean isAlternative() {
        // An alternative with priority 1, so it is enabled without further selection.
        return true;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 1;
    }

    public Class getBeanClass() {
        return QuarkusFaultToleranceOperationProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof InjectableBean) {
            // Equality depends only on the identifier, not on the class, and matches the constant
            // hashCode below.
            return "wjsAuxQzlNw0F8nYUkXg3jgCkvg".equals(((InjectableBean<?>)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1176875551;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Rethrows t unchecked through the generic cast. The method always throws and never
        // returns.
        throw (T) t;
    }
}
