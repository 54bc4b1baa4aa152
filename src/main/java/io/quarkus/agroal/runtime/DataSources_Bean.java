/*
 * Tells the ArC container how to build the singleton io.quarkus.agroal.runtime.DataSources and how
 * to reach its one instance. The constructor keeps the transaction and support suppliers as given,
 * wraps each config supplier in a CurrentInjectionPointProvider, and builds two Instance providers
 * for pool interceptors and the OpenTelemetry wrapper. create resolves eleven references through
 * inject and passes them to the DataSources constructor in that constructor's parameter order. get
 * does not call create directly: it asks the active Singleton context for the instance, and under
 * the CDI context contract that context calls create only when it holds none yet.
 */
package io.quarkus.agroal.runtime;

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
 * ArC bean for class bean io.quarkus.agroal.runtime.DataSources
 */
public class DataSources_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used to resolve this bean, DataSources and Object; set once in the constructor
     * and returned by getTypes.
     */
    private final Set types;
    /**
     * Passed in by the caller and used by doCreate without wrapping; inject casts what each
     * supplier yields to InjectableReferenceProvider, so each must supply one.
     */
    private final Supplier transactionManagerProviderSupplier;
    private final Supplier xaResourceRecoveryRegistryProviderSupplier;
    private final Supplier transactionSynchronizationRegistryProviderSupplier;
    private final Supplier agroalDataSourceSupportProviderSupplier;
    /**
     * The raw config suppliers are kept, but doCreate only reads the wrapped fields built from
     * them.
     */
    private final Supplier dataSourcesBuildTimeConfigProviderSupplier;
    private final Supplier dataSourcesRuntimeConfigProviderSupplier;
    private final Supplier dataSourcesJdbcBuildTimeConfigProviderSupplier;
    private final Supplier dataSourcesJdbcRuntimeConfigProviderSupplier;
    private final Supplier transactionManagerConfigurationProviderSupplier;
    /**
     * Wrappers that make each config reference be obtained with a current injection point of the
     * config type and default qualifiers.
     */
    private final Supplier dataSourcesBuildTimeConfigProviderSupplierWrapped;
    private final Supplier dataSourcesRuntimeConfigProviderSupplierWrapped;
    private final Supplier dataSourcesJdbcBuildTimeConfigProviderSupplierWrapped;
    private final Supplier dataSourcesJdbcRuntimeConfigProviderSupplierWrapped;
    private final Supplier transactionManagerConfigurationProviderSupplierWrapped;
    /**
     * Providers for Instance handles: interceptors are looked up with Any, the OpenTelemetry
     * wrapper with default qualifiers.
     */
    private final Supplier agroalPoolInterceptorsProviderSupplier;
    private final Supplier agroalOpenTelemetryWrapperProviderSupplier;

    public DataSources_Bean(Supplier transactionManagerProviderSupplier, Supplier xaResourceRecoveryRegistryProviderSupplier, Supplier transactionSynchronizationRegistryProviderSupplier, Supplier agroalDataSourceSupportProviderSupplier, Supplier dataSourcesBuildTimeConfigProviderSupplier, Supplier dataSourcesRuntimeConfigProviderSupplier, Supplier dataSourcesJdbcBuildTimeConfigProviderSupplier, Supplier dataSourcesJdbcRuntimeConfigProviderSupplier, Supplier transactionManagerConfigurationProviderSupplier) {
        try {
            // Every type is loaded through the thread's context class loader with initialize set
            // to false, so no static initializer runs here; a missing class throws
            // ClassNotFoundException, which the catch rethrows unchanged.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.transactionManagerProviderSupplier = transactionManagerProviderSupplier;
            this.xaResourceRecoveryRegistryProviderSupplier = xaResourceRecoveryRegistryProviderSupplier;
            this.transactionSynchronizationRegistryProviderSupplier = transactionSynchronizationRegistryProviderSupplier;
            this.agroalDataSourceSupportProviderSupplier = agroalDataSourceSupportProviderSupplier;
            this.dataSourcesBuildTimeConfigProviderSupplier = dataSourcesBuildTimeConfigProviderSupplier;
            this.dataSourcesRuntimeConfigProviderSupplier = dataSourcesRuntimeConfigProviderSupplier;
            this.dataSourcesJdbcBuildTimeConfigProviderSupplier = dataSourcesJdbcBuildTimeConfigProviderSupplier;
            this.dataSourcesJdbcRuntimeConfigProviderSupplier = dataSourcesJdbcRuntimeConfigProviderSupplier;
            this.transactionManagerConfigurationProviderSupplier = transactionManagerConfigurationProviderSupplier;
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                // The wrapper takes the raw parameter rather than the field and is built once
                // here; FixedValueSupplier hands back this same provider on every create.
                this.dataSourcesBuildTimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, dataSourcesBuildTimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.dataSourcesRuntimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, dataSourcesRuntimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.dataSourcesJdbcBuildTimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, dataSourcesJdbcBuildTimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.dataSourcesJdbcRuntimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, dataSourcesJdbcRuntimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.transactionManagerConfigurationProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, transactionManagerConfigurationProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.agroal.api.AgroalPoolInterceptor>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.agroal.api.AgroalPoolInterceptor", false, cl) }, null);
                // Any widens the Instance to interceptor beans with any qualifiers, whereas the
                // OpenTelemetry wrapper lookup below keeps the default qualifiers.
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.Any.Literal.INSTANCE);
                this.agroalPoolInterceptorsProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, 9, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.agroalOpenTelemetryWrapperProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, 10, false));
            }
            // Assigned last, so types is set only if every earlier class lookup succeeded.
            this.types = Sets.of(Class.forName("io.quarkus.agroal.runtime.DataSources", false, cl), Object.class);
        } catch (Throwable t) {
            // rethrow throws t itself, checked or not, so the caller sees the original exception
            // rather than a wrapper.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Constant identifier; equals treats any InjectableBean with this identifier as the same
        // bean.
        return "7wcPPf6qXPzIx9PXV7UrwREEPLM";
    }

    @Override
    public Object get() {
        // Seen as a Supplier, the bean yields this descriptor object, not a DataSources instance.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // The provider is taken from its supplier on each call, and the child context is created
        // for that provider under the caller's context.
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * Java evaluates the arguments left to right, so the config references are resolved first,
     * then the transaction services, AgroalDataSourceSupport and the two Instance handles; if any
     * inject throws, DataSources is never constructed. Each cast must match the type at the same
     * position in the DataSources constructor.
     */
    private io.quarkus.agroal.runtime.DataSources doCreate(CreationalContext creationalContext) throws Exception {
        return new io.quarkus.agroal.runtime.DataSources((io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig) inject(dataSourcesBuildTimeConfigProviderSupplierWrapped, creationalContext),
                (io.quarkus.datasource.runtime.DataSourcesRuntimeConfig) inject(dataSourcesRuntimeConfigProviderSupplierWrapped, creationalContext),
                (io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig) inject(dataSourcesJdbcBuildTimeConfigProviderSupplierWrapped, creationalContext),
                (io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig) inject(dataSourcesJdbcRuntimeConfigProviderSupplierWrapped, creationalContext),
                (io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration) inject(transactionManagerConfigurationProviderSupplierWrapped, creationalContext),
                (jakarta.transaction.TransactionManager) inject(transactionManagerProviderSupplier, creationalContext),
                (org.jboss.tm.XAResourceRecoveryRegistry) inject(xaResourceRecoveryRegistryProviderSupplier, creationalContext),
                (jakarta.transaction.TransactionSynchronizationRegistry) inject(transactionSynchronizationRegistryProviderSupplier, creationalContext),
                (io.quarkus.agroal.runtime.AgroalDataSourceSupport) inject(agroalDataSourceSupportProviderSupplier, creationalContext),
                (jakarta.enterprise.inject.Instance) inject(agroalPoolInterceptorsProviderSupplier, creationalContext),
                (jakarta.enterprise.inject.Instance) inject(agroalOpenTelemetryWrapperProviderSupplier, creationalContext));
    }

    @Override
    public io.quarkus.agroal.runtime.DataSources create(CreationalContext creationalContext) {
        // RuntimeExceptions pass through unchanged; a checked exception from doCreate is wrapped
        // in CreationException with the original as cause.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The creationalContext argument is unused: a fresh CreationalContextImpl owned by this bean
     * goes to the context, so dependents created for the singleton are tied to that context rather
     * than to the first caller's.
     */
    @Override
    public io.quarkus.agroal.runtime.DataSources get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.quarkus.agroal.runtime.DataSources) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Singleton scope with no client proxy, so get returns the instance itself.
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.agroal.runtime.DataSources.class;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first; any other InjectableBean counts as equal when its identifier
        // matches, whatever its class.
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "7wcPPf6qXPzIx9PXV7UrwREEPLM".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant, so equal beans, which share the identifier, always share the hash.
        return 1518552106;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so the throwable is thrown as is; the
        // RuntimeException return type lets the constructor write throw rethrow(t), which ends the
        // catch block so its final fields need no assignment there.
        throw (T) thrown;
    }
}
