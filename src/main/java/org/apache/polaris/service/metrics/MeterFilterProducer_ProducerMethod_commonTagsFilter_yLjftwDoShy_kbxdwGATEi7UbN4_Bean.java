/*
 * Supplies a singleton MeterFilter produced by MeterFilterProducer.commonTagsFilter. get hands
 * each lookup to the active Singleton context, which reuses a stored instance or calls create.
 * doCreate obtains a producer from the declaring bean's supplier in a fresh creational context,
 * calls commonTagsFilter and then destroys the producer. As a result, no producer instance
 * outlives a single creation. create maps checked failures to CreationException, and equality
 * rests only on the identifier string.
 */
package org.apache.polaris.service.metrics;

import io.micrometer.core.instrument.config.MeterFilter;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class MeterFilterProducer_ProducerMethod_commonTagsFilter_yLjftwDoShy_kbxdwGATEi7UbN4_Bean
      implements InjectableBean<MeterFilter>,
      Supplier {

    private final Set
    types;
    private final Supplier declaringProviderSupplier;

    public MeterFilterProducer_ProducerMethod_commonTagsFilter_yLjftwDoShy_kbxdwGATEi7UbN4_Bean(Supplier beanSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = beanSupplier;
            // The advertised bean types are Object and MeterFilter, loaded through the context
            // class loader without initialization.
            this.types = Sets.of(Object.class, Class.forName("io.micrometer.core.instrument.config.MeterFilter", false, cl));
            return;
        }
        catch (Throwable throwable) {
            // A missing MeterFilter class surfaces here as the original ClassNotFoundException,
            // not wrapped.
            throw MeterFilterProducer_ProducerMethod_commonTagsFilter_yLjftwDoShy_kbxdwGATEi7UbN4_Bean.rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "ARD4DQd2m3lAl5IEi2XbO84s7l8";
    }

    public Object get() {
        return this;
    }

    private MeterFilter doCreate(CreationalContext creationalContext) {
        // The creationalContext argument is not used; the producer instance is tracked in this new
        // context instead.
        CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
        // The declaring supplier must yield something that is both an InjectableReferenceProvider
        // and an InjectableBean, because the destroy call below casts it again.
        org.apache.polaris.service.metrics.MeterFilterProducer meterFilterProducer = (org.apache.polaris.service.metrics.MeterFilterProducer)injectableReferenceProvider.get(creationalContextImpl);
        MeterFilter meterFilter = meterFilterProducer.commonTagsFilter();
        ((InjectableBean)injectableReferenceProvider).destroy(meterFilterProducer, creationalContextImpl);
        return meterFilter;
    }

    @Override
    public MeterFilter create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            }
            catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    // Runtime exceptions from the producer method propagate unchanged; checked
                    // ones become CreationException.
                    throw (RuntimeException)((Object)exception);
                }
                throw new CreationException((Throwable)exception);
            }
        }
        catch (Throwable throwable) {
            throw MeterFilterProducer_ProducerMethod_commonTagsFilter_yLjftwDoShy_kbxdwGATEi7UbN4_Bean.rethrow(throwable);
        }
    }

    @Override
    public MeterFilter get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
        // This requires an active Singleton context. The fresh CreationalContextImpl is the one
        // used if an instance has to be created, and the creationalContext argument is ignored.
        return (MeterFilter)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContextImpl);
    }

    @Override
    public Set
    getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // This reads the same supplier doCreate uses and casts its result to InjectableBean.
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return org.apache.polaris.service.metrics.MeterFilterProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        return MeterFilter.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            // Any InjectableBean with the same identifier is equal, which matches the constant
            // hashCode below.
            return "ARD4DQd2m3lAl5IEi2XbO84s7l8".equals(((InjectableBean)object).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -456860532;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable>
    java.lang.RuntimeException rethrow(Throwable throwable) throws T {
        // The erased cast throws the throwable unchanged, and the return type lets callers write
        // throw rethrow(...).
        throw (T) throwable;
    }
}
