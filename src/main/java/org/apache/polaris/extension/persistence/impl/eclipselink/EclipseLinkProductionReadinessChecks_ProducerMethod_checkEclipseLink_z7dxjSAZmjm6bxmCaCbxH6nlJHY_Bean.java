/*
 * Registers the producer method checkEclipseLink of EclipseLinkProductionReadinessChecks as an
 * injectable bean of type ProductionReadinessCheck. The constructor resolves the bean types and
 * wraps the configuration argument in an injection point provider. create obtains the declaring
 * bean's contextual instance, resolves the MetaStoreManagerFactory and EclipseLinkConfiguration
 * arguments in parameter order, and calls the producer method. get calls create every time, so
 * each lookup yields a new check. Bean identity in equals rests solely on the identifier string.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class EclipseLinkProductionReadinessChecks_ProducerMethod_checkEclipseLink_z7dxjSAZmjm6bxmCaCbxH6nlJHY_Bean implements InjectableBean, Supplier {

    /**
     * Holds Object and ProductionReadinessCheck, built once in the constructor and returned
     * unchanged by getTypes.
     */
    private final Set types;

    /**
     * Its value is used two ways: as a reference provider to obtain the declaring instance in
     * doCreate, and cast to InjectableBean in getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;

    private final Supplier metaStoreManagerFactoryProviderSupplier;

    /**
     * Not a constructor argument; the constructor builds it from the injection point supplier, and
     * the FixedValueSupplier makes every get return the same provider.
     */
    private final Supplier configurationProviderSupplier;

    /**
     * Classes are loaded through the thread context class loader with initialize set to false, so
     * no static initializer runs here; any failure, such as ClassNotFoundException, leaves through
     * rethrow unwrapped.
     */
    public EclipseLinkProductionReadinessChecks_ProducerMethod_checkEclipseLink_z7dxjSAZmjm6bxmCaCbxH6nlJHY_Bean(Supplier declaringProviderSupplier,Supplier metaStoreManagerFactoryProviderSupplier,Supplier injectionPointSupplier) {
        ClassLoader tccl;
        Object[] typeArray;
        Class configurationClass;
        CurrentInjectionPointProvider injectionPointProvider;
        InjectableBean thisBean;
        Type configurationType;
        try {
            tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.metaStoreManagerFactoryProviderSupplier = metaStoreManagerFactoryProviderSupplier;
            Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set stereotypes = Collections.emptySet();
            // The Method is looked up by exact parameter types and handed to the injection point
            // provider so it can describe where the configuration is injected.
            Method method = Reflections.findMethod(EclipseLinkProductionReadinessChecks.class, "checkEclipseLink", new Class<?>[]{MetaStoreManagerFactory.class, EclipseLinkConfiguration.class});
            configurationClass = Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", false, tccl);
            thisBean = (InjectableBean) this;
            configurationType = configurationClass;
            // the configuration is the second parameter (index 1) of checkEclipseLink
            injectionPointProvider = new CurrentInjectionPointProvider(thisBean, injectionPointSupplier, configurationType, defaultQualifiers, stereotypes, method, 1, false);
            // The configuration provider depends on thisBean and the Method, so it can only be
            // built here, after both exist.
            this.configurationProviderSupplier = new FixedValueSupplier(injectionPointProvider);
            typeArray = new Object[]{Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, tccl)};
            this.types = Sets.of(typeArray);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "LJ10_Y9g5ZHYjfP8mRinHofI9-M";
    }

    public Object get() {
        return this;
    }

    /**
     * The declaring instance gets its own fresh creational context, while both arguments use child
     * contexts of the given one, so objects they create are tracked under the caller's context.
     */
    private ProductionReadinessCheck doCreate(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual) (Object) this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) (Object) this.declaringProviderSupplier.get();
        // The provider returns a client proxy; arc_contextualInstance unwraps it, so
        // checkEclipseLink is invoked on the underlying instance rather than through the proxy.
        ClientProxy declaringProxy = (ClientProxy) declaringProvider.get((CreationalContext) declaringContext);
        Object declaringInstance = declaringProxy.arc_contextualInstance();

        InjectableReferenceProvider provider2 = (InjectableReferenceProvider)(Object) (this.metaStoreManagerFactoryProviderSupplier.get());
        CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, creationalContext);
        MetaStoreManagerFactory metaStoreManagerFactory = (MetaStoreManagerFactory) (Object) provider2.get((CreationalContext) child2);

        InjectableReferenceProvider provider3 = (InjectableReferenceProvider)(Object) (this.configurationProviderSupplier.get());
        CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) provider3, creationalContext);
        EclipseLinkConfiguration configuration = (EclipseLinkConfiguration) (Object) provider3.get((CreationalContext) child3);

        ProductionReadinessCheck check = ((EclipseLinkProductionReadinessChecks) declaringInstance).checkEclipseLink(metaStoreManagerFactory, configuration);
        return check;
    }

    /**
     * RuntimeExceptions pass through unchanged, checked exceptions are wrapped in
     * CreationException, and Errors and other throwables are rethrown as they are.
     */
    public ProductionReadinessCheck create(CreationalContext creationalContext) {
        ProductionReadinessCheck check;
        try {
            check = doCreate(creationalContext);
        } catch (Exception exc) {
            if (exc instanceof RuntimeException) {
                throw ((RuntimeException) exc);
            }
            throw rethrow((Throwable) new CreationException(exc));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

        return check;
    }

    /**
     * No proxy or caching is involved, so two calls produce two separate checks.
     */
    public ProductionReadinessCheck get(CreationalContext creationalContext) {
        CreationalContextImpl contextImpl;
        ProductionReadinessCheck check;
        check = create(creationalContext);
        // The cast requires a CreationalContextImpl; any other context class throws
        // ClassCastException here, after the check has already been created.
        contextImpl = (CreationalContextImpl) creationalContext;
        boolean b = contextImpl.hasDependentInstances();
        // The check is registered with the parent context only when resolving the arguments left
        // dependent instances in this context.
        if (b) {
            CreationalContextImpl.addDependencyToParent((InjectableBean) (Object) this, check, creationalContext);
        }

        return check;
    }

    public Set getTypes() {
        return this.types;
    }

    public InjectableBean getDeclaringBean() {
        Supplier supplier = this.declaringProviderSupplier;
        return (InjectableBean) (Object) supplier.get();
    }

    public Class getBeanClass() {
        return EclipseLinkProductionReadinessChecks.class;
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
     * Any InjectableBean with the same identifier counts as equal, regardless of its class.
     */
    public boolean equals(Object other) {
        boolean isEquals;

        if (this == other) {
            isEquals = true;
        } else if (other == null) {
            isEquals = false;
        } else if (other instanceof InjectableBean) {
            String id1 = this.getIdentifier();
            InjectableBean ib = (InjectableBean) other;
            String id2 = ib.getIdentifier();
            if (id1.equals(id2)) {
                isEquals = true;
            } else {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    /**
     * A fixed value, so all instances of this class hash alike, consistent with equals treating
     * them as equal through their shared identifier.
     */
    public int hashCode() {
        return 1496592486;
    }

    public String toString() {
        return Beans.toString((InjectableBean) (Object) this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(x) to end a branch.
        throw (T) thrown;
    }

}
