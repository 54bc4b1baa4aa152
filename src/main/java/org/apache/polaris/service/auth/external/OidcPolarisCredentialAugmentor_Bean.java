/*
 * Describes the application-scoped CDI bean for OidcPolarisCredentialAugmentor to Quarkus ArC. get
 * never builds the augmentor itself: it hands out one lazily created client proxy. That proxy
 * fetches the real instance from the application context, which calls create. doCreate resolves
 * two @Any Instance handles, one for PrincipalMapper and one for PrincipalRolesMapper, and passes
 * them to the augmentor's constructor. The bean is exposed as SecurityIdentityAugmentor, as
 * OidcPolarisCredentialAugmentor and as Object.
 */
package org.apache.polaris.service.auth.external;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any.Literal;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class OidcPolarisCredentialAugmentor_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * volatile makes a proxy published by one thread visible to others; if two threads race, both
     * proxies look up the same bean by identifier.
     */
    private volatile OidcPolarisCredentialAugmentor_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private OidcPolarisCredentialAugmentor_ClientProxy proxy() {
        // Reading the field once into a local avoids a second volatile read and returns exactly
        // what was checked.
        OidcPolarisCredentialAugmentor_ClientProxy proxy=this.proxy;
        if (proxy==null) {
          proxy=new OidcPolarisCredentialAugmentor_ClientProxy("QCVtcljPiy6RM46QNc7S50OBSBo");
          this.proxy=proxy;
        }
        return proxy;
    }

    public OidcPolarisCredentialAugmentor_Bean() {
        try {
            ClassLoader cl=Thread.currentThread().getContextClassLoader();
            Set _qualifiers = new HashSet<>(2);
            _qualifiers.add(Literal.INSTANCE);
            // Both suppliers wrap an InstanceProvider for Instance of a mapper type with the @Any
            // qualifier, so every implementation of that type can be selected at runtime.
            injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),new Type[] {Class.forName("org.apache.polaris.service.auth.external.mapping.PrincipalMapper", false, Thread.currentThread().getContextClassLoader())},null), _qualifiers,null, Set.of(),null,0,false));
            Set _qualifiers2 = new HashSet<>(2);
            _qualifiers2.add(Literal.INSTANCE);
            injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),new Type[] {Class.forName("org.apache.polaris.service.auth.external.mapping.PrincipalRolesMapper", false, Thread.currentThread().getContextClassLoader())},null), _qualifiers2,null, Set.of(),null,1,false));
            // These types decide which injection points this bean can satisfy, including lookups
            // for SecurityIdentityAugmentor.
            types = Sets.of(Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, cl),Object.class,Class.forName("org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor", false, cl));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.String getIdentifier() {
        return "QCVtcljPiy6RM46QNc7S50OBSBo";
    }

    public java.lang.Object get() {
        return this;
    }

    private org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The order matters: param1 must be the PrincipalMapper handle and param2 the
        // PrincipalRolesMapper handle, to match the constructor's argument order.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // Each provider gets its own child of the incoming context, so its dependents are owned by
        // this creation.
        CreationalContext _creationalContext = CreationalContextImpl.child(provider,creationalContext);
        Instance param1 = (Instance) provider.get(_creationalContext);
        provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
        _creationalContext = CreationalContextImpl.child(provider,creationalContext);
        Instance param2 = (Instance) provider.get(_creationalContext);
        return new org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor(param1,param2);
    }

    public org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The creational context is ignored here; every caller shares the proxy, and the real instance
     * comes from the application context through create.
     */
    public org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
          return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return OidcPolarisCredentialAugmentor.class;
    }

    /**
     * Always false, so the bean is never filtered out during resolution.
     */
    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(java.lang.Object o) {
        if (this==o) return true;
        if (o == null) return false;
        // Equality depends only on the identifier, as in the other bean classes.
        return o instanceof InjectableBean?getIdentifier().equals(((InjectableBean)o).getIdentifier()):false;
    }

    public int hashCode() {
        return 2121727238;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
