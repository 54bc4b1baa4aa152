/*
 * Describes DefaultOidcTenantResolver to the ArC container as an application-scoped bean. It is
 * typed as DefaultOidcTenantResolver, OidcTenantResolver and Object, and qualified with Any and
 * the identifier "default". The constructor prepares an injection point for the resolver's single
 * OidcConfiguration constructor parameter, and create later resolves that parameter through it to
 * build the instance. Callers going through get receive a client proxy built on first use, which
 * finds this bean again by the same identifier string and forwards each call to the instance held
 * by the application context.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.external.OidcConfiguration;

public class DefaultOidcTenantResolver_Bean implements InjectableBean, Supplier {
    private final Set types;

    private final Set qualifiers;

    /**
     * Cached client proxy; volatile so a reference stored by one thread becomes visible to other
     * threads.
     */
    private volatile DefaultOidcTenantResolver_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    private DefaultOidcTenantResolver_ClientProxy proxy() {
        DefaultOidcTenantResolver_ClientProxy proxy = this.proxy;
        // The check is unsynchronized, so threads racing on the first call may each build a proxy;
        // every one resolves the same bean through the identifier, and the last write stays
        // cached.
        if (proxy == null) {
            proxy = new DefaultOidcTenantResolver_ClientProxy("1ZQIlToanImPoryxwqWCM6McHVA");
            this.proxy = proxy;
        }
        return proxy;
    }

    public DefaultOidcTenantResolver_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Finds the resolver constructor taking one OidcConfiguration; it becomes the
            // injection point's member, with parameter position 0 passed below.
            Constructor constructor = Reflections.findConstructor(DefaultOidcTenantResolver.class, new Class[] { OidcConfiguration.class });
            Class type = Class.forName("org.apache.polaris.service.auth.external.OidcConfiguration", false, classLoader);
            CurrentInjectionPointProvider ip = new CurrentInjectionPointProvider((InjectableBean) this, supplier, (Type) type, Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), (Member) constructor, 0, false);
            injectProviderSupplier1 = new FixedValueSupplier(ip);
            types = Sets.of(Class.forName("org.apache.polaris.service.auth.external.tenant.DefaultOidcTenantResolver",false,classLoader), Class.forName("org.apache.polaris.service.auth.external.tenant.OidcTenantResolver",false,classLoader), Object.class);
            qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "1ZQIlToanImPoryxwqWCM6McHVA";
    }

    public Object get() {
        return this;
    }

    private DefaultOidcTenantResolver doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // A child context ties anything created to satisfy the constructor parameter to this
        // bean's creational context.
        CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
        OidcConfiguration configuration = (OidcConfiguration) provider.get(ctx);
        return new DefaultOidcTenantResolver(configuration);
    }

    public DefaultOidcTenantResolver create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; only checked ones are wrapped in
            // CreationException.
            if ((e) instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public DefaultOidcTenantResolver get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a new resolver; the real instance is reached only
        // through the proxy's delegation.
        return (DefaultOidcTenantResolver) proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return DefaultOidcTenantResolver.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        return (this == o) || ((o != null) && (o instanceof InjectableBean) && getIdentifier().equals(((InjectableBean) o).getIdentifier()));
    }

    public int hashCode() {
        // Fixed constant, independent of any state.
        return 111546707;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves exactly as it came; callers write throw
        // rethrow$(...) only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
