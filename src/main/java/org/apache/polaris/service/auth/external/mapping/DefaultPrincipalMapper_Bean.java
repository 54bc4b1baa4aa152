/*
 * Registers DefaultPrincipalMapper with the ArC container as an application-scoped bean reachable
 * as DefaultPrincipalMapper, PrincipalMapper or Object, qualified by @Identifier("default") and
 * @Any. Creating an instance first obtains the ClaimsLocator dependency from the supplied
 * reference provider under a child creational context, then passes it to the
 * DefaultPrincipalMapper constructor. Injection points receive one lazily built client proxy
 * rather than the instance itself, and the proxy fetches the live instance from the application
 * context on each call.
 */
package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class DefaultPrincipalMapper_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private volatile DefaultPrincipalMapper_ClientProxy proxy;
    /**
     * Supplies the reference provider for the ClaimsLocator constructor argument; doCreate reads
     * it on every create rather than once in the constructor.
     */
    private final Supplier injectProviderSupplier;

    private DefaultPrincipalMapper_ClientProxy proxy() {
        DefaultPrincipalMapper_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultPrincipalMapper_ClientProxy("ErzIbWIQvm7NExiYboFyMD1ycA4");
            this.proxy = proxy;
        }
        return proxy;
    }

    public DefaultPrincipalMapper_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Object[] typeArray = new Object[3];
            typeArray[0] = Class.forName("org.apache.polaris.service.auth.external.mapping.DefaultPrincipalMapper", false, contextClassLoader);
            typeArray[1] = Object.class;
            typeArray[2] = Class.forName("org.apache.polaris.service.auth.external.mapping.PrincipalMapper", false, contextClassLoader);
            this.types = Sets.of(typeArray);
            Object[] qualifierArray = new Object[2];
            // Together with the PrincipalMapper type above, this qualifier lets an injection point
            // asking for PrincipalMapper with @Identifier("default") resolve to this bean.
            qualifierArray[0] = new Identifier_ArcAnnotationLiteral("default");
            qualifierArray[1] = Any.Literal.INSTANCE;
            this.qualifiers = Sets.of(qualifierArray);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "ErzIbWIQvm7NExiYboFyMD1ycA4";
    }

    public Object get() {
        return this;
    }

    private DefaultPrincipalMapper doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider claimsLocatorProvider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        // The dependency is fetched through a child of the mapper's creational context, which
        // links the two.
        CreationalContextImpl claimsLocatorContext = CreationalContextImpl.child(claimsLocatorProvider, creationalContext);
        // If the supplier yields something other than an InjectableReferenceProvider, or the
        // result is not a ClaimsLocator, the ClassCastException is a RuntimeException and create
        // rethrows it unchanged.
        ClaimsLocator claimsLocator = (ClaimsLocator) claimsLocatorProvider.get(claimsLocatorContext);
        return new DefaultPrincipalMapper(claimsLocator);
    }

    public DefaultPrincipalMapper create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw exception;
                } else {
                    throw (Throwable)(new CreationException(exception));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public DefaultPrincipalMapper get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return DefaultPrincipalMapper.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Same identifier-only equality as the other bean classes; hashCode is a fixed constant, so it
     * stays consistent with equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "ErzIbWIQvm7NExiYboFyMD1ycA4".equals(((InjectableBean)obj).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 927414541;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at call sites, the compiler accepts throwing
        // checked throwables here, and the erased cast lets them escape unchanged.
        throw (T) thrown;
    }
}
