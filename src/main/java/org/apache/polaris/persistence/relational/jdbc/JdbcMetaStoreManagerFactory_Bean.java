/*
 * Describes to the dependency-injection container one application-scoped bean of
 * JdbcMetaStoreManagerFactory. The bean is qualified by Any and the identifier "relational-jdbc"
 * and can be looked up as JdbcMetaStoreManagerFactory, Object or MetaStoreManagerFactory. The
 * constructor keeps one supplier per injected field, wrapping the data source and configuration
 * suppliers in providers of their own. create builds a plain instance and fills its five fields in
 * a fixed order. get never returns that instance: it returns a single, lazily built client proxy,
 * and that proxy reaches the real instance through the scope's context. Two beans count as equal
 * when their identifiers match.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Type;
import java.time.Clock;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/**
 * As a Supplier the bean returns itself, so it can be passed wherever a supplier of this bean is
 * expected.
 */
public class JdbcMetaStoreManagerFactory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;

    @Override
    public String getIdentifier() {
        return "skM7XYtO3mO9IfbjjqZobFpl3IU";
    }

    /**
     * Volatile so that a proxy written by one thread is seen by the others. Two threads calling at
     * the same time may each build a proxy, and the last write is kept. Each proxy looks the bean
     * up by the same identifier.
     */
    private volatile JdbcMetaStoreManagerFactory_ClientProxy proxy;

    private JdbcMetaStoreManagerFactory_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the returned value
        // use the same reference.
        JdbcMetaStoreManagerFactory_ClientProxy v = proxy;
        if (v == null) {
            v = new JdbcMetaStoreManagerFactory_ClientProxy("skM7XYtO3mO9IfbjjqZobFpl3IU");
            proxy = v;
        }
        return v;
    }

    private final Supplier clockSupplier;
    private final Supplier diagnosticsSupplier;
    private final Supplier dataSourceSupplier;
    private final Supplier storageIntegrationProviderSupplier;
    private final Supplier relationalJdbcConfigurationSupplier;

    @SuppressWarnings("unchecked")
    public JdbcMetaStoreManagerFactory_Bean(Supplier clockSupplier, Supplier diagnosticsSupplier, Supplier relationalJdbcConfigurationSupplier, Supplier storageIntegrationProviderSupplier) {
        try {
            // Every type below is loaded through the thread's context class loader with initialize
            // set to false, so no static initializer runs while the bean is described.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.clockSupplier = clockSupplier;
            this.diagnosticsSupplier = diagnosticsSupplier;
            // No data source supplier is passed in. This builds a provider of Instance<DataSource>
            // with default qualifiers, so the data source is looked up when the factory uses the
            // Instance, not when the bean is created.
            this.dataSourceSupplier = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[] { Class.forName("javax.sql.DataSource", false, Thread.currentThread().getContextClassLoader()) }, null), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Wraps the given configuration supplier so that its provider sees the injection point
            // as the relationalJdbcConfiguration field, which carries the Inject literal and
            // default qualifiers.
            this.relationalJdbcConfigurationSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, relationalJdbcConfigurationSupplier, Class.forName("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(Set.of(InjectLiteral.INSTANCE)), Reflections.findField(JdbcMetaStoreManagerFactory.class, "relationalJdbcConfiguration"), -1, false));
            this.storageIntegrationProviderSupplier = storageIntegrationProviderSupplier;
            this.types = Sets.of(Class.forName("org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory", false, classLoader), Object.class, Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader));
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("relational-jdbc"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Fields are injected in this order: clock, dataSource, diagnostics,
     * relationalJdbcConfiguration, storageIntegrationProvider. The first failure stops the work,
     * and the later fields stay unset. A RuntimeException is wrapped in a message that names the
     * field, while checked exceptions pass through sneakyThrow unchanged.
     */
    private JdbcMetaStoreManagerFactory doCreate(CreationalContext creationalContext) {
        JdbcMetaStoreManagerFactory bean = new JdbcMetaStoreManagerFactory();
        try {
            Object provider = clockSupplier.get();
            // Each provider gets a child of the bean's creational context, so any dependent
            // objects made for this field are tied to this bean's lifecycle.
            bean.clock = (Clock) ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext));
        } catch (RuntimeException e) {
            throw sneakyThrow(new RuntimeException("Error injecting java.time.Clock org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory.clock", e));
        }
        try {
            Object provider = dataSourceSupplier.get();
            bean.dataSource = (Instance) ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext));
        } catch (RuntimeException e) {
            throw sneakyThrow(new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<javax.sql.DataSource> org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory.dataSource", e));
        }
        try {
            Object provider = diagnosticsSupplier.get();
            bean.diagnostics = (PolarisDiagnostics) ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext));
        } catch (RuntimeException e) {
            throw sneakyThrow(new RuntimeException("Error injecting org.apache.polaris.core.PolarisDiagnostics org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory.diagnostics", e));
        }
        try {
            Object provider = relationalJdbcConfigurationSupplier.get();
            bean.relationalJdbcConfiguration = (RelationalJdbcConfiguration) ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext));
        } catch (RuntimeException e) {
            throw sneakyThrow(new RuntimeException("Error injecting org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory.relationalJdbcConfiguration", e));
        }
        try {
            Object provider = storageIntegrationProviderSupplier.get();
            bean.storageIntegrationProvider = (PolarisStorageIntegrationProvider) ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext));
        } catch (RuntimeException e) {
            throw sneakyThrow(new RuntimeException("Error injecting org.apache.polaris.core.storage.PolarisStorageIntegrationProvider org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory.storageIntegrationProvider", e));
        }
        return bean;
    }

    /**
     * Runtime exceptions from doCreate are rethrown as they are. A checked exception, which can
     * only arrive through sneakyThrow, is wrapped in a CreationException.
     */
    public JdbcMetaStoreManagerFactory create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The creational context is ignored. Callers always get the shared proxy, and create runs only
     * when the context first needs the real instance.
     */
    public JdbcMetaStoreManagerFactory get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return JdbcMetaStoreManagerFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean reporting the same identifier
     * counts as equal to this one.
     */
    public boolean equals(Object o) { return (this == o) ? true : ((o == null) ? false : (o instanceof InjectableBean) ? "skM7XYtO3mO9IfbjjqZobFpl3IU".equals(((InjectableBean)o).getIdentifier()) : false); }

    /**
     * A constant hash stays consistent with equals, because beans that are equal share one
     * identifier and therefore one bean class.
     */
    public int hashCode() { return 709089436; }

    public String toString() { return Beans.toString(this); }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E{
        // Generics erase the cast to E, so the throwable leaves unchanged without a throws clause.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (E)throwable;
    }
}
