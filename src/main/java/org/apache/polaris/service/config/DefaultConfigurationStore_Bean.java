/*
 * Tells the ArC container how to build the application-scoped DefaultConfigurationStore, which
 * types it can be injected as, and what callers receive. create() builds a fresh store from an
 * ObjectMapper and a FeaturesConfiguration, each obtained from one of the two injected provider
 * suppliers. get() never returns that instance and always returns a single lazily built client
 * proxy, which looks up the real instance in the application context on each call. Bean identity
 * rests on a fixed identifier string shared by getIdentifier, equals and the proxy lookup.
 */
package org.apache.polaris.service.config;

import com.fasterxml.jackson.databind.ObjectMapper;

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

public class DefaultConfigurationStore_Bean implements InjectableBean, Supplier {

    /**
     * Supplies the reference provider for the ObjectMapper argument; doCreate reads this one
     * first.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the reference provider for the FeaturesConfiguration argument.
     */
    private final Supplier injectProviderSupplier2;
    private final Set types;
    /**
     * Volatile so a proxy built on one thread is seen fully built by other threads.
     */
    private volatile DefaultConfigurationStore_ClientProxy proxy;

    private DefaultConfigurationStore_ClientProxy proxy() {
        DefaultConfigurationStore_ClientProxy proxy = this.proxy;
        // Two threads racing here may each build a proxy and the last write wins; both resolve the
        // same bean by its identifier, so either one works.
        if (proxy == null) {
            proxy = new DefaultConfigurationStore_ClientProxy("HRYP6yy32EWLfdxtJ17N7y_7IZM");
            this.proxy = proxy;
        }

        return proxy;
    }


    public DefaultConfigurationStore_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Classes are loaded from the context class loader without being initialized; any
            // failure, checked or not, leaves through rethrow.
            this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.config.DefaultConfigurationStore", false, classLoader), Class.forName("org.apache.polaris.core.config.PolarisConfigurationStore", false, classLoader), Object.class});
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "HRYP6yy32EWLfdxtJ17N7y_7IZM";
    }

    public Object get() {
        return this;
    }

    private DefaultConfigurationStore doCreate(CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        // Each dependency gets its own child creational context under the caller's, so dependent
        // objects it creates are destroyed along with this bean.
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        Object objectMapper = provider.get(childContext);
        provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        childContext = CreationalContextImpl.child(provider, context);
        Object featuresConfiguration = provider.get(childContext);
        return new DefaultConfigurationStore((ObjectMapper) objectMapper, (FeaturesConfiguration) featuresConfiguration);
    }

    /**
     * Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
     */
    public DefaultConfigurationStore create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Ignores the context argument; injection sites always receive the shared proxy.
     */
    public DefaultConfigurationStore get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DefaultConfigurationStore.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean that reports the same identifier counts as equal, and the constant
     * hashCode stays consistent with that.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            return o instanceof InjectableBean ? "HRYP6yy32EWLfdxtJ17N7y_7IZM".equals(((InjectableBean) o).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 423642020;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
