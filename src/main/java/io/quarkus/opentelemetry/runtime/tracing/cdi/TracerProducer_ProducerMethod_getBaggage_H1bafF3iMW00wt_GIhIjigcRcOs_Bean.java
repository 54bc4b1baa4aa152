/*
 * Exposes the Baggage returned by TracerProducer.getBaggage() as a request-scoped default bean
 * with the types Baggage, ImplicitContextKeyed and Object. get(CreationalContext) never calls the
 * producer; it returns a client proxy that is built lazily and carries this bean's identifier.
 * create, through doCreate, obtains the declaring TracerProducer from the supplied provider, calls
 * getBaggage and rejects a null result. The supplier passed to the constructor is also what
 * getDeclaringBean returns.
 */
package io.quarkus.opentelemetry.runtime.tracing.cdi;

import io.opentelemetry.api.baggage.Baggage;
import io.opentelemetry.api.baggage.TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

public class TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Cached client proxy; the field is volatile so a proxy written by one thread is seen fully
     * built by others.
     */
    private volatile TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy proxy;

    private final TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy proxy() {
        // Reads the field once so the null check and the return use the same value; two threads
        // racing on the first call may each build a proxy, and both are bound to the same
        // identifier.
        TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy("yF5iZNbBCg-wIXiZOV9eYxCdFx8");
            this.proxy = proxy;
        }

        return proxy;
    }

    public TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader contextClassLoader;
            contextClassLoader = Thread.currentThread().getContextClassLoader();
            // The supplier must yield an object that is both an InjectableReferenceProvider for
            // TracerProducer and an InjectableBean, since doCreate and getDeclaringBean cast it to
            // each.
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(new Class[] {
                    Class.forName("io.opentelemetry.api.baggage.Baggage", false, contextClassLoader),
                    Class.forName("io.opentelemetry.context.ImplicitContextKeyed", false, contextClassLoader),
                    Object.class });
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "yF5iZNbBCg-wIXiZOV9eYxCdFx8";
    }

    public Object get() {
        return this;
    }

    private Baggage doCreate(CreationalContext context) {
        Baggage baggage;
        CreationalContextImpl creationalContext;
        TracerProducer producer;
        // The producer is fetched with a new context owned by this bean, not with the context
        // passed in.
        creationalContext = new CreationalContextImpl((Contextual) this);

        producer = (TracerProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get((CreationalContext) creationalContext);

        // Each call to create invokes the producer method again.
        baggage = producer.getBaggage();

        if (baggage != null) {
            return baggage;
        } else {
            // A normal-scoped bean may not be null, so a null result fails with an
            // IllegalProductException that names the producer method.
            throw new IllegalProductException("Normal scoped producer method may not return null: " + "io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer.getBaggage()");
        }
    }

    public Baggage create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // RuntimeExceptions, IllegalProductException included, pass through; checked
            // exceptions become a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Baggage get(CreationalContext context) {
        // Callers always receive the shared proxy, whatever context is passed.
        return (Baggage) proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return TracerProducer.class;
    }

    public Class getImplementationClass() {
        return Baggage.class;
    }

    /**
     * Marks this as a default bean, which the container can set aside when another Baggage bean is
     * present.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "yF5iZNbBCg-wIXiZOV9eYxCdFx8".equals(
                ((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        return -439567728;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
