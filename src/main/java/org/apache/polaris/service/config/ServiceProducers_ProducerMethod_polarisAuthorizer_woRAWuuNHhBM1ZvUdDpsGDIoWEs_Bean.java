/*
 * Exposes ServiceProducers.polarisAuthorizer as a request-scoped PolarisAuthorizer bean. get does
 * not build an authorizer: it returns one lazily created client proxy that holds only this bean's
 * identifier. create is the path that builds a real object. It obtains the declaring
 * ServiceProducers, resolves a RealmConfig, calls the producer and rejects a null result with
 * IllegalProductException. The proxy is shared, while the objects it reaches come from create.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy;
import org.apache.polaris.core.config.RealmConfig;

/**
 * @see org.apache.polaris.service.config.ServiceProducers#polarisAuthorizer
 */
public class ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean implements InjectableBean<PolarisAuthorizer>, Supplier<InjectableBean<PolarisAuthorizer>> {
    private final Set<Type> types;
    /**
     * The client proxy returned by get; volatile, so a proxy written by one thread is seen fully
     * built by other threads.
     */
    private volatile ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy proxy;
    private final Supplier<InjectableBean<Object>> declaringProviderSupplier;
    private final Supplier<InjectableReferenceProvider<RealmConfig>> injectProviderSupplier1;

    /**
     * Two threads may both read null and each build a proxy. The last write wins, and both proxies
     * are built from the same identifier.
     */
    private ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy proxy() {
        ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy p = this.proxy;
        if (p == null) {
            p = new ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy(getIdentifier());
            this.proxy = p;
        }
        return p;
    }

    /**
     * The RealmConfig supplier is stored exactly as passed, with no injection point wrapper around
     * it.
     */
    public ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean(Supplier<InjectableBean<Object>> declaringProviderSupplier, Supplier<InjectableReferenceProvider<RealmConfig>> injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Only PolarisAuthorizer and Object are advertised as bean types.
            this.types = Sets.of(Class.forName("org.apache.polaris.core.auth.PolarisAuthorizer", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "0rtXUUxCMM1kUq4qmmyNh34AaNg";
    }

    public InjectableBean<PolarisAuthorizer> get() {
        return this;
    }

    /**
     * Steps run in a fixed order: receiver, then RealmConfig, then the producer call, then
     * destruction of the receiver.
     */
    private PolarisAuthorizer doCreate(CreationalContext<PolarisAuthorizer> polarisAuthorizerCreationalContext) {
        try {
            // The receiver's own context lets it be destroyed without touching the dependents of
            // the produced authorizer.
            CreationalContextImpl<PolarisAuthorizer> creationalContextImpl = new CreationalContextImpl<>(this);
            InjectableBean<Object> injectableBean = this.declaringProviderSupplier.get();
            ServiceProducers receiver = (ServiceProducers) injectableBean.get((CreationalContext) creationalContextImpl);
            InjectableReferenceProvider<RealmConfig> injectableReferenceProvider = this.injectProviderSupplier1.get();
            // RealmConfig is resolved in a child of the caller's context, which ties its
            // dependents to the produced authorizer.
            CreationalContextImpl child = CreationalContextImpl.child(injectableReferenceProvider, polarisAuthorizerCreationalContext);
            RealmConfig realmConfig = injectableReferenceProvider.get(child);
            PolarisAuthorizer result = receiver.polarisAuthorizer(realmConfig);
            // A request-scoped bean must yield a real object for its proxy to delegate to, so a
            // null result throws IllegalProductException naming the producer.
            if (result != null) {
                injectableBean.destroy(receiver, (CreationalContext) creationalContextImpl);
                return result;
            }
            throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.polarisAuthorizer()");
        } catch (Throwable e) {
            // rethrow passes the original throwable up unchanged, so create's handlers see the
            // real exception type.
            throw rethrow(e);
        }
    }

    /**
     * Runtime exceptions pass through as they are; checked ones become CreationException; the
     * outer catch rethrows the result, or any Error, unchanged.
     */
    public PolarisAuthorizer create(CreationalContext<PolarisAuthorizer> creationalContext) {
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

    public PolarisAuthorizer get(CreationalContext<PolarisAuthorizer> creationalContext) {
        // The shared proxy is returned on every call and the context argument is ignored; the real
        // authorizer comes from create.
        return proxy();
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        // Request scope is why get hands out a proxy and why doCreate rejects null.
        return RequestScoped.class;
    }

    public InjectableBean<?> getDeclaringBean() {
        return this.declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return ServiceProducers.class;
    }

    public Class<?> getImplementationClass() {
        return PolarisAuthorizer.class;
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
        // Equality depends only on the identifier, so another InjectableBean object that reports
        // it is equal.
        return "0rtXUUxCMM1kUq4qmmyNh34AaNg".equals(((InjectableBean) o).getIdentifier());
    }

    public int hashCode() {
        // A constant hash stays consistent with the identifier-based equals.
        return -52766039;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, escape undeclared; the
        // method returns normally on no path.
        throw (T) thrown;
    }
}
