/*
 * Registers with the ArC container a singleton bean whose MeterFilter comes from calling
 * metricsHttpWebSocketsUriTagFilter on an HttpMeterFilterProvider instance. The constructor fixes
 * the bean's type set and wraps the given injection-point supplier so the method's
 * HttpServerConfig argument can be looked up. get(CreationalContext) asks the active Singleton
 * context for the instance, and under the CDI context contract that context calls create when it
 * holds none. create goes through doCreate, which fetches the declaring provider, resolves the
 * HttpServerConfig argument and invokes the producer method. Equality rests only on the identifier
 * string.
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

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC bean implementation generated from @Produces method:
 *
 * <pre> HttpMeterFilterProvider#metricsHttpWebSocketsUriTagFilter(HttpServerConfig) </pre>
 */
public class HttpMeterFilterProvider_ProducerMethod_metricsHttpWebSocketsUriTagFilter_mWTlmr8MedE4l02SY2jISA5lLg8_Bean
        implements InjectableBean, Supplier {

    // InjectableBean
    private final Set types;

    // InjectableBean
    private final Supplier declaringProviderSupplier;

    /**
     * After construction this holds a FixedValueSupplier around a CurrentInjectionPointProvider,
     * not the raw supplier passed to the constructor.
     */
    private final Supplier injectionPointSupplier;

    public HttpMeterFilterProvider_ProducerMethod_metricsHttpWebSocketsUriTagFilter_mWTlmr8MedE4l02SY2jISA5lLg8_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Describes parameter index 0 of metricsHttpWebSocketsUriTagFilter, typed
            // HttpServerConfig with the default qualifiers. Classes load with initialize set to
            // false through the context class loader, so no static initializers run here.
            this.injectionPointSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findMethod(HttpMeterFilterProvider.class, "metricsHttpWebSocketsUriTagFilter", io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig.class), 0, false));
            // Object and MeterFilter are the only types this bean can be injected as;
            // HttpMeterFilterProvider itself is not among them.
            types = Sets.of(Object.class, Class.forName("io.micrometer.core.instrument.config.MeterFilter", false, cl));
        } catch (ClassNotFoundException e) {
            // rethrow lets the checked ClassNotFoundException leave a constructor that declares no
            // exceptions, and the caller receives the original exception, not a wrapper.
            throw rethrow(e);
        }
    }

    // InjectableBean
    @Override
    public String getIdentifier() {
        return "-S9RPOdbSbNMnSx97TJBzH9W6_I";
    }

    @Override
    public Object get() {
        // The bean is its own Supplier, so a caller holding it as a Supplier gets back this bean
        // object, not a MeterFilter.
        return this;
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return HttpMeterFilterProvider.class;
    }

    public Class getImplementationClass() {
        // The implementation class is the produced MeterFilter type, while getBeanClass reports
        // the declaring HttpMeterFilterProvider.
        return MeterFilter.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }
    
    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private MeterFilter doCreate(CreationalContext<MeterFilter> creationalContext) {
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // This fresh context is owned by this bean, is not linked to the caller's
        // creationalContext and is dropped after the provider lookup.
        CreationalContextImpl ignored1 = new CreationalContextImpl(this);
        HttpMeterFilterProvider instance = (HttpMeterFilterProvider) declaringProvider.get(ignored1);
        InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider) injectionPointSupplier.get();
        // The argument is resolved in a child of the caller's context, so dependents it creates
        // are tracked under the context of the filter being built.
        CreationalContext ctx2 = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        HttpServerConfig httpServerConfig1 = (HttpServerConfig) injectionPointProvider.get(ctx2);
        HttpServerConfig _methodParam = httpServerConfig1;
        // Whatever the producer method returns, including null, is handed back unchecked.
        return instance.metricsHttpWebSocketsUriTagFilter(_methodParam);
    }

    @SuppressWarnings("all")
    @Override
    public MeterFilter create(CreationalContext creationalContext) {
        // RuntimeExceptions pass through unchanged; any checked exception is wrapped in a
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public MeterFilter get(CreationalContext creationalContext) {
        // The creationalContext argument is not used; a new context owned by this bean is passed
        // to the Singleton context, so after the first creation every call returns the same
        // instance.
        ArcContainer arc = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        MeterFilter bean = (MeterFilter) arc.getActiveContext(Singleton.class).get(this, ctx);
        return bean;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Any InjectableBean reporting the same identifier counts as equal, even one
                    // of another class.
                    return "-S9RPOdbSbNMnSx97TJBzH9W6_I".equals(((InjectableBean) other).getIdentifier());
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // The constant hash is consistent with equals because equal beans share the identifier and
        // therefore this hash.
        return 1363262543;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
