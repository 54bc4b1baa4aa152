/*
 * Defines a producer-method bean for the ArC container whose instances are built by calling
 * checkRelationalJdbc on the RelationalJdbcProductionReadinessChecks bean. The constructor turns
 * each method argument into a supplier of a reference provider. The MetaStoreManagerFactory
 * provider is passed in. An Instance<DataSource> provider is built with default qualifiers. The
 * RelationalJdbcConfiguration provider is bound to the producer method's third parameter. create
 * resolves the declaring instance and the three arguments in turn and invokes the method. get also
 * records the result with the caller's context when that context holds dependents.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.ClientProxy;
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

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class RelationalJdbcProductionReadinessChecks_ProducerMethod_checkRelationalJdbc_q1hQqIloP6PSVHGuSIMNaXiltWk_Bean implements InjectableBean,
        Supplier {
    /**
     * Bean types reported by getTypes, filled once in the constructor with Object and
     * ProductionReadinessCheck.
     */
    private final Set types;

    /**
     * The supplied object is cast to InjectableReferenceProvider in doCreate and to InjectableBean
     * in getDeclaringBean, so it must implement both.
     */
    private final Supplier declaringProviderSupplier;
    private final Supplier configurationProviderSupplier;
    private final Supplier dataSourceInstanceSupplier;
    private final Supplier metaStoreManagerFactoryProviderSupplier;

    public RelationalJdbcProductionReadinessChecks_ProducerMethod_checkRelationalJdbc_q1hQqIloP6PSVHGuSIMNaXiltWk_Bean(
            Supplier declaringProviderSupplier,
            Supplier metaStoreManagerFactoryProviderSupplier,
            Supplier injectionPointProviderSupplier) {
        // Class.forName can throw the checked ClassNotFoundException; the catch passes any
        // throwable through rethrow$ unchanged instead of wrapping it.
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.metaStoreManagerFactoryProviderSupplier = metaStoreManagerFactoryProviderSupplier;
            Set qualifiers1 = (Set) Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] args1 = new Type[1];
            // Loads the class through the context class loader with initialize set to false, so no
            // static initializer runs here.
            args1[0] = (Type) Class.forName("javax.sql.DataSource", false,
                    Thread.currentThread().getContextClassLoader());
            Type type2 = (Type) Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            // Builds the parameterized type Instance<DataSource>, which is the injected type of
            // the method's second parameter.
            Type type1 = (Type) new ParameterizedTypeImpl(type2, args1, (Type) null);
            Set annotations1 = (Set) Set.of();
            // Position 1 matches the index of Instance in the parameter type array built below;
            // the member and target bean are left null.
            InstanceProvider instanceProvider = new InstanceProvider(type1, qualifiers1, null,
                    annotations1, null, 1, false);
            Supplier supplier1 = new FixedValueSupplier(instanceProvider);
            this.dataSourceInstanceSupplier = supplier1;
            Set qualifiers3 = (Set) Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations3 = Collections.emptySet();
            // Order must match checkRelationalJdbc's declared signature exactly, or findMethod
            // will not locate the method.
            Class[] type = (Class[]) new Class[3];
            type[0] = MetaStoreManagerFactory.class;
            type[1] = Instance.class;
            type[2] = RelationalJdbcConfiguration.class;
            Method member = (Method) Reflections.findMethod(RelationalJdbcProductionReadinessChecks.class,
                    "checkRelationalJdbc", type);
            Class type3 = (Class) Class.forName(
                    "org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration", false, cl);
            // Passing this ties the configuration lookup to this bean. Position 2 is the index of
            // RelationalJdbcConfiguration in the type array above.
            CurrentInjectionPointProvider configurationProvider = new CurrentInjectionPointProvider((InjectableBean) this,
                    injectionPointProviderSupplier, (Type) type3, qualifiers3, annotations3, (Member) member,
                    2, false);
            Supplier supplier = new FixedValueSupplier(configurationProvider);
            this.configurationProviderSupplier = supplier;
            Object[] types1 = { Object.class, Class.forName(
                    "org.apache.polaris.core.config.ProductionReadinessCheck", false, cl) };
            this.types = (Set) Sets.of(types1);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // The only input to equals, so two beans reporting this string compare equal.
        return "jm7HXejnsTAItfdfrIyndt1BWhY";
    }

    /**
     * Returning itself lets the bean be handed around as its own Supplier.
     */
    public Object get() {
        return this;
    }

    private ProductionReadinessCheck doCreate(CreationalContext paramCreationalContext) {
        // A fresh context, not a child of the caller's, is used only to obtain the declaring bean.
        CreationalContextImpl ctx = new CreationalContextImpl((Contextual) this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The provider yields a client proxy; unwrapping it calls the producer method on the
        // underlying contextual instance.
        Object declaringInstance = ((ClientProxy) declaringProvider.get((CreationalContext) ctx))
                .arc_contextualInstance();
        InjectableReferenceProvider metaStoreProvider = (InjectableReferenceProvider) this.metaStoreManagerFactoryProviderSupplier
                .get();
        // A child of the caller's context, so dependent objects created for this argument are
        // tracked under it and destroyed with it.
        CreationalContextImpl metaStoreCtx = CreationalContextImpl.child(metaStoreProvider, paramCreationalContext);
        Object metaStoreManagerFactory = metaStoreProvider.get((CreationalContext) metaStoreCtx);
        InjectableReferenceProvider dataSourceProvider = (InjectableReferenceProvider) this.dataSourceInstanceSupplier
                .get();
        CreationalContextImpl dataSourceCtx = CreationalContextImpl.child(dataSourceProvider, paramCreationalContext);
        Object dataSources = dataSourceProvider.get((CreationalContext) dataSourceCtx);
        InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider) this.configurationProviderSupplier
                .get();
        CreationalContextImpl configurationCtx = CreationalContextImpl.child(configurationProvider,
                paramCreationalContext);
        Object configuration = configurationProvider.get((CreationalContext) configurationCtx);
        // Arguments are passed in the order MetaStoreManagerFactory, Instance, configuration,
        // matching the method signature.
        return ((RelationalJdbcProductionReadinessChecks) declaringInstance).checkRelationalJdbc(
                (MetaStoreManagerFactory) metaStoreManagerFactory, (Instance) dataSources,
                (RelationalJdbcConfiguration) configuration);
    }

    /**
     * Unchecked exceptions pass through as they are; checked ones are wrapped in
     * CreationException.
     */
    public ProductionReadinessCheck create(CreationalContext creationalContext) {
        // Make sure we always throw an instance of RuntimeException
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public ProductionReadinessCheck get(CreationalContext creationalContext) {
        ProductionReadinessCheck instance = create(creationalContext);
        // Casts the caller's context to CreationalContextImpl, so any other context type fails
        // here with ClassCastException.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            // Nothing to link when no dependents were created, so the instance is returned without
            // touching the parent.
            return instance;
        }
        CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return RelationalJdbcProductionReadinessChecks.class;
    }

    public Class getImplementationClass() {
        return ProductionReadinessCheck.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        return "jm7HXejnsTAItfdfrIyndt1BWhY".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike.
        return -502168231;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
