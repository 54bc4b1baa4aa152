/*
 * Registers LateBoundSpanProcessor as a Singleton synthetic bean whose instance comes from a
 * creator function held in ArcRecorder.syntheticBeanProviders. The constructor loads the bean
 * types and builds a provider for Instance<SpanExporter>, while the provider for
 * TlsConfigurationRegistry arrives as a constructor argument. get(CreationalContext) asks the
 * active Singleton context for the instance. Creation runs through create, doCreate and
 * createSynthetic: both injection points are resolved into a map keyed by type and qualifiers, the
 * map is wrapped in a SyntheticCreationalContextImpl, and that context is handed to the creator.
 * Creation fails until the creator has been registered.
 */
package io.quarkus.opentelemetry.runtime.exporter.otlp.tracing;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class LateBoundSpanProcessor_FnZYMe6FvtaJRnCvdx2xJFk4BJc_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types matched during resolution: LateBoundSpanProcessor, SpanProcessor and Object,
     * loaded once in the constructor.
     */
    private final Set types;
    private final Map params;
    /**
     * Provider for the Instance<SpanExporter> injection point, built in the constructor and
     * wrapped so that each get returns the same InstanceProvider.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Provider for the TlsConfigurationRegistry injection point, supplied by the caller; doCreate
     * casts what it returns to InjectableReferenceProvider.
     */
    private final Supplier injectProviderSupplier2;

    public LateBoundSpanProcessor_FnZYMe6FvtaJRnCvdx2xJFk4BJc_Synthetic_Bean(Supplier injectProviderSupplier2) {
        try {
            ClassLoader contextClassLoader;
            Set defaultQualifiers;
            Type[] typeArguments;
            Class instanceClass;
            Object instanceType;
            contextClassLoader = Thread.currentThread().getContextClassLoader();
            defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Passing false for initialize resolves the class through the context class loader
            // without running its static initializers.
            typeArguments = new Type[] { Class.forName("io.opentelemetry.sdk.trace.export.SpanExporter", false, Thread.currentThread().getContextClassLoader()) };
            instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
            instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
            // Default qualifiers and an empty set for the remaining injection-point data describe
            // a plain Instance<SpanExporter> lookup.
            injectProviderSupplier1 = (Supplier) new FixedValueSupplier(new InstanceProvider((Type) instanceType, defaultQualifiers, null, Set.of(), null, -1, false));
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Sets.of(new Class[] {
                    Class.forName("io.quarkus.opentelemetry.runtime.exporter.otlp.tracing.LateBoundSpanProcessor", false, contextClassLoader),
                    Class.forName("io.opentelemetry.sdk.trace.SpanProcessor", false, contextClassLoader),
                    Object.class });
            // No build-time parameters are passed, so the creator sees an empty parameter map.
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            // A missing class surfaces as the original ClassNotFoundException rather than a
            // wrapped one.
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "FnZYMe6FvtaJRnCvdx2xJFk4BJc";
    }

    public Object get() {
        return this;
    }

    private LateBoundSpanProcessor doCreate(CreationalContext context) {
        try {
            // Holds one reference per synthetic injection point, keyed by type and qualifiers, so
            // the creator can read each one back through the synthetic context.
            HashMap injectedReferences = new HashMap();
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            try {
                Type[] typeArguments = new Type[] { Class.forName("io.opentelemetry.sdk.trace.export.SpanExporter", false, contextClassLoader) };
                ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, contextClassLoader), typeArguments, null);
                // The key carries the parameterized Instance<SpanExporter> type with no
                // qualifiers, matching the provider built in the constructor.
                SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(instanceType, null);
                Object provider = injectProviderSupplier1.get();
                // A child context ties any dependent objects made for this reference to the bean's
                // own creational context.
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                Object reference = ((InjectableReferenceProvider) provider).get((CreationalContext) childContext);
                injectedReferences.put(key, reference);
            } catch (RuntimeException e) {
                // Names the bean identifier so that a failed lookup points at this bean; the outer
                // catch rethrows this exception unchanged.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + getIdentifier(), e);
            }

            try {
                // Second injection point: TlsConfigurationRegistry, again with no qualifiers.
                SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("io.quarkus.tls.TlsConfigurationRegistry", false, contextClassLoader), null);
                Object provider = injectProviderSupplier2.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                Object reference = ((InjectableReferenceProvider) provider).get((CreationalContext) childContext);
                injectedReferences.put(key, reference);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + getIdentifier(), e);
            }

            Map params = this.params;
            // Bundles the parent context, the empty parameters and both resolved references for
            // the creator.
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, params, injectedReferences);

            try {
                return this.createSynthetic((SyntheticCreationalContext) syntheticContext);
            } catch (Exception e) {
                // Any exception from the creator, checked or unchecked, becomes a
                // CreationException whose message holds the bean identifier and the cause's text.
                throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
            }
        } catch (Throwable e) {
            // Rethrows every throwable unchanged, including the wrapped exceptions above.
            throw rethrow$(e);
        }
    }

    // The instance is created by the function registered with the recorder at runtime
    private LateBoundSpanProcessor createSynthetic(SyntheticCreationalContext context) {
        // The entry is null until the recorder has registered the creator at runtime.
        Object creator = ArcRecorder.syntheticBeanProviders.get("io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9");
        if (creator != null) {
            return (LateBoundSpanProcessor) ((Function) creator).apply(context);
        }
        // Reached when the bean is requested before runtime initialization has registered the
        // creator.
        throw new CreationException("Synthetic bean instance for io.quarkus.opentelemetry.runtime.exporter.otlp.tracing.LateBoundSpanProcessor not initialized yet: io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    /**
     * RuntimeExceptions pass through; any checked exception that escaped through rethrow$ is
     * wrapped in a CreationException.
     */
    public LateBoundSpanProcessor create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Ignores the given context and passes a fresh CreationalContextImpl for this bean, leaving
     * the Singleton context to decide whether create runs or a stored instance is returned.
     */
    public LateBoundSpanProcessor get(CreationalContext context) {
        return (LateBoundSpanProcessor) Arc.container()
            .getActiveContext(Singleton.class)
            .get((Contextual) this, new CreationalContextImpl((Contextual) this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return LateBoundSpanProcessor.class;
    }

    public Class getImplementationClass() {
        return LateBoundSpanProcessor.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Equality rests only on the identifier, so any InjectableBean reporting the same identifier
     * counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "FnZYMe6FvtaJRnCvdx2xJFk4BJc".equals(
                ((InjectableBean) other).getIdentifier());
        }
    }

    /**
     * A fixed constant, so every instance of this class hashes alike, in line with equals
     * comparing a constant identifier.
     */
    public int hashCode() {
        return 2061167927;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow$(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
