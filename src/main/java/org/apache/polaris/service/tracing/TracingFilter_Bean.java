/*
 * Describes TracingFilter as an application-scoped bean that is also resolvable as a
 * ContainerRequestFilter. The constructor prepares an injection-point provider for the field
 * sdkDisabled, qualified by @ConfigProperty("quarkus.otel.sdk.disabled"). doCreate makes a plain
 * TracingFilter and fills that field from the provider. get ignores its context and returns a
 * lazily built client proxy, which reaches the real instance through the application context, so
 * create runs when that context needs the instance. Equality rests on the identifier.
 */
package org.apache.polaris.service.tracing;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class TracingFilter_Bean implements InjectableBean<TracingFilter>, Supplier<InjectableBean<TracingFilter>> {

    /**
     * Reading the volatile field once into a local keeps the null check and the return on the same
     * value.
     */
    private TracingFilter_ClientProxy proxy() {
        TracingFilter_ClientProxy v = proxy;
        if (v == null) {
            v = new TracingFilter_ClientProxy("qkAMi30xOpWx0ioEni6WqIOThFg");
            proxy = v;
        }
        return v;
    }

     /**
      * delegateSupplier is handed to CurrentInjectionPointProvider, which uses it to produce the
      * value for sdkDisabled.
      */
     public TracingFilter_Bean(Supplier<InjectableReferenceProvider<?>> delegateSupplier) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();

            // qualifiers describe the value being requested, while ipQualifiers1 adds @Inject to
            // describe the injection point itself.
            Set<Annotation> qualifiers = new HashSet<>();
            ConfigProperty_ArcAnnotationLiteral configProperty = new ConfigProperty_ArcAnnotationLiteral("quarkus.otel.sdk.disabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            qualifiers.add(configProperty);

            Set<Annotation> ipQualifiers1 = new HashSet<>();
            ConfigProperty_ArcAnnotationLiteral ipConfigProperty = new ConfigProperty_ArcAnnotationLiteral("quarkus.otel.sdk.disabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            ipQualifiers1.add(ipConfigProperty);
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            ipQualifiers1.add(injectLiteral);
            // The Member lets the injection point report the sdkDisabled field as its target.
            Member member = Reflections.findField(org.apache.polaris.service.tracing.TracingFilter.class, "sdkDisabled");
            CurrentInjectionPointProvider<?> ippSupplier1 = new CurrentInjectionPointProvider(this, delegateSupplier, boolean.class, qualifiers, ipQualifiers1, member, -1, false );

            this.injectProviderSupplier1 = new FixedValueSupplier(ippSupplier1);

            // TracingFilter, ContainerRequestFilter and Object are the types this bean is resolved
            // by.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.tracing.TracingFilter", false, loader),Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, loader),Object.class);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    private final Set<Type> types;
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier1;
    /**
     * volatile so a proxy stored by one thread is seen fully built by others.
     */
    private volatile TracingFilter_ClientProxy proxy;

    @Override
    public String getIdentifier() {
        return "qkAMi30xOpWx0ioEni6WqIOThFg";
    }

    @Override
    public InjectableBean<TracingFilter> get() {
        return this;
    }


    //////// CREATE

    private TracingFilter doCreate(CreationalContext<TracingFilter> creationalContext) {
        // The instance comes from the no-arg constructor, and sdkDisabled is then assigned
        // directly as a field.
        org.apache.polaris.service.tracing.TracingFilter instance = new TracingFilter();
        try {
            InjectableReferenceProvider irp = injectProviderSupplier1.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(irp, creationalContext);
            Object injectionPoint = irp.get(ctx);
            // boolean.class.isPrimitive() is always true, so a null value becomes false; for
            // example, with no value supplied sdkDisabled ends up false instead of failing on
            // unboxing.
            if (injectionPoint == null && boolean.class.isPrimitive()) {
                injectionPoint = false;
            }
            instance.sdkDisabled = (Boolean)injectionPoint;
        } catch (RuntimeException re) {
            // The message names the field that failed, and the cause is kept.
            throw new RuntimeException("Error injecting boolean " + "org.apache.polaris.service.tracing.TracingFilter" + ".sdkDisabled", re);
        }

        return instance;
    }

    @Override
    public TracingFilter create(CreationalContext<TracingFilter> creationalContext) {
        // Runtime exceptions are rethrown unchanged; any checked one is wrapped in
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public TracingFilter get(CreationalContext<TracingFilter> creationalContext) {
        // Callers always get the shared proxy; the real instance is resolved per call through the
        // scope's context.
        return proxy();
    }

    //////// COMMON INTERFACE

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // The client proxy uses this scope to pick the context it resolves instances from.
        return ApplicationScoped.class;
    }

    /**
     * Returning true makes getPriority's value apply to this bean.
     */
    public boolean hasPriority() {
        return true;
    }

    @Override
    public int getPriority() {
        return 902;
    }

    @Override
    public Class<?> getBeanClass() {
        return TracingFilter.class;
    }
    @Override
    public boolean isSuppressed() {
        // Always false, so the bean is never suppressed.
        return false;
    }

    //////// OBJECT METHODS

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal.
            return "qkAMi30xOpWx0ioEni6WqIOThFg".equals(((InjectableBean<?>)obj).getIdentifier());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return -834957209;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws a checked exception without declaring it; the method never
        // returns.
        throw (T) thrown;
    }
}
