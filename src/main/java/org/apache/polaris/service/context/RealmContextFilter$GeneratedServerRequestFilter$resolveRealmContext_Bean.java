/*
 * Describes the request-filter adapter to the ArC container as an application-scoped bean and
 * builds its instances. It is built with a supplier of the provider for the RealmContextFilter
 * dependency. create uses that provider to construct the real instance, while get answers every
 * lookup with one lazily made client proxy. Identity rests on a fixed identifier string, which
 * getIdentifier, equals and the proxy's constructor all use.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean
implements InjectableBean,
Supplier {
    /**
     * Bean types used for type-safe resolution, fixed once in the constructor.
     */
    private final Set types;
    /**
     * Cached client proxy. It is volatile so a proxy built on one thread is visible to others
     * without locking.
     */
    private volatile RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    /**
     * Lazily builds the proxy without a lock, so two racing threads may each build one. Each
     * returns the proxy it built or read, and both forward through the same bean and context.
     */
    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy proxy() {
        RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy realmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy = this.proxy;
        if (realmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy == null) {
            this.proxy = realmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy = new RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy("AG1dQcaqLqXpdKrc_lUXp4x6N4A");
        }
        return realmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy;
    }

    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = supplier;
            // Classes are loaded by name with initialize=false, so none of them is initialized
            // here. The four types are ContainerRequestFilter, the adapter class,
            // ResteasyReactiveContainerRequestFilter and Object. A lookup failure is rethrown
            // unchecked.
            this.types = Sets.of(new Object[]{Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, classLoader), Class.forName("org.apache.polaris.service.context.RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext", false, classLoader), Class.forName("org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestFilter", false, classLoader), Object.class});
            return;
        }
        catch (Throwable throwable) {
            throw RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "AG1dQcaqLqXpdKrc_lUXp4x6N4A";
    }

    /**
     * Returns itself, so the bean object also serves as the Supplier for itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Builds a child creational context from the caller's context, so the dependency's own
     * dependents are tracked with this new instance. The dependency is then passed to the
     * adapter's constructor.
     */
    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
        Object object = injectableReferenceProvider.get((CreationalContext)creationalContext2);
        return new RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext((RealmContextFilter)object);
    }

    /**
     * A runtime exception from doCreate propagates unchanged, and a checked one is wrapped in
     * CreationException. The outer catch only rethrows what arrives, including Errors.
     */
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            }
            catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean.rethrow(exception);
                }
                throw RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean.rethrow(new CreationException(exception));
            }
        }
        catch (Throwable throwable) {
            throw RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean.rethrow(throwable);
        }
    }

    /**
     * Ignores the creational context and always returns the shared proxy. The cast holds because
     * the proxy class extends the adapter.
     */
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext get(CreationalContext creationalContext) {
        return (RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext)this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when the other is any InjectableBean reporting the same identifier
     * string, whatever its class.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return "AG1dQcaqLqXpdKrc_lUXp4x6N4A".equals(((InjectableBean)object).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed constant, so every instance of this class hashes alike.
     */
    public int hashCode() {
        return -913126375;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable, checked or not, escapes
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrow(...). The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
