/*
 * Registers HttpMeterFilterProvider as an ArC singleton bean. Callers go through get, which asks
 * the active Singleton context; that context calls create only when it holds no instance yet.
 * create resolves an HttpBinderConfiguration through the injected provider and passes it to the
 * HttpMeterFilterProvider constructor. Bean identity rests on a fixed identifier string.
 */
package io.quarkus.micrometer.runtime.binder;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class HttpMeterFilterProvider_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier;

    public HttpMeterFilterProvider_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // The class is loaded through the context class loader with initialization off, so its
            // static initializers do not run here; a ClassNotFoundException or LinkageError goes
            // to the catch below.
            this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider", false, classLoader), Object.class);
        } catch (Throwable thrown) {
            // rethrow is typed to return RuntimeException only so this can be a throw statement;
            // the original throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "uALsnEYDRdS0gl5KEcO_3vMtjQc";
    }

    public Object get() {
        return this;
    }

    private HttpMeterFilterProvider doCreate(CreationalContext context) {
        Object provider = this.injectProviderSupplier.get();
        // The configuration gets a child of the caller's context, so dependents created for it are
        // released along with this provider instance.
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
        Object configuration = ((InjectableReferenceProvider)provider).get(childContext);
        return new HttpMeterFilterProvider((HttpBinderConfiguration)configuration);
    }

    public HttpMeterFilterProvider create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    public HttpMeterFilterProvider get(CreationalContext context) {
        ArcContainer container = Arc.container();
        // A fresh context owned by this bean is used instead of the argument; Context.get returns
        // the stored singleton, or calls create with this context on first use.
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        Context activeContext = container.getActiveContext(Singleton.class);
        return (HttpMeterFilterProvider)activeContext.get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return HttpMeterFilterProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, even a different
            // object.
            return "uALsnEYDRdS0gl5KEcO_3vMtjQc".equals(((InjectableBean)other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1758399611;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
