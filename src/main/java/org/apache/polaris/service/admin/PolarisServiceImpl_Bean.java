/*
 * Defines how the container builds and hands out PolarisServiceImpl in request scope. The
 * constructor receives raw suppliers for five dependency providers, an injection-point supplier
 * and three decorators, casts them once, and records the types the bean is exposed under. create()
 * runs doCreate, which asks each supplier for a reference provider, gets every dependency through
 * a child creational context, and builds a PolarisServiceImpl_Subclass with the decorators. get()
 * never creates an instance; it returns one lazily built client proxy, which finds the per-request
 * instance through the container using this bean's identifier.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.config.ReservedProperties;

public class PolarisServiceImpl_Bean implements InjectableBean<PolarisServiceImpl>, Supplier<Object> {
    /**
     * Key the container uses to find this bean; the client proxy looks the bean up with it, and
     * equals compares beans by it.
     */
    @Override public String getIdentifier() { return "19-WWJwMxu-K53sqmsxz-5Mm-RI"; }
    /**
     * Types a lookup may ask for to get this bean; filled once in the constructor and returned as
     * is by getTypes.
     */
    private final Set<Type> types;
    @Override public Set<Type> getTypes() { return types; }
    @Override public Class<? extends Annotation> getScope() { return RequestScoped.class; }
    @Override public Class<PolarisServiceImpl> getBeanClass() { return PolarisServiceImpl.class; }
    @Override public boolean isSuppressed() { return false; }

    /**
     * Returning this lets the bean serve as a supplier, so a dependent holding it gets back an
     * object whose get(CreationalContext) yields the reference, the same way doCreate reads its
     * own suppliers.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Unchecked exceptions from doCreate pass through unchanged; a checked one is wrapped in
     * CreationException, so callers only see runtime exceptions.
     */
    @Override
    @SuppressWarnings("unchecked")
    public PolarisServiceImpl create(CreationalContext creationalContext) {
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
     * Each supplier's get() returns the reference provider for one constructor argument; doCreate
     * casts that value to InjectableReferenceProvider, so the declared generic type here is only a
     * cast.
     */
    private final Supplier<ResolutionManifestFactory> resolutionManifestFactorySupplier;
    private final Supplier<MetaStoreManagerFactory> metaStoreManagerFactorySupplier;
    private final Supplier<UserSecretsManagerFactory> userSecretsManagerFactorySupplier;
    private final Supplier<PolarisAuthorizer> authorizerSupplier;
    private final Supplier<CallContext> callContextSupplier;
    private final Supplier<ReservedProperties> reservedPropertiesSupplier;
    /**
     * The three decorator suppliers are read on every create, in the order 1, 2, 3 that the
     * subclass constructor takes them.
     */
    private final Supplier<InjectableDecorator> decoratorSupplier1;
    private final Supplier<InjectableDecorator> decoratorSupplier2;
    private final Supplier<InjectableDecorator> decoratorSupplier3;
    /**
     * Built on first use; volatile so a proxy assigned by one thread is seen fully built by other
     * threads.
     */
    private volatile PolarisServiceImpl_ClientProxy proxy;

    /**
     * Two threads may both read null and each build a proxy; the later write wins, and both
     * proxies look up the same bean by the same identifier.
     */
    private PolarisServiceImpl_ClientProxy proxy() {
        PolarisServiceImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PolarisServiceImpl_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    @SuppressWarnings("unchecked")
    public PolarisServiceImpl_Bean(
        Supplier<?> resolutionManifestFactorySupplier,
        Supplier<?> metaStoreManagerFactorySupplier,
        Supplier<?> userSecretsManagerFactorySupplier,
        Supplier<?> authorizerSupplier,
        Supplier<?> callContextSupplier,
        Supplier<?> injectionPointSupplier,
        Supplier<?> decoratorSupplier1,
        Supplier<?> decoratorSupplier2,
        Supplier<?> decoratorSupplier3
    ) {
        try {
            // Type names are resolved through the thread's context class loader, and passing false
            // to Class.forName loads each class without running its static initializer.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.resolutionManifestFactorySupplier = (Supplier<ResolutionManifestFactory>) resolutionManifestFactorySupplier;
            this.metaStoreManagerFactorySupplier = (Supplier<MetaStoreManagerFactory>) metaStoreManagerFactorySupplier;
            this.userSecretsManagerFactorySupplier = (Supplier<UserSecretsManagerFactory>) userSecretsManagerFactorySupplier;
            this.authorizerSupplier = (Supplier<PolarisAuthorizer>) authorizerSupplier;
            this.callContextSupplier = (Supplier<CallContext>) callContextSupplier;
            // ReservedProperties gets a provider that also carries injection-point metadata: the
            // required type, default qualifiers, no annotations, the PolarisServiceImpl
            // constructor found by its six parameter types, and position 5. Positions count from
            // zero, so 5 names the sixth parameter, ReservedProperties, after
            // ResolutionManifestFactory, MetaStoreManagerFactory, UserSecretsManagerFactory,
            // PolarisAuthorizer and CallContext.
            InjectableReferenceProvider injectableProvider = new CurrentInjectionPointProvider(
                this,
                (Supplier) injectionPointSupplier,
                Class.forName("org.apache.polaris.service.config.ReservedProperties", false, classLoader),
                Qualifiers.IP_DEFAULT_QUALIFIERS,
                Collections.emptySet(),
                Reflections.findConstructor(PolarisServiceImpl.class, new Class[] {
                    ResolutionManifestFactory.class,
                    MetaStoreManagerFactory.class,
                    UserSecretsManagerFactory.class,
                    PolarisAuthorizer.class,
                    CallContext.class,
                    ReservedProperties.class,
                }),
                5,
                false
            );
            // FixedValueSupplier makes reservedPropertiesSupplier.get() return this one provider
            // each time, so doCreate can read it like the other suppliers.
            this.reservedPropertiesSupplier = (Supplier) new FixedValueSupplier(injectableProvider);
            this.decoratorSupplier1 = (Supplier<InjectableDecorator>) decoratorSupplier1;
            this.decoratorSupplier2 = (Supplier<InjectableDecorator>) decoratorSupplier2;
            this.decoratorSupplier3 = (Supplier<InjectableDecorator>) decoratorSupplier3;
            // A lookup by any of the three API service interfaces, by PolarisServiceImpl or by
            // Object matches this bean.
            this.types = Sets.of(
                Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApiService", false, classLoader),
                Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApiService", false, classLoader),
                Class.forName("org.apache.polaris.service.admin.PolarisServiceImpl", false, classLoader),
                Object.class,
                Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService", false, classLoader)
            );
        } catch (Throwable t) {
            // A failure here, such as a ClassNotFoundException from Class.forName, is rethrown as
            // the original throwable rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Dependencies are obtained in constructor-argument order; each gets its own child of the
     * given creational context, so objects created for that dependency are recorded under this
     * instance's context.
     */
    private PolarisServiceImpl doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableProvider0 = (InjectableReferenceProvider) resolutionManifestFactorySupplier.get();
        CreationalContextImpl ctx0 = CreationalContextImpl.child(injectableProvider0, creationalContext);
        ResolutionManifestFactory instance0 = (ResolutionManifestFactory) injectableProvider0.get(ctx0);
    
        InjectableReferenceProvider injectableProvider1 = (InjectableReferenceProvider) metaStoreManagerFactorySupplier.get();
        CreationalContextImpl ctx1 = CreationalContextImpl.child(injectableProvider1, creationalContext);
        MetaStoreManagerFactory instance1 = (MetaStoreManagerFactory) injectableProvider1.get(ctx1);
    
        InjectableReferenceProvider injectableProvider2 = (InjectableReferenceProvider) userSecretsManagerFactorySupplier.get();
        CreationalContextImpl ctx2 = CreationalContextImpl.child(injectableProvider2, creationalContext);
        UserSecretsManagerFactory instance2 = (UserSecretsManagerFactory) injectableProvider2.get(ctx2);
    
        InjectableReferenceProvider injectableProvider3 = (InjectableReferenceProvider) authorizerSupplier.get();
        CreationalContextImpl ctx3 = CreationalContextImpl.child(injectableProvider3, creationalContext);
        PolarisAuthorizer instance3 = (PolarisAuthorizer) injectableProvider3.get(ctx3);
    
        InjectableReferenceProvider injectableProvider4 = (InjectableReferenceProvider) callContextSupplier.get();
        CreationalContextImpl ctx4 = CreationalContextImpl.child(injectableProvider4, creationalContext);
        CallContext instance4 = (CallContext) injectableProvider4.get(ctx4);
    
        InjectableReferenceProvider injectableProvider5 = (InjectableReferenceProvider) reservedPropertiesSupplier.get();
        CreationalContextImpl ctx5 = CreationalContextImpl.child(injectableProvider5, creationalContext);
        ReservedProperties instance5 = (ReservedProperties) injectableProvider5.get(ctx5);
    
        // Decorators are fetched only after all six arguments exist; the subclass receives them
        // together with the parent creational context.
        InjectableDecorator decorator1 = (InjectableDecorator) decoratorSupplier1.get();
        InjectableDecorator decorator2 = (InjectableDecorator) decoratorSupplier2.get();
        InjectableDecorator decorator3 = (InjectableDecorator) decoratorSupplier3.get();
        PolarisServiceImpl_Subclass instance = new PolarisServiceImpl_Subclass(
            instance0, 
            instance1, 
            instance2, 
            instance3, 
            instance4, 
            instance5, 
            creationalContext,
            decorator1, 
            decorator2, 
            decorator3
        );
        instance.arc$markConstructed();
        return instance;
    }

    /**
     * Hands out the shared proxy instead of creating an instance; the creational context is
     * ignored, and each call on the proxy reaches the instance of the current request.
     */
    @Override
    public PolarisServiceImpl get(CreationalContext creationalContext) {
        return proxy();
    }
    
    /**
     * Two bean objects with the same identifier count as equal even when they are distinct
     * objects.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof InjectableBean && getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier()));
    }

    /**
     * Fixed for every call, so equal beans always share a hash code.
     */
    @Override
    public int hashCode() {
        return 1482006818;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The generic cast hides the throwable's checked type from the compiler, so the original
     * exception is thrown without being declared; the RuntimeException return type only lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
