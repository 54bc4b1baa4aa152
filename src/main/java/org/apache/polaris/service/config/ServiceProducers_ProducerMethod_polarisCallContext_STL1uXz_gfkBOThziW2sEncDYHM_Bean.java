/*
 * Exposes ServiceProducers.polarisCallContext as a request-scoped CallContext bean. get returns
 * one lazily built client proxy that carries only this bean's identifier. create builds the real
 * CallContext: it obtains the declaring ServiceProducers, resolves four arguments in parameter
 * order, calls the producer and rejects a null result with IllegalProductException. Each argument
 * comes from its own supplier, numbered by producer parameter position. The receiver is destroyed
 * after a successful call.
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

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.context.ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

/**
 * @see org.apache.polaris.service.config.ServiceProducers#polarisCallContext
 */
public class ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean implements InjectableBean<CallContext>, Supplier<InjectableBean<CallContext>> {
    private final Set<Type> types;
    /**
     * The client proxy returned by get; volatile, so other threads see a fully built proxy once it
     * is written.
     */
    private volatile ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy proxy;
    private final Supplier<InjectableBean<Object>> declaringProviderSupplier;
    /**
     * The supplier fields are numbered by producer parameter position, not by declaration order: 1
     * RealmContext, 2 PolarisDiagnostics, 3 PolarisConfigurationStore, 4 MetaStoreManagerFactory.
     */
    private final Supplier<InjectableReferenceProvider<RealmContext>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<PolarisConfigurationStore>> injectProviderSupplier3;
    private final Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> injectProviderSupplier4;
    private final Supplier<InjectableReferenceProvider<PolarisDiagnostics>> injectProviderSupplier2;

    /**
     * Two threads may both read null and each build a proxy; the last write wins, and both carry
     * the same identifier.
     */
    private ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy proxy() {
        ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy p = this.proxy;
        if (p == null) {
            p = new ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy(getIdentifier());
            this.proxy = p;
        }
        return p;
    }

    /**
     * Parameters arrive in the producer's order (1 to 4), and each is stored as passed, with no
     * injection point wrapper.
     */
    public ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean(Supplier<InjectableBean<Object>> declaringProviderSupplier, Supplier<InjectableReferenceProvider<RealmContext>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<PolarisDiagnostics>> injectProviderSupplier2, Supplier<InjectableReferenceProvider<PolarisConfigurationStore>> injectProviderSupplier3, Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> injectProviderSupplier4) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.injectProviderSupplier4 = injectProviderSupplier4;
            // Only CallContext and Object are advertised, so a lookup by another supertype of the
            // produced object does not match this bean.
            this.types = Sets.of(Class.forName("org.apache.polaris.core.context.CallContext", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "d_9Vr1fnSfpJiIP5D0v9GtCddj4";
    }

    public InjectableBean<CallContext> get() {
        return this;
    }

    /**
     * Arguments are resolved one by one in parameter order 1 to 4, then passed to
     * polarisCallContext in that same order; reordering the suppliers would hand the producer the
     * wrong types.
     */
    private CallContext doCreate(CreationalContext<CallContext> creationalContext) {
        try {
            // The receiver gets its own creational context, so destroying it later does not
            // release the CallContext's dependents.
            CreationalContextImpl<CallContext> creationalContextImpl = new CreationalContextImpl<>(this);
            InjectableBean<Object> injectableBean = this.declaringProviderSupplier.get();
            ServiceProducers receiver = (ServiceProducers) injectableBean.get((CreationalContext) creationalContextImpl);
            InjectableReferenceProvider<RealmContext> injectableReferenceProvider = this.injectProviderSupplier1.get();
            // Each argument is resolved in a child of the caller's context. For example, the
            // dependents of RealmContext (child) and of MetaStoreManagerFactory (child4) are tied
            // to the produced CallContext, not to the receiver.
            CreationalContextImpl child = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
            RealmContext realmContext = injectableReferenceProvider.get(child);
            InjectableReferenceProvider<PolarisDiagnostics> injectableReferenceProvider2 = this.injectProviderSupplier2.get();
            CreationalContextImpl child2 = CreationalContextImpl.child(injectableReferenceProvider2, creationalContext);
            PolarisDiagnostics polarisDiagnostics = injectableReferenceProvider2.get(child2);
            InjectableReferenceProvider<PolarisConfigurationStore> injectableReferenceProvider3 = this.injectProviderSupplier3.get();
            CreationalContextImpl child3 = CreationalContextImpl.child(injectableReferenceProvider3, creationalContext);
            PolarisConfigurationStore polarisConfigurationStore = injectableReferenceProvider3.get(child3);
            InjectableReferenceProvider<MetaStoreManagerFactory> injectableReferenceProvider4 = this.injectProviderSupplier4.get();
            CreationalContextImpl child4 = CreationalContextImpl.child(injectableReferenceProvider4, creationalContext);
            MetaStoreManagerFactory metaStoreManagerFactory = injectableReferenceProvider4.get(child4);
            CallContext result = receiver.polarisCallContext(realmContext, polarisDiagnostics, polarisConfigurationStore, metaStoreManagerFactory);
            // The proxy needs a real object to delegate to, so a null CallContext throws
            // IllegalProductException naming the producer; the receiver is destroyed only on the
            // non-null path.
            if (result != null) {
                injectableBean.destroy(receiver, (CreationalContext) creationalContextImpl);
                return result;
            }
            throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.polarisCallContext()");
        } catch (Throwable e) {
            // rethrow passes the original throwable up unchanged, leaving create to decide whether
            // to wrap it.
            throw rethrow(e);
        }
    }

    /**
     * Runtime exceptions pass through unchanged; checked exceptions become CreationException; the
     * outer catch rethrows the result, or any Error, as it is.
     */
    public CallContext create(CreationalContext<CallContext> creationalContext) {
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

    public CallContext get(CreationalContext<CallContext> creationalContext) {
        // The shared proxy is returned on every call and the context argument is unused; the real
        // CallContext comes from create.
        return proxy();
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        // Request scope is why get returns a proxy and why a null product is rejected.
        return RequestScoped.class;
    }

    public InjectableBean<?> getDeclaringBean() {
        return this.declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return ServiceProducers.class;
    }

    public Class<?> getImplementationClass() {
        return CallContext.class;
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
        // Beans compare equal when their identifiers match, even if they are distinct objects.
        return "d_9Vr1fnSfpJiIP5D0v9GtCddj4".equals(((InjectableBean) o).getIdentifier());
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with the identifier-based equals.
        return -1401920768;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause; the method returns
        // normally on no path, so callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
