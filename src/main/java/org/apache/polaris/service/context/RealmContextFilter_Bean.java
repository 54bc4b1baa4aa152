/*
 * Registers RealmContextFilter with the ArC container as a Singleton-scoped bean with the types
 * Object and RealmContextFilter. create builds it with the no-arg constructor and then assigns its
 * realmContextResolver field from the injected provider. get serves lookups straight from the
 * active Singleton context, with no client proxy. The filter adapter's bean asks for this instance
 * while building the adapter, so the field is set before the adapter can call resolveRealmContext.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class RealmContextFilter_Bean
implements InjectableBean,
Supplier {
    private final Set types;
    /**
     * Supplies the provider for the RealmContextResolver dependency. It is read once per created
     * instance.
     */
    private final Supplier injectProviderSupplier;

    public RealmContextFilter_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = supplier;
            // initialize=false loads the class without initializing it. Any failure is rethrown
            // unchecked through rethrow.
            this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.service.context.RealmContextFilter", false, classLoader)});
            return;
        }
        catch (Throwable throwable) {
            throw RealmContextFilter_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "Pg5noAb3revWgPIR_GH6b_eI8Z4";
    }

    public Object get() {
        return this;
    }

    /**
     * Field injection happens after construction, so the constructor body runs before
     * realmContextResolver is set.
     */
    private RealmContextFilter doCreate(CreationalContext creationalContext) {
        try {
            RealmContextFilter realmContextFilter = new RealmContextFilter();
            Object object = null;
            try {
                InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
                // A child creational context ties the resolver's dependent objects to this
                // filter's lifecycle.
                CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
                object = injectableReferenceProvider.get((CreationalContext)creationalContext2);
                realmContextFilter.realmContextResolver = (RealmContextResolver)object;
                return realmContextFilter;
            }
            catch (RuntimeException runtimeException) {
                // Wraps a failure in a message naming the field's type and the field, then
                // rethrows it through the outer catch unchanged.
                throw RealmContextFilter_Bean.rethrow(new RuntimeException("Error injecting org.apache.polaris.service.context.RealmContextResolver org.apache.polaris.service.context.RealmContextFilter.realmContextResolver", runtimeException));
            }
        }
        catch (Throwable throwable) {
            throw RealmContextFilter_Bean.rethrow(throwable);
        }
    }

    /**
     * A runtime exception propagates as is, and a checked one becomes a CreationException.
     */
    public RealmContextFilter create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            }
            catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw RealmContextFilter_Bean.rethrow(exception);
                }
                throw RealmContextFilter_Bean.rethrow(new CreationException(exception));
            }
        }
        catch (Throwable throwable) {
            throw RealmContextFilter_Bean.rethrow(throwable);
        }
    }

    /**
     * Each call builds a new CreationalContextImpl, but the Singleton context uses it only when no
     * instance exists yet. Later calls return the instance already stored there.
     */
    public RealmContextFilter get(CreationalContext creationalContext) {
        ArcContainer arcContainer = Arc.container();
        return (RealmContextFilter)((Context)arcContainer.getActiveContext(Singleton.class)).get((Contextual)this, new CreationalContextImpl((Contextual)this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RealmContextFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality is decided only by the identifier string reported by any InjectableBean.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return "Pg5noAb3revWgPIR_GH6b_eI8Z4".equals(((InjectableBean)object).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1355112418;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    /**
     * An unchecked cast to the erased T lets checked throwables leave undeclared. It never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
