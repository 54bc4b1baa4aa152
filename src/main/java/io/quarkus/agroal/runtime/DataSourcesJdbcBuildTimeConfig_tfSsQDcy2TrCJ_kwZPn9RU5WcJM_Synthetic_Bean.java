/*
 * Provides the ArC bean for the DataSourcesJdbcBuildTimeConfig config mapping, with params that
 * hold the prefix quarkus.datasource and the mapping type. Each get() builds a new instance
 * through create(). doCreate injects the current InjectionPoint and hands it to
 * ConfigMappingCreator together with the params, all inside a synthetic creational context. Unlike
 * the recorder-backed beans, it needs no static provider map, so creation does not depend on a
 * recorder step having run. Instances that carry dependents are attached to the caller's
 * creational context.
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
 * ArC bean for @ConfigMapping io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig (prefix quarkus.datasource)
 */
public class DataSourcesJdbcBuildTimeConfig_tfSsQDcy2TrCJ_kwZPn9RU5WcJM_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Supplies the provider of the injection point through which this mapping is being injected;
     * it is read in each doCreate.
     */
    private final Supplier injectionPointProviderSupplier;
    private final Map params;

    public DataSourcesJdbcBuildTimeConfig_tfSsQDcy2TrCJ_kwZPn9RU5WcJM_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // built-in jakarta.enterprise.inject.spi.InjectionPoint
                Type requiredType = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // One InjectionPointProvider is created here and reused for every creation.
                this.injectionPointProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            }
            this.types = Sets.of(Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, cl), Object.class);
            // The prefix and the mapping type become params for ConfigMappingCreator; the map is
            // filled once and is not changed afterward.
            HashMap paramsMap = new HashMap();
            paramsMap.put("prefix", "quarkus.datasource");
            paramsMap.put("type", Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, cl));
            this.params = paramsMap;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "tfSsQDcy2TrCJ-kwZPn9RU5WcJM";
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

    private io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig doCreate(CreationalContext creationalContext) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Map injectedReferences = new HashMap();
        try {
            // The current InjectionPoint is stored under its type with null qualifiers, so the
            // creator can find it by type.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl), null), inject(injectionPointProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            // A failed injection is wrapped with a message naming this bean's identifier.
            throw new RuntimeException("Error injecting synthetic injection point of bean: tfSsQDcy2TrCJ-kwZPn9RU5WcJM", e);
        }
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        try {
            // The instance comes directly from ConfigMappingCreator instead of a recorder map, so
            // no not-initialized check is needed.
            return (io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig) new io.quarkus.arc.runtime.ConfigMappingCreator().create(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [tfSsQDcy2TrCJ-kwZPn9RU5WcJM]: " + e.toString(), e);
        }
    }

    @Override
    public io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig create(CreationalContext creationalContext) {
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
    public io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig get(CreationalContext creationalContext) {
        // Every call creates a new mapping instance; nothing is cached in a context.
        io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig instance = create(creationalContext);
        // creationalContext must be a CreationalContextImpl for this cast; the instance is
        // attached to the parent only when it holds dependents, so it is released along with them.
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
    public Class getBeanClass() {
        return io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        // The implementation class is the mapping interface itself, the same class as
        // getBeanClass.
        return io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class;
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
            // Equality depends only on the identifier, so any InjectableBean with the same
            // identifier is equal.
            return "tfSsQDcy2TrCJ-kwZPn9RU5WcJM".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -217655933;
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
