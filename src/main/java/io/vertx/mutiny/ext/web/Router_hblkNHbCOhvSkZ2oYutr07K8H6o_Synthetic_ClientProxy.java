/*
 * Subclasses the Mutiny Router wrapper, so the proxy can be passed wherever that class is
 * expected, and sends each overridden call to the instance the bean's context currently holds.
 * Every method has the same shape: when bean is set it resolves the instance and calls the same
 * method with the same arguments, otherwise it runs the inherited implementation on the proxy.
 * Unlike the core Router proxy, this one also forwards equals, hashCode and toString. It forwards
 * getDelegate and the Consumer methods accept and andThen, besides the handler, route, metadata
 * and sub-router methods. The constructor fixes bean and context before any forwarding can happen.
 */
package io.vertx.mutiny.ext.web;

// Forwards each call to the current contextual instance of the bean
public class Router_hblkNHbCOhvSkZ2oYutr07K8H6o_Synthetic_ClientProxy extends io.vertx.mutiny.ext.web.Router implements io.quarkus.arc.ClientProxy {

    /**
     * Set once in the constructor; its null state is the only switch between forwarding and
     * falling back.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * Context of the bean's scope, taken from the container's list at construction and never
     * changed afterwards.
     */
    private final io.quarkus.arc.InjectableContext context;

    /**
     * The implicit super() runs first, and only then are the bean and context looked up; any
     * overridden method reached from the superclass constructor therefore sees bean as null.
     */
    public Router_hblkNHbCOhvSkZ2oYutr07K8H6o_Synthetic_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolves through the stored context each time; the cast expects a Mutiny Router for this
     * bean, and anything else fails here with a ClassCastException.
     */
    private io.vertx.mutiny.ext.web.Router arc$delegate() {
        return (io.vertx.mutiny.ext.web.Router) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    /**
     * A route registered through get("/ping") lands on the resolved wrapper; the Route returned is
     * the delegate's, so configuring it afterwards no longer passes through the proxy.
     */
    @Override
    public io.vertx.mutiny.ext.web.Route get(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().get(arg0);
        }
        return super.get(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route get() {
        if (bean != null) {
            return arc$delegate().get();
        }
        return super.get();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route put(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().put(arg0);
        }
        return super.put(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route put() {
        if (bean != null) {
            return arc$delegate().put();
        }
        return super.put();
    }

    /**
     * equals is answered by the resolved instance with the argument unchanged, so proxy.equals(x)
     * gives whatever the current instance says about x, while x.equals(proxy) depends on x's own
     * check.
     */
    @Override
    public boolean equals(java.lang.Object arg0) {
        if (bean != null) {
            return arc$delegate().equals(arg0);
        }
        return super.equals(arg0);
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Forwarding hashCode keeps it consistent with the forwarded equals, so hash-based collections
     * place the proxy by the instance's hash.
     */
    @Override
    public int hashCode() {
        if (bean != null) {
            return arc$delegate().hashCode();
        }
        return super.hashCode();
    }

    /**
     * Returns whatever the resolved wrapper returns from clear, not the proxy, so further chained
     * calls skip the per-call lookup.
     */
    @Override
    public io.vertx.mutiny.ext.web.Router clear() {
        if (bean != null) {
            return arc$delegate().clear();
        }
        return super.clear();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route trace(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().trace(arg0);
        }
        return super.trace(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route trace() {
        if (bean != null) {
            return arc$delegate().trace();
        }
        return super.trace();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route delete() {
        if (bean != null) {
            return arc$delegate().delete();
        }
        return super.delete();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route delete(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().delete(arg0);
        }
        return super.delete(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route connect(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().connect(arg0);
        }
        return super.connect(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route connect() {
        if (bean != null) {
            return arc$delegate().connect();
        }
        return super.connect();
    }

    /**
     * accept and handle both take a Mutiny request, and each does its own lookup, so an incoming
     * request reaches whichever instance is current at that moment.
     */
    @Override
    public void accept(io.vertx.mutiny.core.http.HttpServerRequest arg0) {
        if (bean != null) {
            arc$delegate().accept(arg0);
            return;
        }
        super.accept(arg0);
    }

    @Override
    public void handle(io.vertx.mutiny.core.http.HttpServerRequest arg0) {
        if (bean != null) {
            arc$delegate().handle(arg0);
            return;
        }
        super.handle(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route options() {
        if (bean != null) {
            return arc$delegate().options();
        }
        return super.options();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route options(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().options(arg0);
        }
        return super.options(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route head() {
        if (bean != null) {
            return arc$delegate().head();
        }
        return super.head();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route head(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().head(arg0);
        }
        return super.head(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route patch(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().patch(arg0);
        }
        return super.patch(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route patch() {
        if (bean != null) {
            return arc$delegate().patch();
        }
        return super.patch();
    }

    @Override
    public io.vertx.mutiny.ext.web.Route post(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().post(arg0);
        }
        return super.post(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route post() {
        if (bean != null) {
            return arc$delegate().post();
        }
        return super.post();
    }

    /**
     * Lets the proxy run as a step in another router's processing; the success and failure paths
     * each resolve the instance separately.
     */
    @Override
    public void handleContext(io.vertx.mutiny.ext.web.RoutingContext arg0) {
        if (bean != null) {
            arc$delegate().handleContext(arg0);
            return;
        }
        super.handleContext(arg0);
    }

    @Override
    public void handleFailure(io.vertx.mutiny.ext.web.RoutingContext arg0) {
        if (bean != null) {
            arc$delegate().handleFailure(arg0);
            return;
        }
        super.handleFailure(arg0);
    }

    /**
     * The Consumer is registered on the resolved instance rather than on the proxy's inherited
     * state.
     */
    @Override
    public io.vertx.mutiny.ext.web.Router modifiedHandler(java.util.function.Consumer<io.vertx.mutiny.ext.web.Router> arg0) {
        if (bean != null) {
            return arc$delegate().modifiedHandler(arg0);
        }
        return super.modifiedHandler(arg0);
    }

    /**
     * The forwarding-headers setting is a core-package enum; it is applied to the resolved
     * instance, and that instance's return value, not the proxy, comes back.
     */
    @Override
    public io.vertx.mutiny.ext.web.Router allowForward(io.vertx.ext.web.AllowForwardHeaders arg0) {
        if (bean != null) {
            return arc$delegate().allowForward(arg0);
        }
        return super.allowForward(arg0);
    }

    /**
     * Returns the core Router that the resolved instance wraps.
     */
    @Override
    public io.vertx.ext.web.Router getDelegate() {
        if (bean != null) {
            return arc$delegate().getDelegate();
        }
        return super.getDelegate();
    }

    @Override
    public io.vertx.mutiny.ext.web.Router putMetadata(java.lang.String arg0, java.lang.Object arg1) {
        if (bean != null) {
            return arc$delegate().putMetadata(arg0, arg1);
        }
        return super.putMetadata(arg0, arg1);
    }

    @Override
    public java.util.Map<java.lang.String, java.lang.Object> metadata() {
        if (bean != null) {
            return arc$delegate().metadata();
        }
        return super.metadata();
    }

    /**
     * Because the generic result is erased, getMetadata("k") assigned to the wrong type fails at
     * the call site rather than inside the proxy.
     */
    @Override
    public <T> T getMetadata(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().getMetadata(arg0);
        }
        return super.getMetadata(arg0);
    }

    /**
     * The HttpMethod comes from the core API while the returned Route is the Mutiny type; the
     * proxy forwards both without conversion.
     */
    @Override
    public io.vertx.mutiny.ext.web.Route route(io.vertx.core.http.HttpMethod arg0, java.lang.String arg1) {
        if (bean != null) {
            return arc$delegate().route(arg0, arg1);
        }
        return super.route(arg0, arg1);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route route(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().route(arg0);
        }
        return super.route(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route route() {
        if (bean != null) {
            return arc$delegate().route();
        }
        return super.route();
    }

    /**
     * Method and pattern, for example GET with "/api/.*", are forwarded as given; the proxy does
     * no pattern checking.
     */
    @Override
    public io.vertx.mutiny.ext.web.Route routeWithRegex(io.vertx.core.http.HttpMethod arg0, java.lang.String arg1) {
        if (bean != null) {
            return arc$delegate().routeWithRegex(arg0, arg1);
        }
        return super.routeWithRegex(arg0, arg1);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route routeWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().routeWithRegex(arg0);
        }
        return super.routeWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route getWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().getWithRegex(arg0);
        }
        return super.getWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route headWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().headWithRegex(arg0);
        }
        return super.headWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route optionsWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().optionsWithRegex(arg0);
        }
        return super.optionsWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route putWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().putWithRegex(arg0);
        }
        return super.putWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route postWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().postWithRegex(arg0);
        }
        return super.postWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route deleteWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().deleteWithRegex(arg0);
        }
        return super.deleteWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route traceWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().traceWithRegex(arg0);
        }
        return super.traceWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route connectWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().connectWithRegex(arg0);
        }
        return super.connectWithRegex(arg0);
    }

    @Override
    public io.vertx.mutiny.ext.web.Route patchWithRegex(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().patchWithRegex(arg0);
        }
        return super.patchWithRegex(arg0);
    }

    /**
     * Lists only the routes of the instance resolved now; routes that were added while a different
     * instance was current do not appear.
     */
    @Override
    public java.util.List<io.vertx.mutiny.ext.web.Route> getRoutes() {
        if (bean != null) {
            return arc$delegate().getRoutes();
        }
        return super.getRoutes();
    }

    /**
     * The mounted router is a Mutiny Router, possibly another proxy, and reaches the resolved
     * instance unchanged.
     */
    @Override
    public io.vertx.mutiny.ext.web.Route mountSubRouter(java.lang.String arg0, io.vertx.mutiny.ext.web.Router arg1) {
        if (bean != null) {
            return arc$delegate().mountSubRouter(arg0, arg1);
        }
        return super.mountSubRouter(arg0, arg1);
    }

    /**
     * Takes a Consumer rather than a core Handler; errorHandler(500, c) registers c on the
     * instance resolved at that call.
     */
    @Override
    public io.vertx.mutiny.ext.web.Router errorHandler(int arg0, java.util.function.Consumer<io.vertx.mutiny.ext.web.RoutingContext> arg1) {
        if (bean != null) {
            return arc$delegate().errorHandler(arg0, arg1);
        }
        return super.errorHandler(arg0, arg1);
    }

    /**
     * andThen is forwarded, so the composed Consumer is produced by the instance resolved at this
     * moment rather than composed around the proxy.
     */
    @Override
    public java.util.function.Consumer<io.vertx.mutiny.core.http.HttpServerRequest> andThen(java.util.function.Consumer<? super io.vertx.mutiny.core.http.HttpServerRequest> arg0) {
        if (bean != null) {
            return arc$delegate().andThen(arg0);
        }
        return super.andThen(arg0);
    }
}
