/*
 * Describes to the ArC container an application-scoped Tracer obtained from
 * TracerProducer.getTracer(). Lookups through get(CreationalContext) receive a client proxy that
 * proxy() builds lazily. create() is the path that actually calls the producer: it resolves the
 * declaring TracerProducer bean through declaringProviderSupplier and refuses a null result.
 * Identity rests on one identifier string, which equals() compares and which the proxy is built
 * with.
 */
package io.quarkus.opentelemetry.runtime.tracing.cdi;

import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

public class TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile so a proxy written by one thread is seen whole by others; proxy() takes no lock, so
     * concurrent first calls may each build one and the field keeps the last written.
     */
    private volatile TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy proxy;

    private TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy proxy() {
        TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy v = proxy;
        if (v == null) {
            v = new TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy("2EMTr7TVpYIxzWYu8rMqAcVmplw");
            proxy = v;
        }
        return v;
    }

    /**
     * Supplies the declaring TracerProducer bean; both doCreate and getDeclaringBean call it each
     * time rather than caching its result.
     */
    private final Supplier declaringProviderSupplier;

    public TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The set holds Tracer, loaded by name through the thread's context class loader
            // without running its static initializer, plus Object; if loading fails, the catch
            // passes the throwable on unchanged.
            Set types = (Set) (Set) Sets.of((Object[]) new Object[] { Class.forName((String) ("io.opentelemetry.api.trace.Tracer"), (boolean) false, (ClassLoader) cl), (Object) Object.class });
            this.types = types;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "2EMTr7TVpYIxzWYu8rMqAcVmplw";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Tracer create(CreationalContext targetCtx) {
        try {
            // Unchecked exceptions pass through as thrown; any checked exception is wrapped in
            // CreationException.
            return (Tracer) doCreate(targetCtx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private Tracer doCreate(CreationalContext targetCtx) {
        // The producer instance is obtained under a fresh context owned by this bean, not under
        // targetCtx.
        CreationalContextImpl ctx = new CreationalContextImpl((Contextual) this);
        Tracer instance = ((TracerProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get((CreationalContext) ctx)).getTracer();
        // A null product is refused because the bean is normal scoped (application scope), as the
        // message states, so callers get IllegalProductException instead of a null Tracer.
        if (instance != null) {
            return instance;
        }
        throw new IllegalProductException(
                "Normal scoped producer method may not return null: io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer.getTracer()");
    }

    @Override
    public Tracer get(CreationalContext creationalContext) {
        // Never creates the Tracer here; after the first call, every call returns the same proxy,
        // and the Tracer itself comes only from create.
        return (Tracer) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return TracerProducer.class;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean it provides Tracer only when no other bean supplies that type.
        return true;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
        return (this == other) ? true
                : ((other == null) ? false
                        : ((other instanceof InjectableBean)
                                ? "2EMTr7TVpYIxzWYu8rMqAcVmplw".equals(((InjectableBean) other).getIdentifier())
                                : false));
    }

    @Override
    public int hashCode() {
        // Constant, so all instances of this class hash alike, consistent with equals treating
        // them as one bean.
        return 77394098;
    }

    @Override
    public Class getImplementationClass() {
        // This is the produced type, whereas getBeanClass names the class that declares the
        // producer method.
        return Tracer.class;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
