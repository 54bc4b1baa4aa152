/*
 * Describes the IcebergRestConfigurationEventServiceDelegator decorator to the Arc container and
 * builds instances of it. The decorated type is IcebergRestConfigurationApiService, and the
 * delegate is an IcebergCatalogAdapter. The constructor resolves those classes once by name.
 * get(cc) goes through create and doCreate, which inject the delegate into the new instance's
 * delegate field, and then registers the instance with its parent context when needed.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.DecoratorDelegateProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class IcebergRestConfigurationEventServiceDelegator_Bean implements InjectableDecorator, Supplier {
    private final Set decoratedTypes;
    private final Type delegateType;
    private final Supplier injectProviderSupplier;
    private final Set types;

    public IcebergRestConfigurationEventServiceDelegator_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            DecoratorDelegateProvider cp = new DecoratorDelegateProvider();
            this.injectProviderSupplier = new FixedValueSupplier(cp);
            // The bean types are the delegator class and Object; their order in Sets.of does not
            // affect membership.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.catalog.iceberg.IcebergRestConfigurationEventServiceDelegator", false, classLoader), Object.class);
            HashSet hs = new HashSet();
            ClassLoader classLoader2 = Thread.currentThread().getContextClassLoader();
            // The decorated interface and the delegate type below are loaded through the same
            // context class loader, without running static initializers.
            hs.add(Class.forName("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService", false, classLoader2));
            this.decoratedTypes = hs;
            // The delegate type matches the cast on the injected value in doCreate, so both must
            // name IcebergCatalogAdapter.
            this.delegateType = Class.forName("org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter", false, classLoader2);
        } catch (Throwable t) {
            // rethrow$ throws t directly, so ClassNotFoundException and other checked throwables
            // leave the constructor as they are.
            throw rethrow$(t);
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public String getIdentifier() {
        return "l2AFWB3zioyETOPVxtzDpawSDCQ";
    }

    public Class getBeanClass() {
        return IcebergRestConfigurationEventServiceDelegator.class;
    }

    public int getPriority() {
        return 1000;
    }

    private IcebergRestConfigurationEventServiceDelegator doCreate(CreationalContext cc) {
        IcebergRestConfigurationEventServiceDelegator sel = new IcebergRestConfigurationEventServiceDelegator();
        try {
            InjectableReferenceProvider delegateProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
            // The delegate provider is fetched on each creation and resolved with a child of cc,
            // linking the delegate's dependents to this instance.
            sel.delegate = (IcebergCatalogAdapter) delegateProvider.get(CreationalContextImpl.child(delegateProvider, cc));
            return sel;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter org.apache.polaris.service.catalog.iceberg.IcebergRestConfigurationEventServiceDelegator.delegate", e);
        }
    }

    public IcebergRestConfigurationEventServiceDelegator create(CreationalContext cc) {
        try {
            return doCreate(cc);
        } catch (Exception e) {
            // Runtime exceptions are rethrown unchanged, and any checked one becomes a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    public IcebergRestConfigurationEventServiceDelegator get(CreationalContext cc) {
        Object result = create(cc);
        // cc must be a CreationalContextImpl. Only when it holds dependent instances is the result
        // added to the parent, so those dependents are destroyed with it.
        if (!((CreationalContextImpl) cc).hasDependentInstances()) {
            return (IcebergRestConfigurationEventServiceDelegator) result;
        }
        CreationalContextImpl.addDependencyToParent(this, result, cc);
        return (IcebergRestConfigurationEventServiceDelegator) result;
    }

    /**
     * Returns this bean itself, so the supplier and the bean are one object.
     */
    public Object get() {
        return this;
    }

    public Set getDecoratedTypes() {
        return this.decoratedTypes;
    }

    public Type getDelegateType() {
        return this.delegateType;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
