/*
 * Builds QuarkusFallbackHandlerProvider objects for the ArC container and gives the container the
 * data that describes the bean. The constructor runs once and prepares two things: a fixed
 * supplier of an InstanceProvider for Instance<FallbackHandler<?>> with the @Any qualifier, and
 * the set of bean types. get calls create, and create calls doCreate, which makes a new provider
 * and fills its instance field through that supplier using a child creational context. get then
 * registers the result with the parent context only if dependents were recorded. Equality and
 * hashing rest on the fixed identifier string, not on object identity.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusFallbackHandlerProvider_Bean
    implements InjectableBean, Supplier
{
    private final Set types;

    private final Supplier injectProviderSupplier1;

    public QuarkusFallbackHandlerProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet<>();
            // Although this set is named types, it holds the qualifiers for the injection point.
            // @Any lets the injected Instance reach FallbackHandler beans whatever their
            // qualifiers.
            types.add(Any.Literal.INSTANCE);
            // Types
            Type[] paramTypes = new Type[1];
            // Loads FallbackHandler through the context class loader without initialising it
            // (second argument false) and builds FallbackHandler<? extends Object>, which becomes
            // the type argument of Instance below.
            paramTypes[0] = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.faulttolerance.FallbackHandler",false, Thread.currentThread().getContextClassLoader()), new Type[] { WildcardTypeImpl.withUpperBound(Object.class) }, null);
            Type _type = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",false, Thread.currentThread().getContextClassLoader()), paramTypes, null);
            // instance
            InstanceProvider injectProvider = new InstanceProvider(_type, types, null, Set.of(), null, -1, false);
            // The FixedValueSupplier makes every doCreate call reuse the one InstanceProvider
            // built here.
            injectProviderSupplier1 = new FixedValueSupplier(injectProvider);
            // Types
            this.types = Sets.<Type>of(Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusFallbackHandlerProvider",false, cl),Class.forName("io.smallrye.faulttolerance.FallbackHandlerProvider",false, cl),Object.class);
        } catch (Throwable e) {
            // rethrow passes any failure, checked or not, out of the constructor unchanged instead
            // of wrapping it.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares against this identifier, so any bean object that reports it counts as
        // equal to this one.
        return "T3ygW3WSlCNtKDF_BaAOyUe2xcw";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get() {
        // As a Supplier, this object hands out itself.
        return this;
    }

    private QuarkusFallbackHandlerProvider doCreate(CreationalContext creationalContext) {
        try {
            QuarkusFallbackHandlerProvider bean = new QuarkusFallbackHandlerProvider();
            try {
                InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                // The child context links the Instance made here to creationalContext, so anything
                // it records ends up with the parent that get inspects.
                CreationalContextImpl targetContext = CreationalContextImpl.child(instanceProvider, creationalContext);
                bean.instance = (Instance) instanceProvider.get(targetContext);
            } catch (RuntimeException e) {
                // Runtime failures during injection are wrapped with a message naming the target
                // field. Checked failures skip this catch and reach the outer rethrow.
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.faulttolerance.FallbackHandler<?>> io.quarkus.smallrye.faulttolerance.runtime.QuarkusFallbackHandlerProvider.instance", e);
            }
            return bean;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public QuarkusFallbackHandlerProvider create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions pass through unchanged, and any other Exception becomes a
                // CreationException. Errors bypass this catch and reach rethrow.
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

    public QuarkusFallbackHandlerProvider get(CreationalContext creationalContext) {
        QuarkusFallbackHandlerProvider instance = create(creationalContext);
        // If creating the bean recorded no dependent instances, nothing has to be tied to a
        // parent, so the instance is returned as is.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        }
        // The instance has dependents -> register it with the parent context
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public boolean isAlternative() {
        // Marks the bean as an alternative; together with hasPriority and priority 1 below, this
        // enables it without further selection.
        return true;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 1;
    }

    public Class getBeanClass() {
        return QuarkusFallbackHandlerProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof InjectableBean) {
            // Any InjectableBean with the same identifier is equal, even one of a different class.
            return "T3ygW3WSlCNtKDF_BaAOyUe2xcw".equals(((InjectableBean<?>)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with the identifier-based equals above.
        return 341133378;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to the inferred type parameter T lets a checked Throwable escape without a
        // throws clause. The RuntimeException return type exists only so callers can write throw
        // rethrow(e); the method itself always throws.
        throw (T) t;
    }
}
