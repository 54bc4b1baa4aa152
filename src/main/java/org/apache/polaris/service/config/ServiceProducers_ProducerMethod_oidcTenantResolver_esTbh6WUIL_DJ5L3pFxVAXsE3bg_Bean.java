/*
 * Exposes the producer method ServiceProducers.oidcTenantResolver to the CDI container (Quarkus
 * ArC) as an injectable OidcTenantResolver bean. The constructor looks up the producer method by
 * reflection and wraps its two parameter injection points in fixed suppliers. On each lookup, get
 * calls create, which obtains the declaring ServiceProducers instance, resolves an
 * OidcConfiguration and an Instance<OidcTenantResolver>, calls the producer and then destroys the
 * receiver. When the caller's context holds dependent instances, get registers the new object with
 * that parent context. Equality and hashing rest on a fixed identifier string.
 */
package org.apache.polaris.service.config;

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

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.external.OidcConfiguration;
import org.apache.polaris.service.auth.external.tenant.OidcTenantResolver;

/**
 * @see org.apache.polaris.service.config.ServiceProducers#oidcTenantResolver
 */
public class ServiceProducers_ProducerMethod_oidcTenantResolver_esTbh6WUIL_DJ5L3pFxVAXsE3bg_Bean implements InjectableBean<OidcTenantResolver>, Supplier<InjectableBean<OidcTenantResolver>> {
    /**
     * Bean types this bean can be injected as, filled once by the constructor.
     */
    private final Set<Type> types;
    /**
     * Supplies the bean of the declaring ServiceProducers class; it is read on each call to
     * doCreate and getDeclaringBean rather than stored as a resolved bean.
     */
    private final Supplier<InjectableBean<Object>> declaringProviderSupplier;
    /**
     * Provider for producer parameter 0 (OidcConfiguration); it wraps the supplier passed in and
     * carries injection point metadata: this bean, the default qualifiers and the producer method.
     */
    private final Supplier<InjectableReferenceProvider<OidcConfiguration>> injectProviderSupplier1;
    /**
     * Provider for producer parameter 1, an Instance<OidcTenantResolver>; the constructor builds
     * it itself instead of receiving it.
     */
    private final Supplier<InjectableReferenceProvider<Instance<OidcTenantResolver>>> injectProviderSupplier2;

    /**
     * Only two suppliers come in, because the Instance provider is built here. Any failure in the
     * class and method lookups below is rethrown unchanged through rethrow.
     */
    public ServiceProducers_ProducerMethod_oidcTenantResolver_esTbh6WUIL_DJ5L3pFxVAXsE3bg_Bean(Supplier<InjectableBean<Object>> declaringProviderSupplier, Supplier<InjectableReferenceProvider<OidcConfiguration>> oidcConfigurationProviderSupplier) {
        try {
            // Loading classes with initialize=false through the context class loader does not run
            // their static initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set emptySet = Collections.emptySet();
            Class[] clsArr = new Class[2];
            clsArr[0] = OidcConfiguration.class;
            clsArr[1] = Instance.class;
            // The parameter array must list the producer's declared parameter types in order
            // (OidcConfiguration, then Instance) for the lookup to match oidcTenantResolver.
            Method method = Reflections.findMethod(ServiceProducers.class, "oidcTenantResolver", clsArr);
            // Index 0 marks the first parameter of that method; the OidcConfiguration type and the
            // default qualifiers decide which bean is resolved for it.
            CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean) this, oidcConfigurationProviderSupplier, (Type) Class.forName("org.apache.polaris.service.auth.external.OidcConfiguration", false, classLoader), qualifiers, (Set<Annotation>) emptySet, (Member) method, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(currentInjectionPointProvider);
            // the Instance<OidcTenantResolver> parameter is injected with the @Any qualifier
            Set<Annotation> instanceQualifiers = new HashSet<>();
            instanceQualifiers.add(Any.Literal.INSTANCE);
            // The type is Instance parameterized with OidcTenantResolver, and index 1 marks the
            // producer's second parameter; with @Any the Instance can choose among all
            // OidcTenantResolver beans, whatever their qualifiers.
            InstanceProvider instanceProvider = new InstanceProvider((Type) new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.apache.polaris.service.auth.external.tenant.OidcTenantResolver", false, Thread.currentThread().getContextClassLoader())}, null), instanceQualifiers, null, Set.of(), null, 1, false);
            this.injectProviderSupplier2 = new FixedValueSupplier(instanceProvider);
            // Only OidcTenantResolver and Object are advertised, so a lookup by any other
            // supertype of the produced object does not match this bean.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.auth.external.tenant.OidcTenantResolver", false, classLoader), Object.class);
        } catch (Throwable e) {
            // rethrow throws the original throwable unchanged, so checked exceptions such as
            // ClassNotFoundException leave the constructor without being wrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        // equals compares this fixed identifier, so two bean objects that carry it compare equal.
        return "vwEZMtbRG-N6pxEc1J_UTHtCL7s";
    }

    /**
     * The bean is its own Supplier, so it can be passed anywhere a Supplier<InjectableBean> is
     * expected.
     */
    public InjectableBean<OidcTenantResolver> get() {
        return this;
    }

    private OidcTenantResolver doCreate(CreationalContext<OidcTenantResolver> oidcTenantResolverCreationalContext) {
        // The receiver gets its own creational context, so destroying that context releases only
        // the receiver and its dependents, not the produced resolver.
        CreationalContextImpl<OidcTenantResolver> creationalContextImpl = new CreationalContextImpl<>(this);
        InjectableBean<Object> injectableBean = this.declaringProviderSupplier.get();
        ServiceProducers receiver = (ServiceProducers) injectableBean.get((CreationalContext) creationalContextImpl);
        InjectableReferenceProvider<OidcConfiguration> injectableReferenceProvider = this.injectProviderSupplier1.get();
        // Each parameter is resolved in a child of the caller's context, so the dependents it
        // creates are tied to the produced resolver rather than to the receiver.
        CreationalContextImpl child = CreationalContextImpl.child(injectableReferenceProvider, oidcTenantResolverCreationalContext);
        OidcConfiguration configuration = injectableReferenceProvider.get(child);
        InjectableReferenceProvider<Instance<OidcTenantResolver>> injectableReferenceProvider2 = this.injectProviderSupplier2.get();
        CreationalContextImpl child2 = CreationalContextImpl.child(injectableReferenceProvider2, oidcTenantResolverCreationalContext);
        Instance<OidcTenantResolver> tenantResolvers = injectableReferenceProvider2.get(child2);
        // The producer's return value is passed on as is; no null check is made here.
        OidcTenantResolver result = receiver.oidcTenantResolver(configuration, tenantResolvers);
        injectableBean.destroy(receiver, (CreationalContext) creationalContextImpl);
        return result;
    }

    /**
     * Runtime exceptions pass through unchanged and checked exceptions are wrapped in
     * CreationException; the outer catch then rethrows the result, or any Error, without further
     * wrapping.
     */
    public OidcTenantResolver create(CreationalContext<OidcTenantResolver> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw ((RuntimeException) e);
                }
                throw new CreationException(e);
            }
        } catch (Throwable e2) {
            throw rethrow(e2);
        }
    }

    /**
     * Every call creates a new object through create; nothing is cached.
     */
    public OidcTenantResolver get(CreationalContext<OidcTenantResolver> creationalContext) {
        OidcTenantResolver instance = create(creationalContext);
        // The cast assumes the caller passed an ArC CreationalContextImpl. If the context holds no
        // dependents, there is nothing to track; otherwise the instance is registered with the
        // parent so they are released together.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public InjectableBean<?> getDeclaringBean() {
        return this.declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return ServiceProducers.class;
    }

    public Class<?> getImplementationClass() {
        return OidcTenantResolver.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        // Identity is judged by identifier alone, so a different InjectableBean object with the
        // same identifier counts as equal.
        return "vwEZMtbRG-N6pxEc1J_UTHtCL7s".equals(((InjectableBean) o).getIdentifier());
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since equal beans share one
        // identifier.
        return 2069251669;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape undeclared. The method returns
        // normally on no path; the RuntimeException return type only allows callers to write
        // "throw rethrow(e)".
        throw (T) thrown;
    }
}
