/*
 * Stands in for the CurrentVertxRequest bean, forwarding reads and writes of the current
 * RoutingContext and of the other HTTP context object. Each call goes to the instance that
 * arc$delegate resolves from the bean's single context. Because every call resolves again, a value
 * stored through setCurrent is seen by a later getCurrent only if both reach the same instance.
 */
package io.quarkus.vertx.http.runtime;

// Forwards each call to the current contextual instance of the bean
public class CurrentVertxRequest_ClientProxy extends io.quarkus.vertx.http.runtime.CurrentVertxRequest implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public CurrentVertxRequest_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private io.quarkus.vertx.http.runtime.CurrentVertxRequest arc$delegate() {
        return (io.quarkus.vertx.http.runtime.CurrentVertxRequest) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public io.vertx.ext.web.RoutingContext getCurrent() {
        // bean is null only while the superclass constructor runs, so calls made from there use
        // the inherited state of this proxy object itself.
        if (bean != null) {
            return arc$delegate().getCurrent();
        }
        return super.getCurrent();
    }

    @Override
    public io.quarkus.vertx.http.runtime.CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext arg0, java.lang.Object arg1) {
        if (bean != null) {
            // Returns what the delegate returns, not this proxy.
            return arc$delegate().setCurrent(arg0, arg1);
        }
        return super.setCurrent(arg0, arg1);
    }

    @Override
    public io.quarkus.vertx.http.runtime.CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext arg0) {
        if (bean != null) {
            return arc$delegate().setCurrent(arg0);
        }
        return super.setCurrent(arg0);
    }

    @Override
    public java.lang.Object getOtherHttpContextObject() {
        if (bean != null) {
            return arc$delegate().getOtherHttpContextObject();
        }
        return super.getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(java.lang.Object arg0) {
        if (bean != null) {
            // The explicit return keeps the setter from also running the inherited version on the
            // proxy.
            arc$delegate().setOtherHttpContextObject(arg0);
            return;
        }
        super.setOtherHttpContextObject(arg0);
    }
}
