/*
 * Forwards every Span operation to the span instance held by its bean's scope context, looked up
 * again through delegate() on each call. The constructor fixes the bean and context once from the
 * ArC container. Methods that return Span hand back whatever the delegate returns, so a chain such
 * as setAttribute(...).addEvent(...) carries on against the underlying span rather than this
 * proxy.
 */
package io.opentelemetry.api.trace;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.Scope;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public class TracerProducer_ProducerMethod_getSpan_R5a7C3Ur2qoXQJ_3FuMNK6wEaow_ClientProxy implements ClientProxy, Span {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public TracerProducer_ProducerMethod_getSpan_R5a7C3Ur2qoXQJ_3FuMNK6wEaow_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Uses the first context registered for the bean's scope, so the identifier must name a
        // known bean and that scope must have at least one context; otherwise the constructor
        // throws.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * No instance is cached here, and each call asks ClientProxies for the current delegate. Two
     * consecutive calls therefore reach different spans if the context's instance is replaced
     * between them.
     */
    private Span delegate() {
        return (Span) ClientProxies.getSingleContextDelegate(context, bean);
    }

    /**
     * Gives the container the real span behind the proxy, resolved through delegate() like every
     * other method here.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Span setAttribute(String key, double value) {
        return delegate().setAttribute(key, value);
    }

    public Span addLink(SpanContext spanContext, Attributes attributes) {
        return delegate().addLink(spanContext, attributes);
    }

    public Span setAttribute(String key, boolean value) {
        return delegate().setAttribute(key, value);
    }

    public boolean isRecording() {
        return delegate().isRecording();
    }

    /**
     * Each of the three end overloads (Instant, long with TimeUnit, and no argument) passes
     * straight to the matching overload on the delegate. The proxy keeps no record of whether the
     * span has ended.
     */
    public void end(Instant timestamp) {
        delegate().end(timestamp);
    }

    public Span recordException(Throwable exception, Attributes additionalAttributes) {
        return delegate().recordException(exception, additionalAttributes);
    }

    public Span setStatus(StatusCode statusCode, String description) {
        return delegate().setStatus(statusCode, description);
    }

    public Span addLink(SpanContext spanContext) {
        return delegate().addLink(spanContext);
    }

    public Span setAllAttributes(Attributes attributes) {
        return delegate().setAllAttributes(attributes);
    }

    public Span addEvent(String name, Attributes attributes) {
        return delegate().addEvent(name, attributes);
    }

    public <T> Span setAttribute(AttributeKey<T> key, T value) {
        return delegate().setAttribute(key, value);
    }

    /**
     * Returns the delegate's Scope unchanged, and the caller is responsible for closing it; the
     * proxy does not track it.
     */
    public Scope makeCurrent() {
        return delegate().makeCurrent();
    }

    public Span addEvent(String name, Attributes attributes, Instant timestamp) {
        return delegate().addEvent(name, attributes, timestamp);
    }

    public Span setAttribute(String key, String value) {
        return delegate().setAttribute(key, value);
    }

    public void end(long timestamp, TimeUnit unit) {
        delegate().end(timestamp, unit);
    }

    public Span addEvent(String name, long timestamp, TimeUnit unit) {
        return delegate().addEvent(name, timestamp, unit);
    }

    public Span addEvent(String name) {
        return delegate().addEvent(name);
    }

    public Span addEvent(String name, Instant timestamp) {
        return delegate().addEvent(name, timestamp);
    }

    /**
     * The parameter shadows the context field: the OpenTelemetry Context goes to the delegate
     * untouched, while the field still names the ArC context.
     */
    public Context storeInContext(Context context) {
        return delegate().storeInContext(context);
    }

    public SpanContext getSpanContext() {
        return delegate().getSpanContext();
    }

    public Span updateName(String name) {
        return delegate().updateName(name);
    }

    public Span setAttribute(String key, long value) {
        return delegate().setAttribute(key, value);
    }

    /**
     * The int overload is forwarded as is, so any int-to-long handling happens in the delegate and
     * not here.
     */
    public Span setAttribute(AttributeKey<Long> key, int value) {
        return delegate().setAttribute(key, value);
    }

    public Span addEvent(String name, Attributes attributes, long timestamp, TimeUnit unit) {
        return delegate().addEvent(name, attributes, timestamp, unit);
    }

    public void end() {
        delegate().end();
    }

    public Span setStatus(StatusCode statusCode) {
        return delegate().setStatus(statusCode);
    }

    public Span recordException(Throwable exception) {
        return delegate().recordException(exception);
    }

    /**
     * Prints the underlying span, not the proxy.
     */
    public String toString() {
        return delegate().toString();
    }
}
