/*
 * Stands in for a Baggage bean by forwarding every Baggage call to the instance held by the bean's
 * context. That instance is fetched again through delegate() on each call, so injecting this proxy
 * does not pin one baggage object. The constructor resolves the bean and its context once from the
 * ArC container, and the arc_ methods expose them to the container.
 */
package io.opentelemetry.api.baggage;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.Scope;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.function.BiConsumer;

public class TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy implements ClientProxy, Baggage {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope, so the identifier must name a
        // known bean and that scope needs at least one context, or construction throws.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Every forwarding method calls this with no caching, so successive calls can reach different
     * instances if the context's instance changes in between.
     */
    private Baggage delegate() {
        return (Baggage) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public int size() {
        return delegate().size();
    }

    public Scope makeCurrent() {
        return delegate().makeCurrent();
    }

    public Map<String,BaggageEntry> asMap() {
        return delegate().asMap();
    }

    public BaggageEntry getEntry(String key) {
        return delegate().getEntry(key);
    }

    public void forEach(BiConsumer<? super String,? super BaggageEntry> consumer) {
        delegate().forEach(consumer);
    }

    /**
     * toString is forwarded as well, so logging the proxy shows the underlying baggage rather than
     * the proxy.
     */
    public String toString() {
        return delegate().toString();
    }

    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    /**
     * The parameter shadows the context field: the OpenTelemetry Context passed in goes straight
     * to the delegate, while the field still holds the ArC context.
     */
    public Context storeInContext(Context context) {
        return delegate().storeInContext(context);
    }

    public BaggageBuilder toBuilder() {
        return delegate().toBuilder();
    }

    public String getEntryValue(String key) {
        return delegate().getEntryValue(key);
    }
}
