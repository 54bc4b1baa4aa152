/*
 * Forwards Tracer calls to its bean's instance, resolved on each call through
 * ClientProxies.getApplicationScopedDelegate rather than the single-context lookup used for
 * baggage and span. The constructor fixes the bean and context once from the ArC container.
 */
package io.opentelemetry.api.trace;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy implements ClientProxy, Tracer {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * spanBuilder and toString both resolve through here, so the proxy itself holds no tracer.
     */
    private Tracer delegate() {
        return (Tracer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public String toString() {
        return delegate().toString();
    }

    public SpanBuilder spanBuilder(String name) {
        return delegate().spanBuilder(name);
    }
}
