/*
 * Describes to the ArC container how to build and look up the path-matching HTTP security policy
 * as a singleton. The constructor loads the needed types through the thread's context class loader
 * and wraps two config providers and an Instance of HttpSecurityPolicy in suppliers. create passes
 * these through inject to the policy's constructor, and get asks the active Singleton context for
 * the instance. Equality and identity rest on a fixed identifier string.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC bean for class bean io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy
 */
public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are the policy class, its abstract parent, the HttpSecurityPolicy interface and
     * Object; an injection point of any of these four types can match this bean.
     */
    private final Set types;
    private final Supplier httpConfigProviderSupplier;
    private final Supplier httpBuildTimeConfigProviderSupplier;
    /**
     * Wrapped forms of the two config suppliers above; only these are used by doCreate, while the
     * raw ones are kept as given.
     */
    private final Supplier httpConfigProviderSupplierWrapped;
    private final Supplier httpBuildTimeConfigProviderSupplierWrapped;
    /**
     * Supplies the built-in Instance provider, passed to the policy as its third constructor
     * argument.
     */
    private final Supplier installedPoliciesProviderSupplier;

    public PathMatchingHttpSecurityPolicy_Bean(Supplier httpConfigProviderSupplier, Supplier httpBuildTimeConfigProviderSupplier) {
        try {
            // Classes are loaded with initialize set to false, so this lookup runs none of their
            // static initialisers; a missing class throws ClassNotFoundException, caught below.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.httpConfigProviderSupplier = httpConfigProviderSupplier;
            this.httpBuildTimeConfigProviderSupplier = httpBuildTimeConfigProviderSupplier;
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.httpConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, httpConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                this.httpBuildTimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, httpBuildTimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.installedPoliciesProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, 2, false));
            }
            this.types = Sets.of(Class.forName("io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy", false, cl), Class.forName("io.quarkus.vertx.http.runtime.security.AbstractPathMatchingHttpSecurityPolicy", false, cl), Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false, cl), Object.class);
        } catch (Throwable t) {
            // rethrow never returns, and writing its call as a throw tells the compiler the
            // constructor ends abruptly, so the final fields left unassigned on this path are
            // accepted.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // A fixed string that equals relies on, so changing it changes which beans compare equal.
        return "GyxNKvyUGK-02qRqwz_wnEwErVk";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // The supplier must yield an InjectableReferenceProvider, or the cast fails with
        // ClassCastException.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy doCreate(CreationalContext creationalContext) throws Exception {
        // Arguments are evaluated left to right: the HTTP config is injected first, then the
        // build-time config, then the Instance, and a failure in one skips the rest.
        return new io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy((io.quarkus.vertx.http.runtime.VertxHttpConfig) inject(httpConfigProviderSupplierWrapped, creationalContext), (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) inject(httpBuildTimeConfigProviderSupplierWrapped, creationalContext), (jakarta.enterprise.inject.Instance) inject(installedPoliciesProviderSupplier, creationalContext));
    }

    @Override
    public io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy create(CreationalContext creationalContext) {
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
     * The creationalContext argument is not used; a new CreationalContextImpl for this bean is
     * passed instead, so the singleton's dependents are not tied to the caller's context.
     */
    @Override
    public io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even one of a different
            // class; null and non-bean objects are not equal.
            return "GyxNKvyUGK-02qRqwz_wnEwErVk".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this class hashes alike, which keeps hashing consistent
        // with equals among them.
        return 1821796819;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast to a type variable is
        // not checked at run time. A checked throwable such as ClassNotFoundException therefore
        // leaves unchanged and undeclared, and the method never returns normally.
        throw (T) thrown;
    }
}
