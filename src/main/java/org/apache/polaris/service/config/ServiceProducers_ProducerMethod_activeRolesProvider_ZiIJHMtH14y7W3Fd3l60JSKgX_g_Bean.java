/*
 * Describes to the container a producer-method bean of type ActiveRolesProvider whose objects come
 * from ServiceProducers.activeRolesProvider. The constructor keeps two suppliers it is given, one
 * for the declaring bean and one for the realm configuration. It builds a third supplier for an
 * Instance<ActiveRolesProvider> lookup. doCreate resolves all three, calls the producer, then
 * disposes of the borrowed declaring instance. No scope is overridden, so get builds a new product
 * on every call and only ties it to the caller's context when that context already tracks
 * dependents.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.ActiveRolesProvider;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;

/**
 * Generated producer metadata
 */
public class ServiceProducers_ProducerMethod_activeRolesProvider_ZiIJHMtH14y7W3Fd3l60JSKgX_g_Bean
    implements
        io.quarkus.arc.InjectableBean,
        Supplier {

    /**
     * Bean types used when matching injection points: ActiveRolesProvider and Object, set once in
     * the constructor.
     */
    private final Set types;
    
    /**
     * Yields the provider of the ServiceProducers bean that owns the producer method;
     * getDeclaringBean reads it too.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Yields the provider of the first producer argument, which doCreate casts to
     * AuthenticationRealmConfiguration.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Made in the constructor rather than passed in; it always returns the same InstanceProvider,
     * which backs the producer's second argument.
     */
    private final Supplier injectProviderSupplier2;
    
    @SuppressWarnings("unchecked")
    public ServiceProducers_ProducerMethod_activeRolesProvider_ZiIJHMtH14y7W3Fd3l60JSKgX_g_Bean(Supplier declaringProviderSupplier,
                    Supplier injectProviderSupplier1) {
        // Class.forName can throw the checked ClassNotFoundException, so the whole body sits in a
        // try and any throwable is rethrown unchanged through rethrow$.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            
            Set qualifiers = new HashSet<>();
            // With only @Any, the Instance sees every ActiveRolesProvider bean whatever its other
            // qualifiers.
            qualifiers.add(Any.Literal.INSTANCE);
            // Builds the type Instance<ActiveRolesProvider> with no owner type; passing false to
            // Class.forName loads each class without running its static initializers.
            Type type1 = new io.quarkus.arc.impl.ParameterizedTypeImpl(
                Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),                                         
                new Type[] { 
                    Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, Thread.currentThread().getContextClassLoader())
                },
                null                
            );
            injectProviderSupplier2 = new io.quarkus.arc.impl.FixedValueSupplier(new InstanceProvider(
                    type1,                
                    qualifiers,                
                    null, 
                    Set.of(), 
                    null,
                    1,
                    false
                ));
                
            this.types = io.quarkus.arc.impl.Sets.of(Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, classLoader)
                    , Object.class);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.String getIdentifier() {
        return "Oa_0iSCmZzdgW7BMbFQ1pF2tsSw";
    }

    public Object get() {
        return this;
    }

    private ActiveRolesProvider doCreate(CreationalContext creationalContext2) {
        CreationalContextImpl dependentCc0 = new CreationalContextImpl(this);
        Object declaringProvider = declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider) declaringProvider).get(dependentCc0);
        Object configProvider = injectProviderSupplier1.get();
        // Each argument is fetched under a child of the caller's context, so its dependents are
        // recorded there, not in the private context kept for the declaring instance.
        Object config = ((InjectableReferenceProvider) configProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) configProvider, creationalContext2));
        Object instanceProvider = injectProviderSupplier2.get();
        Object providers = ((InjectableReferenceProvider) instanceProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, creationalContext2));
        // The producer receives the configuration and the lookup handle through raw casts; its
        // result is returned even if null.
        ActiveRolesProvider result = ((ServiceProducers) declaringInstance).activeRolesProvider((AuthenticationRealmConfiguration) config, (Instance) providers);

        // The declaring bean instance is only needed for the producer call
        ((InjectableBean) declaringProvider).destroy(declaringInstance, dependentCc0);
        
        return result;
    }

    /**
     * Unchecked exceptions pass through as they are, and a checked one is wrapped in
     * CreationException, so callers only ever see runtime errors.
     */
    public org.apache.polaris.service.auth.ActiveRolesProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public org.apache.polaris.service.auth.ActiveRolesProvider get(CreationalContext creationalContext) {
        org.apache.polaris.service.auth.ActiveRolesProvider instance = create(creationalContext);
        CreationalContextImpl result = (CreationalContextImpl) creationalContext;
        // When the caller's context holds no dependents, the product is returned without being
        // registered anywhere.
        if (!result.hasDependentInstances()) {
            return instance;
        }
        // Dependent instance - bind the dependency to parent context
        io.quarkus.arc.impl.CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    /**
     * Asks the supplier on each call instead of caching the declaring bean.
     */
    public io.quarkus.arc.InjectableBean getDeclaringBean() {
        return ((io.quarkus.arc.InjectableBean) declaringProviderSupplier.get());
    }

    public Class getBeanClass() {
        return org.apache.polaris.service.config.ServiceProducers.class;
    }

    public Class getImplementationClass() {
        return org.apache.polaris.service.auth.ActiveRolesProvider.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }



    public boolean isSuppressed() {
        return false;
    }



    /**
     * Equality rests only on the identifier string, so any InjectableBean reporting the same
     * identifier counts as equal, whatever its class.
     */
    public boolean equals(Object other) {
        if (!(other instanceof io.quarkus.arc.InjectableBean)) return false;
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
    }

    public int hashCode() {
        return -39638922;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables escape without a
     * throws clause, and the return type lets callers write throw rethrow$(...) so the compiler
     * sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
