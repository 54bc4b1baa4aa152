/*
 * Describes the singleton PolarisCatalogGenericTableApi bean to the ArC container and builds its
 * instance. The constructor stores suppliers for the service reference and for five interceptors.
 * create resolves them, builds the intercepting subclass and marks it constructed.
 * get(CreationalContext) asks the active Singleton context for the instance, so callers share it.
 * equals and hashCode tie bean identity to the fixed identifier string rather than to object
 * identity.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class PolarisCatalogGenericTableApi_Bean
        implements
            InjectableBean<PolarisCatalogGenericTableApi>,
            Supplier<Object> {

    /**
     * These are the bean types the container matches injection points against: the resource class
     * and Object.
     */
    private final Set<Type> types;
    private final Supplier<InjectableReferenceProvider<PolarisCatalogGenericTableApiService>> injectProviderSupplier;
    /**
     * Suppliers are held instead of resolved interceptors, so each interceptor is looked up only
     * when create runs.
     */
    private final Supplier<InjectableInterceptor<Object>> firstInterceptorSupplier;
    private final Supplier<InjectableInterceptor<Object>> thirdInterceptorSupplier;
    private final Supplier<InjectableInterceptor<Object>> fourthInterceptorSupplier;
    private final Supplier<InjectableInterceptor<Object>> fifthInterceptorSupplier;
    private final Supplier<InjectableInterceptor<Object>> sixthInterceptorSupplier;

    /**
     * The five interceptor suppliers are stored in argument order and passed to the subclass
     * constructor in that same order in create.
     */
    public PolarisCatalogGenericTableApi_Bean(Supplier<InjectableReferenceProvider<PolarisCatalogGenericTableApiService>> injectProviderSupplier, Supplier<InjectableInterceptor<?>> firstInterceptorSupplier, Supplier<InjectableInterceptor<?>> secondInterceptorSupplier, Supplier<InjectableInterceptor<?>> thirdInterceptorSupplier, Supplier<InjectableInterceptor<?>> fourthInterceptorSupplier, Supplier<InjectableInterceptor<?>> fifthInterceptorSupplier) {
        try {
            // The context class loader is used so the resource class resolves in the loader of the
            // running application.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            this.firstInterceptorSupplier = (Supplier) firstInterceptorSupplier;
            this.thirdInterceptorSupplier = (Supplier) secondInterceptorSupplier;
            this.fourthInterceptorSupplier = (Supplier) thirdInterceptorSupplier;
            this.fifthInterceptorSupplier = (Supplier) fourthInterceptorSupplier;
            this.sixthInterceptorSupplier = (Supplier) fifthInterceptorSupplier;
            // Passing false loads the class without running its static initializer; a missing
            // class throws ClassNotFoundException.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", false, classLoader), Object.class);
        } catch (Throwable thrown) {
            // Rethrows the failure as it stands without wrapping it; the throw keyword lets the
            // compiler see that the constructor ends here, so the final fields need no other
            // assignment.
            throw rethrow(thrown);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return PolarisCatalogGenericTableApi.class;
    }

    @Override
    public String getIdentifier() {
        // This fixed string is what equals compares, so two bean objects with it count as the same
        // bean.
        return "6LVPLpiCtoUBA-3rAnax1dJ5CPI";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public boolean isSuppressed() {
        // Always false, so the container never filters this bean out during resolution.
        return false;
    }

    // Supplier view of this bean: hands out the bean itself
    @Override
    public Object get() {
        return this;
    }

    @Override
    public PolarisCatalogGenericTableApi get(CreationalContext<PolarisCatalogGenericTableApi> creationalContext) {
        // The passed context is not used: a new one bound to this bean is given to the Singleton
        // context, which returns the shared instance and calls create only when none exists yet.
        return (PolarisCatalogGenericTableApi) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<PolarisCatalogGenericTableApi>(this));
    }

    @Override
    public PolarisCatalogGenericTableApi create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider serviceProvider;
            CreationalContextImpl<PolarisCatalogGenericTableApiService> serviceContext;
            Object service;
            PolarisCatalogGenericTableApi result;
            // The supplier is resolved here, at creation time, instead of in the constructor.
            serviceProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
            // A child context links the dependents of the service reference to this bean's
            // creation, so they are released together with it.
            serviceContext = CreationalContextImpl.child(serviceProvider, creationalContext);
            service = serviceProvider.get(serviceContext);
            InjectableInterceptor interceptor1 = (InjectableInterceptor) this.firstInterceptorSupplier.get();
            InjectableInterceptor interceptor2 = (InjectableInterceptor) this.thirdInterceptorSupplier.get();
            InjectableInterceptor interceptor3 = (InjectableInterceptor) this.fourthInterceptorSupplier.get();
            InjectableInterceptor interceptor4 = (InjectableInterceptor) this.fifthInterceptorSupplier.get();
            InjectableInterceptor interceptor5 = (InjectableInterceptor) this.sixthInterceptorSupplier.get();
            // The instance is the intercepting subclass, not the plain resource class, so calls on
            // it can pass through the interceptors.
            PolarisCatalogGenericTableApi instance = new PolarisCatalogGenericTableApi_Subclass((org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService) service, creationalContext, interceptor1, interceptor2, interceptor3, interceptor4, interceptor5);
            ((PolarisCatalogGenericTableApi_Subclass) instance).arc$markConstructed();
            result = instance;
            return result;
        } catch (RuntimeException e) {
            // Unchecked exceptions from resolution or construction propagate unchanged.
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped in CreationException, which the container reports as
            // a bean creation failure.
            throw new CreationException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean carrying the same identifier is equal to this one, even if it is a
        // different object.
        if (other instanceof InjectableBean) {
            return "6LVPLpiCtoUBA-3rAnax1dJ5CPI".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, because every bean that is equal
        // to this one shares the identifier.
        return -1107018759;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so a checked Throwable leaves unwrapped
        // while the signature declares only the inferred T.
        throw (T) thrown;
    }
}
