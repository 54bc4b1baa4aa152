/*
 * Exposes the metricsHttpServerUriTagFilter method of HttpMeterFilterProvider as a singleton ArC
 * producer bean of type MeterFilter. get passes the request to the active Singleton context, which
 * calls create only when no filter is stored yet. create first resolves the declaring
 * HttpMeterFilterProvider bean. It then resolves the HttpServerConfig argument through an
 * injection-point-aware provider and calls the producer method on that instance. The constructor
 * builds the argument provider once, and every creation reuses it.
 */
package io.quarkus.micrometer.runtime.binder;

import io.micrometer.core.instrument.config.MeterFilter;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class HttpMeterFilterProvider_ProducerMethod_metricsHttpServerUriTagFilter_GmW_6ZVm2eDLPYFi5d_k0OWOz5U_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    private final Supplier injectProviderSupplier;

    public HttpMeterFilterProvider_ProducerMethod_metricsHttpServerUriTagFilter_GmW_6ZVm2eDLPYFi5d_k0OWOz5U_Bean(Supplier declaringProviderSupplier, Supplier delegateSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations = Collections.emptySet();
            Class[] parameterTypes = new Class[]{HttpServerConfig.class};
            // Finds the producer method by its name and its single HttpServerConfig parameter;
            // this Method becomes the member of the injection point built below.
            Method method = Reflections.findMethod(HttpMeterFilterProvider.class, "metricsHttpServerUriTagFilter", parameterTypes);
            // Loaded without running static initializers; a loading failure reaches the catch and
            // is rethrown unwrapped.
            Type injectionType = Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig", false, classLoader);
            // Wraps the delegate provider with metadata for parameter index 0: type
            // HttpServerConfig, default qualifiers and no annotations, so the argument is resolved
            // as that specific injection point.
            CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, delegateSupplier, injectionType, qualifiers, annotations, method, 0, false);
            // Holds the one provider built above, so every call of injectProviderSupplier.get
            // returns the same injection point wrapper.
            this.injectProviderSupplier = new FixedValueSupplier(provider);
            // The bean matches only Object and MeterFilter; the declaring HttpMeterFilterProvider
            // type is not among its types.
            this.types = Sets.of(Object.class, Class.forName("io.micrometer.core.instrument.config.MeterFilter", false, classLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "9MDGxPmGsKl7RHX-PMXscBgv5Mg";
    }

    public Object get() {
        return this;
    }

    private MeterFilter doCreate(CreationalContext context) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
        // The declaring instance is fetched under its own context owned by this bean, separate
        // from the caller's context used for the argument.
        HttpMeterFilterProvider declaringInstance = (HttpMeterFilterProvider)declaringProvider.get(declaringContext);
        Object provider = this.injectProviderSupplier.get();
        // A child of the caller's context, so dependents made for the config argument are released
        // together with the produced filter.
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
        Object config = ((InjectableReferenceProvider)provider).get(childContext);
        // Whatever the producer method returns is what the Singleton context stores and hands out
        // afterwards.
        return declaringInstance.metricsHttpServerUriTagFilter((HttpServerConfig)config);
    }

    public MeterFilter create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors pass through unchanged; checked ones are wrapped in
            // CreationException.
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    public MeterFilter get(CreationalContext context) {
        ArcContainer container = Arc.container();
        // A fresh context owned by this bean is passed, and Context.get calls create with it only
        // on first use.
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        Context activeContext = container.getActiveContext(Singleton.class);
        return (MeterFilter)activeContext.get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // Reads the same supplier doCreate uses, so the reported declaring bean matches the one
        // the filter is produced from.
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return HttpMeterFilterProvider.class;
    }

    public Class getImplementationClass() {
        // Unlike getBeanClass, which reports the declaring class, this reports the produced
        // MeterFilter type.
        return MeterFilter.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof InjectableBean) {
            // Equality rests only on the identifier, so any InjectableBean reporting it counts as
            // this bean.
            return "9MDGxPmGsKl7RHX-PMXscBgv5Mg".equals(((InjectableBean)other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1807113010;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
