/*
 * Provides the ArC bean for the singleton OpenTelemetry, marked as a default bean so another
 * OpenTelemetry bean can take its place. The constructor prepares an Instance provider for
 * AutoConfiguredOpenTelemetrySdkBuilderCustomizer beans. doCreate injects that Instance, looks up
 * the creation function in a static recorder map and applies it. get() goes through the active
 * singleton context, which calls create() once. destroy hands the instance to
 * OpenTelemetryDestroyer and logs any failure instead of throwing it.
 */
package io.opentelemetry.api;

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
 * ArC bean for synthetic bean io.opentelemetry.api.OpenTelemetry (io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131)
 */
public class OpenTelemetry_tArK3sDHeF9l93a_mqaDkAbpoOw_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for lookup: OpenTelemetry and Object.
     */
    private final Set types;
    /**
     * Wraps a single InstanceProvider built in the constructor; each doCreate draws a new Instance
     * reference from it.
     */
    private final Supplier customizersProviderSupplier;
    /**
     * Empty parameters, given to both the synthetic creational context and the destroyer.
     */
    private final Map params;

    public OpenTelemetry_tArK3sDHeF9l93a_mqaDkAbpoOw_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer", false, cl) }, null);
                // The Instance injection point uses the default qualifiers, so only customizer
                // beans with the Default qualifier are matched.
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // The bean itself is passed to InstanceProvider as the declaring bean of this
                // injection point.
                this.customizersProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            // Class names are resolved through the thread context class loader without running
            // static initializers.
            this.types = Sets.of(Class.forName("io.opentelemetry.api.OpenTelemetry", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "tArK3sDHeF9l93a_mqaDkAbpoOw";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // The child creational context makes dependent objects obtained through the Instance
        // dependents of creationalContext.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.opentelemetry.api.OpenTelemetry doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        try {
            // The key's type is built exactly like the constructor's required type, Instance of
            // the customizer type with null qualifiers, so the creation function can look it up by
            // that type.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer", false, cl) }, null), null), inject(customizersProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            // A failed injection is wrapped in a message naming this bean; create rethrows it
            // unchanged.
            throw new RuntimeException("Error injecting synthetic injection point of bean: tArK3sDHeF9l93a_mqaDkAbpoOw", e);
        }
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        Map providers = ArcRecorder.syntheticBeanProviders;
        // A null provider map or a missing key means the recorder step has not run yet, which the
        // CreationException below reports.
        Object function = providers != null ? providers.get("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.opentelemetry.api.OpenTelemetry not initialized yet: io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        io.opentelemetry.api.OpenTelemetry instance;
        try {
            // Any Exception from the creation function becomes a CreationException carrying the
            // bean identifier.
            instance = (io.opentelemetry.api.OpenTelemetry) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [tArK3sDHeF9l93a_mqaDkAbpoOw]: " + e.toString(), e);
        }
        // The result is returned without a null check.
        return instance;
    }

    @Override
    public io.opentelemetry.api.OpenTelemetry create(CreationalContext creationalContext) {
        // Runtime exceptions propagate unchanged; only checked exceptions get a new
        // CreationException wrapper.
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
    public io.opentelemetry.api.OpenTelemetry get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.opentelemetry.api.OpenTelemetry) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        try {
            // If the destroyer throws, release() is not reached and the failure is only logged.
            new io.quarkus.opentelemetry.OpenTelemetryDestroyer().destroy((io.opentelemetry.api.OpenTelemetry) instance, creationalContext, params);
            creationalContext.release();
        } catch (Throwable t) {
            String message = "Error occurred while destroying instance of " + toString();
            // The stack trace is included only when debug logging is on; otherwise the log shows
            // just the throwable's toString.
            if (UncaughtExceptions.LOGGER.isDebugEnabled()) {
                UncaughtExceptions.LOGGER.error(message, t);
            } else {
                UncaughtExceptions.LOGGER.error(message + ": " + t);
            }
        }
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
        return io.opentelemetry.api.OpenTelemetry.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean it is only used when no other bean of type OpenTelemetry is present.
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Equality depends only on the identifier string.
            return "tArK3sDHeF9l93a_mqaDkAbpoOw".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1504236970;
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
