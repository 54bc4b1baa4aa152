/*
 * Provides the ArC bean for the application-scoped AgroalDataSource, which can be looked up as
 * AgroalDataSource, javax.sql.DataSource or Object. Injection points receive a shared client proxy
 * from get(). The real instance is made by create(): it injects DataSources, finds a creation
 * function under a fixed key in a static recorder map, and applies that function to a synthetic
 * creational context. checkActive reads a second recorder map under the same key, so both maps
 * must be filled before either path runs. On destroy the instance is closed as an AutoCloseable.
 */
package io.agroal.api;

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
 * ArC bean for synthetic bean io.agroal.api.AgroalDataSource (io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680)
 */
public class AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for lookup, so an injection point of AgroalDataSource, javax.sql.DataSource
     * or Object resolves to this bean.
     */
    private final Set types;
    /**
     * Supplies the reference provider for DataSources; its get() is called inside inject during
     * each doCreate, not in the constructor.
     */
    private final Supplier dataSourcesProviderSupplier;
    /**
     * Empty parameters, handed both to the synthetic creational context in doCreate and to the
     * destroyer in destroy.
     */
    private final Map params;
    /**
     * Lazily filled by proxy(); volatile, so a proxy stored by one thread is visible to the
     * others.
     */
    private volatile io.agroal.api.AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy proxy;

    /**
     * Loads the type classes through the thread context class loader without running their static
     * initializers; a ClassNotFoundException is rethrown as is and construction fails.
     */
    public AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_Bean(Supplier dataSourcesProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.dataSourcesProviderSupplier = dataSourcesProviderSupplier;
            this.types = Sets.of(Class.forName("io.agroal.api.AgroalDataSource", false, cl), Class.forName("javax.sql.DataSource", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            // The throw in front of rethrow tells Java this block cannot finish normally, which
            // keeps the final fields definitely assigned once; rethrow itself throws t unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares on it, and the client proxy constructor and the
        // startup observer both look the bean up by it.
        return "zZO-ew-MmrAHqMMis6KDHGkOm6k";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // The child creational context makes dependent-scoped injected objects dependents of
        // creationalContext, so they are released together with it.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.agroal.api.AgroalDataSource doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        try {
            // The key is the DataSources type with null qualifiers, so the creation function can
            // find the injected reference by that type.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("io.quarkus.agroal.runtime.DataSources", false, cl), null), inject(dataSourcesProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            // A failed injection is wrapped in a message naming this bean's identifier; create
            // rethrows it unchanged because it is a RuntimeException.
            throw new RuntimeException("Error injecting synthetic injection point of bean: zZO-ew-MmrAHqMMis6KDHGkOm6k", e);
        }
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        // If the recorder has not filled the static provider map yet, either the map is null or
        // the key is missing, and the CreationException below explains that ordering rule.
        Map providers = ArcRecorder.syntheticBeanProviders;
        Object function = providers != null ? providers.get("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680") : null;
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.agroal.api.AgroalDataSource not initialized yet: io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        io.agroal.api.AgroalDataSource instance;
        try {
            // Any Exception from the creation function becomes a CreationException naming the
            // bean; Errors are not caught here.
            instance = (io.agroal.api.AgroalDataSource) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [zZO-ew-MmrAHqMMis6KDHGkOm6k]: " + e.toString(), e);
        }
        // An application-scoped bean may not yield null because the client proxy needs a real
        // instance to delegate to, so null is rejected.
        if (instance == null) {
            throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + toString());
        }
        return instance;
    }

    @Override
    public io.agroal.api.AgroalDataSource create(CreationalContext creationalContext) {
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
    public io.agroal.api.AgroalDataSource get(CreationalContext creationalContext) {
        // Always returns the shared client proxy and ignores creationalContext; the data source
        // itself is only created on the first call made through the proxy.
        return proxy();
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        try {
            // If closing throws, release() is skipped and the failure is logged rather than thrown
            // back to the caller.
            new io.quarkus.arc.BeanDestroyer.AutoCloseableDestroyer().destroy((AutoCloseable) instance, creationalContext, params);
            creationalContext.release();
        } catch (Throwable t) {
            String message = "Error occurred while destroying instance of " + toString();
            // The full stack trace is logged only when debug is enabled; otherwise only the
            // throwable's toString is appended to the message.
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
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.agroal.api.AgroalDataSource.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public ActiveResult checkActive() {
        // Reads the active state from a supplier in a second recorder map under the same key as
        // the creation function; a missing supplier throws instead of assuming the bean is active.
        Map checks = ArcRecorder.syntheticBeanCheckActive;
        Object supplier = checks != null ? checks.get("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680") : null;
        if (supplier == null) {
            throw new CreationException("ActiveResult of synthetic bean for io.agroal.api.AgroalDataSource not initialized yet: io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680");
        }
        return (ActiveResult) ((Supplier) supplier).get();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Equality depends only on the identifier, so two bean objects with the same
            // identifier compare equal even if they are distinct objects.
            return "zZO-ew-MmrAHqMMis6KDHGkOm6k".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 369822959;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private io.agroal.api.AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value; two threads on a first call may each build a proxy, and the last one written
        // is kept.
        io.agroal.api.AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy p = this.proxy;
        if (p == null) {
            p = new io.agroal.api.AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy("zZO-ew-MmrAHqMMis6KDHGkOm6k");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked throwable is thrown as is
        // without a throws clause.
        throw (T) thrown;
    }
}
