/*
 * Describes the Vert.x instance to the container as a singleton-scoped synthetic bean whose
 * instance comes from a function registered at runtime. The constructor builds the bean's type
 * set. get(CreationalContext) asks the active singleton context for the instance, and when that
 * context holds none yet it calls create, which reaches doCreate. doCreate looks the function up
 * in ArcRecorder.syntheticBeanProviders by the bean's key, applies it to a synthetic creational
 * context and casts the result. Identity rests on the fixed identifier string, which equals
 * compares, and hashCode returns a constant to match.
 */
package io.vertx.core;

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
 * ArC bean for synthetic bean io.vertx.core.Vertx (io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185)
 */
public class Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Holds Vertx and Object, returned by getTypes for type-safe resolution.
     */
    private final Set types;
    /**
     * Always empty; passed into every synthetic creational context, so the creation function sees
     * no parameters.
     */
    private final Map params;

    /**
     * Loads the Vertx class through the thread context class loader with initialize set to false,
     * so static initializers don't run just to build the type set. Any failure, checked or not,
     * propagates unchanged through rethrow instead of being wrapped.
     */
    public Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.vertx.core.Vertx", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "-ZHjUMbYoDkjTvVg8itvL5oU97U";
    }

    /**
     * Returns the bean itself, so this object serves as a supplier of its own bean definition.
     */
    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * Throws a CreationException naming the init phases when the provider map is still null or
     * lacks this key, as happens when the instance is requested before the runtime function is
     * recorded. Otherwise the function receives a context built from the caller's creational
     * context, the empty params and a fresh empty reference map. An exception from the function,
     * including a ClassCastException when it returns something other than a Vertx, is wrapped in a
     * CreationException carrying the bean identifier.
     */
    private io.vertx.core.Vertx doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        Map providers = ArcRecorder.syntheticBeanProviders;
        Object function = providers != null ? providers.get("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.vertx.core.Vertx not initialized yet: io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        io.vertx.core.Vertx instance;
        try {
            instance = (io.vertx.core.Vertx) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [-ZHjUMbYoDkjTvVg8itvL5oU97U]: " + e.toString(), e);
        }
        return instance;
    }

    /**
     * Runtime exceptions from doCreate, including both CreationException cases, pass through
     * unchanged; only checked exceptions receive a new CreationException wrapper.
     */
    @Override
    public io.vertx.core.Vertx create(CreationalContext creationalContext) {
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
     * The caller's creational context is ignored; a new one owned by this bean goes to the
     * singleton context, which returns its stored instance or calls create to make one.
     */
    @Override
    public io.vertx.core.Vertx get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.vertx.core.Vertx) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.vertx.core.Vertx.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Beans are equal when they share the identifier, whatever their class, so a distinct object
     * reporting the same identifier also matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "-ZHjUMbYoDkjTvVg8itvL5oU97U".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A constant keeps hashCode consistent with equals, since all beans equal to this one carry
     * the same identifier.
     */
    @Override
    public int hashCode() {
        return -299646992;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged even when
        // it is checked; the RuntimeException return type only lets callers write throw
        // rethrow(t), and the method never returns.
        throw (T) thrown;
    }
}
