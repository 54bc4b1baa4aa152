/*
 * Tells the ArC container about a synthetic bean of type String[] with the CommandLineArguments
 * and Any qualifiers, whose instance comes from a Function registered in
 * ArcRecorder.syntheticBeanProviders under a fixed key. create wraps the caller's context, the
 * empty params map and a fresh map of injected references in a SyntheticCreationalContextImpl and
 * applies that function to it. get calls create on every request and returns the result directly,
 * with no proxy and no caching, and records it with the parent context when dependents exist.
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
 * ArC bean for synthetic bean java.lang.String[] (java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a)
 */
public class Object_Q7rzND73Mj_VTIAjLhT36hxGJNs_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types String[] and Object, used to match injection points.
     */
    private final Set types;
    /**
     * Qualifiers an injection point must carry to match this bean; the Any literal is among them.
     */
    private final Set qualifiers;
    /**
     * Empty parameters handed to the registered function through the synthetic context.
     */
    private final Map params;

    public Object_Q7rzND73Mj_VTIAjLhT36hxGJNs_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // String[] and Object are class literals, so unlike the other beans no class loading
            // can fail here.
            this.types = Sets.of(java.lang.String[].class, Object.class);
            this.qualifiers = Sets.of(io.quarkus.runtime.annotations.CommandLineArguments_ArcAnnotationLiteral.INSTANCE, jakarta.enterprise.inject.Any.Literal.INSTANCE);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "Q7rzND73Mj-VTIAjLhT36hxGJNs";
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

    private java.lang.Object doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        // injectedReferences starts empty and is shared with the synthetic context for this one
        // creation only.
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        Map providers = ArcRecorder.syntheticBeanProviders;
        // The static map is null before any functions are registered and may lack this key; both
        // cases lead to the CreationException below, whose text states the init-phase rule.
        Object function = providers != null ? providers.get("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for java.lang.String[] not initialized yet: java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        java.lang.Object instance;
        try {
            // An Exception from the function becomes a CreationException naming the bean
            // identifier; Errors are not caught and propagate as they are.
            instance = (java.lang.Object) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [Q7rzND73Mj-VTIAjLhT36hxGJNs]: " + e.toString(), e);
        }
        // The result is returned without a null check.
        return instance;
    }

    @Override
    public java.lang.Object create(CreationalContext creationalContext) {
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
    public java.lang.Object get(CreationalContext creationalContext) {
        java.lang.Object instance = create(creationalContext);
        // The cast assumes the caller passes a CreationalContextImpl; any other type throws
        // ClassCastException. When that context holds dependent instances, this bean and its new
        // instance are added to the parent so they are released with it.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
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
    public Class getBeanClass() {
        // The bean class is Object even though String[] is the type injection points ask for.
        return Object.class;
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
            // Equality depends only on the identifier, matching the constant hashCode.
            return "Q7rzND73Mj-VTIAjLhT36hxGJNs".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 850960719;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged, so the constructor's catch needs no checked
        // declaration.
        throw (T) thrown;
    }
}
