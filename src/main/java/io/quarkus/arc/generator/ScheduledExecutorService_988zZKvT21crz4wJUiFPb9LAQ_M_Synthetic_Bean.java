/*
 * Tells the ArC container about an application-scoped synthetic ScheduledExecutorService, also
 * typed as ExecutorService, Executor and Object. get never returns the real executor: it hands out
 * one client proxy, created on first use and kept in a volatile field. The real instance comes
 * from create, which applies the Function registered in ArcRecorder.syntheticBeanProviders to a
 * SyntheticCreationalContextImpl built from the caller's context. A missing function, a function
 * that throws an Exception and a null result each end in a CreationException, so create either
 * yields an executor or fails.
 */
package io.quarkus.arc.generator;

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
 * ArC bean for synthetic bean java.util.concurrent.ScheduledExecutorService (java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51)
 */
public class ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types, the three service interfaces and Object, loaded once in the constructor.
     */
    private final Set types;
    /**
     * Empty parameters passed to the registered function.
     */
    private final Map params;
    /**
     * Lazily created proxy shared by every get call; volatile so a proxy stored by one thread is
     * visible to others.
     */
    private volatile io.quarkus.arc.generator.ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy proxy;

    public ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Interfaces are loaded by name through the context class loader without
            // initialization; a failure is rethrown unchanged.
            this.types = Sets.of(Class.forName("java.util.concurrent.ScheduledExecutorService", false, cl), Class.forName("java.util.concurrent.ExecutorService", false, cl), Class.forName("java.util.concurrent.Executor", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "988zZKvT21crz4wJUiFPb9LAQ-M";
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

    private java.util.concurrent.ScheduledExecutorService doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        Map providers = ArcRecorder.syntheticBeanProviders;
        // providers is null before registration and may lack the key; either way no function is
        // found and creation fails with the init-phase message.
        Object function = providers != null ? providers.get("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for java.util.concurrent.ScheduledExecutorService not initialized yet: java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        java.util.concurrent.ScheduledExecutorService instance;
        try {
            // Exceptions from the function become a CreationException carrying the bean
            // identifier; Errors propagate unwrapped.
            instance = (java.util.concurrent.ScheduledExecutorService) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [988zZKvT21crz4wJUiFPb9LAQ-M]: " + e.toString(), e);
        }
        // A normal-scoped bean must produce an object, so a null from the function is rejected
        // here, with toString naming the bean.
        if (instance == null) {
            throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + toString());
        }
        return instance;
    }

    @Override
    public java.util.concurrent.ScheduledExecutorService create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions, including the CreationExceptions above, pass through; checked
            // ones are wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public java.util.concurrent.ScheduledExecutorService get(CreationalContext creationalContext) {
        // creationalContext is ignored; callers always get the shared proxy, never the result of
        // create.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // ApplicationScoped is a normal scope, which is why get answers with a proxy.
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return java.util.concurrent.ScheduledExecutorService.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, regardless of class.
            return "988zZKvT21crz4wJUiFPb9LAQ-M".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 11476636;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private io.quarkus.arc.generator.ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy proxy() {
        // Reading the volatile field once into p avoids a second read that could see a different
        // value. Two threads that find null at the same time may each build a proxy; both use the
        // same identifier, and the field ends up holding the last one stored.
        io.quarkus.arc.generator.ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy p = this.proxy;
        if (p == null) {
            p = new io.quarkus.arc.generator.ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy("988zZKvT21crz4wJUiFPb9LAQ-M");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
