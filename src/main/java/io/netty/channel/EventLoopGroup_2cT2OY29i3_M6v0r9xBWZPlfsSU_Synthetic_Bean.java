/*
 * Provides the ArC bean for the singleton EventLoopGroup, which can only be found with the
 * BossEventLoopGroup qualifier (or Any). Injection points call get(), which asks the active
 * singleton context for the instance; that context calls create() once. doCreate has no injected
 * references: it finds a creation function in a static recorder map and applies it to a synthetic
 * creational context with empty parameters. The recorder must fill that map before the first
 * lookup, or creation fails with a CreationException that describes the ordering rule.
 */
package io.netty.channel;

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
 * ArC bean for synthetic bean io.netty.channel.EventLoopGroup (io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3)
 */
public class EventLoopGroup_2cT2OY29i3_M6v0r9xBWZPlfsSU_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for lookup: EventLoopGroup and Object.
     */
    private final Set types;
    /**
     * The Default qualifier is not in this set, so an unqualified EventLoopGroup injection point
     * does not match; callers must ask with BossEventLoopGroup.
     */
    private final Set qualifiers;
    /**
     * Empty parameters, given only to the synthetic creational context.
     */
    private final Map params;

    /**
     * Loads EventLoopGroup through the thread context class loader without initializing it; any
     * failure is rethrown unchanged, so the bean is never built with unset fields.
     */
    public EventLoopGroup_2cT2OY29i3_M6v0r9xBWZPlfsSU_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.netty.channel.EventLoopGroup", false, cl), Object.class);
            this.qualifiers = Sets.of(io.quarkus.netty.BossEventLoopGroup.Literal.INSTANCE, jakarta.enterprise.inject.Any.Literal.INSTANCE);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares on it and nothing else.
        return "2cT2OY29i3_M6v0r9xBWZPlfsSU";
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

    private io.netty.channel.EventLoopGroup doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // The map of injected references stays empty, so the creation function only receives the
        // parameters and the creational context.
        Map injectedReferences = new HashMap();
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        // If the recorder has not filled the static provider map yet, the map is null or the key
        // is missing, and the CreationException below is thrown.
        Map providers = ArcRecorder.syntheticBeanProviders;
        Object function = providers != null ? providers.get("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.netty.channel.EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        io.netty.channel.EventLoopGroup instance;
        try {
            // Any Exception from the creation function becomes a CreationException naming the
            // bean's identifier.
            instance = (io.netty.channel.EventLoopGroup) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [2cT2OY29i3_M6v0r9xBWZPlfsSU]: " + e.toString(), e);
        }
        // A null from the creation function is returned without any check.
        return instance;
    }

    @Override
    public io.netty.channel.EventLoopGroup create(CreationalContext creationalContext) {
        // Runtime exceptions, including the CreationExceptions from doCreate, propagate unchanged;
        // only checked exceptions are wrapped.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.netty.channel.EventLoopGroup get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.netty.channel.EventLoopGroup) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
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
        // Singleton scope, so the instance is shared directly without a client proxy.
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.netty.channel.EventLoopGroup.class;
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
            // Equality depends only on the identifier, so any InjectableBean reporting the same
            // identifier compares equal.
            return "2cT2OY29i3_M6v0r9xBWZPlfsSU".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 232924151;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
