/*
 * Registers a singleton bean whose instance is not built here but by a function looked up at
 * creation time in ArcRecorder.syntheticBeanProviders under a fixed key. The constructor resolves
 * the bean types once. When the container needs the instance, get asks the active Singleton
 * context, which calls create on first use. create delegates to doCreate, which fetches the
 * function, applies it to a synthetic creational context and wraps failures in CreationException.
 * Equality rests on the identifier alone, so any bean object reporting the same identifier counts
 * as this bean.
 */
package io.quarkus.jackson.runtime;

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
 * ArC bean for synthetic bean io.quarkus.jackson.runtime.JacksonSupport (io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da)
 */
public class JacksonSupport_N2kbDE8p8FFAWzxXHJf5hzwQcKU_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for type-safe resolution: the target class and Object. They are built once
     * in the constructor and returned as is by getTypes.
     */
    private final Set types;
    /**
     * Parameters handed to the creating function through the synthetic creational context; for
     * this bean the map is always empty.
     */
    private final Map params;

    public JacksonSupport_N2kbDE8p8FFAWzxXHJf5hzwQcKU_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Passing false for initialize loads the class without running its static
            // initializers. A missing class throws ClassNotFoundException, which the catch below
            // passes on unchanged.
            this.types = Sets.of(Class.forName("io.quarkus.jackson.runtime.JacksonSupport", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            // rethrow is declared to return RuntimeException so the call can sit in a throw
            // statement. The compiler then treats this path as ending abruptly, which it needs to
            // accept the final fields as assigned.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "N2kbDE8p8FFAWzxXHJf5hzwQcKU";
    }

    /**
     * Lets the bean serve as a Supplier of itself, so it can be passed wherever a Supplier that
     * yields the bean is expected.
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

    private io.quarkus.jackson.runtime.JacksonSupport doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        Map providers = ArcRecorder.syntheticBeanProviders;
        // A null providers map and a missing key both leave function null. The check below then
        // reports an uninitialized bean instead of failing with a NullPointerException.
        Object function = providers != null ? providers.get("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.quarkus.jackson.runtime.JacksonSupport not initialized yet: io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da");
        }
        io.quarkus.jackson.runtime.JacksonSupport instance;
        try {
            // Any Exception from the function, checked or not, is wrapped in CreationException
            // with the cause kept. Errors are not caught and propagate as they are.
            instance = (io.quarkus.jackson.runtime.JacksonSupport) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [N2kbDE8p8FFAWzxXHJf5hzwQcKU]: " + e.toString(), e);
        }
        return instance;
    }

    /**
     * RuntimeExceptions, including the CreationException thrown by doCreate, pass through
     * unchanged. Any other Exception is wrapped once in CreationException.
     */
    @Override
    public io.quarkus.jackson.runtime.JacksonSupport create(CreationalContext creationalContext) {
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
     * Singleton is not a normal scope, so no client proxy is involved. The context returns its
     * stored instance and calls create with the fresh creational context only when it holds none
     * yet.
     */
    @Override
    public io.quarkus.jackson.runtime.JacksonSupport get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.quarkus.jackson.runtime.JacksonSupport) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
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
        return io.quarkus.jackson.runtime.JacksonSupport.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Two beans are equal when the other reports the same identifier, whatever its class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "N2kbDE8p8FFAWzxXHJf5hzwQcKU".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A constant, so the hash never depends on instance state and stays the same for the bean's
     * whole life.
     */
    @Override
    public int hashCode() {
        return -1280829648;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time. The original throwable
        // therefore leaves unwrapped even when it is checked, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
