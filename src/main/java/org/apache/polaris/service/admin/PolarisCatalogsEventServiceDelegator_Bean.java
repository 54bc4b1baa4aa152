/*
 * Registers PolarisCatalogsEventServiceDelegator with the Quarkus ArC container as a decorator of
 * PolarisCatalogsApiService, and builds its instances. The constructor resolves the bean,
 * decorated and delegate types once and keeps them in final fields. create and get then build a
 * delegator, fetch its delegate from a DecoratorDelegateProvider in a child creational context,
 * and write it into the delegator's delegate field. Failures at any stage are rethrown unchecked
 * through sneakyThrow instead of being declared.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.InjectableBean;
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

import org.apache.polaris.service.admin.api.PolarisCatalogsApiService;

public class PolarisCatalogsEventServiceDelegator_Bean implements InjectableDecorator, Supplier {

    private final Set types;
    private final Set decoratedTypes;
    private final Type delegateType;
    /**
     * Wraps the single DecoratorDelegateProvider built in the constructor; doCreate casts what it
     * supplies back to an InjectableReferenceProvider.
     */
    private final Supplier injectProviderSupplier;
    
    
    public PolarisCatalogsEventServiceDelegator_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            DecoratorDelegateProvider provider = new DecoratorDelegateProvider();
            this.injectProviderSupplier = (Supplier)(new FixedValueSupplier(provider));
            // Classes are looked up by name through the context class loader with initialize set
            // to false, so no static initializer runs here. A missing class escapes as
            // ClassNotFoundException through sneakyThrow.
            this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.admin.PolarisCatalogsEventServiceDelegator", false, contextClassLoader), Object.class});
            HashSet decorated = new HashSet();
            ClassLoader delegateClassLoader = Thread.currentThread().getContextClassLoader();
            decorated.add(Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApiService", false, delegateClassLoader));
            this.decoratedTypes = decorated;
            // The delegate type is the same interface as the one decorated type.
            this.delegateType = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApiService", false, delegateClassLoader);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    
    public String getIdentifier() {
        return "3CWPJ2WK4y-_mNhJZEFc82UpMgE";
    }

    
    public Object get() {
        return this;
    }

    
    private PolarisCatalogsEventServiceDelegator doCreate(CreationalContext context) {
        try {
            // The delegator is built with its no-argument constructor first, and the delegate is
            // assigned to its field only afterwards.
            PolarisCatalogsEventServiceDelegator delegator = new PolarisCatalogsEventServiceDelegator();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
                // The provider is asked for the delegate within a child of the caller's context,
                // not within the caller's context itself.
                CreationalContext childContext = CreationalContextImpl.child(provider, context);
                PolarisCatalogsApiService delegate = (PolarisCatalogsApiService)provider.get(childContext);
                delegator.delegate = delegate;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.apache.polaris.service.admin.api.PolarisCatalogsApiService org.apache.polaris.service.admin.PolarisCatalogsEventServiceDelegator.delegate", e);
            }

            return delegator;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    
    public PolarisCatalogsEventServiceDelegator create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw sneakyThrow(e);
                } else {
                    throw sneakyThrow(new CreationException(e));
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    
    public PolarisCatalogsEventServiceDelegator get(CreationalContext context) {
        PolarisCatalogsEventServiceDelegator delegator = this.create(context);
        // The cast assumes ArC's CreationalContextImpl, and any other context type fails with
        // ClassCastException. The delegator is registered with the parent only when the context
        // holds dependent instances.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return delegator;
        } else {
            CreationalContextImpl.addDependencyToParent((InjectableBean)this, delegator, context);
            return delegator;
        }
    }

    
    public Set getTypes() {
        return this.types;
    }

    
    public Class getBeanClass() {
        return PolarisCatalogsEventServiceDelegator.class;
    }

    
    public Set getDecoratedTypes() {
        return this.decoratedTypes;
    }

    
    public Type getDelegateType() {
        return this.delegateType;
    }

    
    public int getPriority() {
        return 1000;
    }

    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
