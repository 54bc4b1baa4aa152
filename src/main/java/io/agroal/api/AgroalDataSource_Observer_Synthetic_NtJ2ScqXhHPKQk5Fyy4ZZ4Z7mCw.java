package io.agroal.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

/**
 * Synthetic {@code @Observes StartupEvent} observer that ArC registers for the {@code @Startup} synthetic bean
 * {@code AgroalDataSource} (default datasource, AgroalProcessor.generateDataSourceBeans): the bean is instantiated
 * eagerly at startup, unless it is inactive (checkActive: datasource deactivated or no JDBC URL).
 */
public class AgroalDataSource_Observer_Synthetic_NtJ2ScqXhHPKQk5Fyy4ZZ4Z7mCw implements InjectableObserverMethod {

    private final Type observedType;

    public AgroalDataSource_Observer_Synthetic_NtJ2ScqXhHPKQk5Fyy4ZZ4Z7mCw() {
        try {
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return AgroalDataSource.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean("zZO-ew-MmrAHqMMis6KDHGkOm6k");
        // skip obtaining the instance if the synthetic bean is not active
        if (!bean.isActive()) {
            return;
        }
        Object instance = container.instance(bean).get();
        // unwrap the client proxy to create the contextual instance
        ((ClientProxy) instance).arc_contextualInstance();
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=zZO-ew-MmrAHqMMis6KDHGkOm6k, @Startup io.agroal.api.AgroalDataSource]";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
