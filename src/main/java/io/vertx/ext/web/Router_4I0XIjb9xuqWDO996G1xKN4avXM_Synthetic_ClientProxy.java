/*
 * Implements the Vert.x web Router interface: on each call it resolves the instance held by the
 * bean's context and invokes the same method on it with the same arguments. It implements the
 * interface rather than extending a class, so there is no inherited body to fall back on and no
 * null check. Route building, metadata access, error and modification handlers, sub-router
 * mounting, request handling and toString all take that path. equals and hashCode are not
 * overridden and keep Object's identity semantics on the proxy.
 */
package io.vertx.ext.web;

// Forwards each call to the current contextual instance of the bean
public class Router_4I0XIjb9xuqWDO996G1xKN4avXM_Synthetic_ClientProxy implements io.quarkus.arc.ClientProxy, io.vertx.ext.web.Router {

    /**
     * Looked up by id once; a missing bean already fails in the constructor when its scope is
     * read.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * Context for the bean's scope, fixed for the proxy's whole lifetime.
     */
    private final io.quarkus.arc.InjectableContext context;

    /**
     * Both container lookups happen here, so the bean id has to resolve at the moment the proxy is
     * created.
     */
    public Router_4I0XIjb9xuqWDO996G1xKN4avXM_Synthetic_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * No instance is cached: each forwarding method costs one context lookup, and two consecutive
     * calls reach different routers if the context's instance changes between them.
     */
    private io.vertx.ext.web.Router arc$delegate() {
        return (io.vertx.ext.web.Router) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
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
     * The no-argument and path forms of each HTTP verb map one to one onto the delegate. get()
     * adds a route matching every GET request and get("/health") one matching that path, both on
     * the router resolved at that moment.
     */
    @Override
    public io.vertx.ext.web.Route get() {
        return arc$delegate().get();
    }

    @Override
    public io.vertx.ext.web.Route get(java.lang.String arg0) {
        return arc$delegate().get(arg0);
    }

    @Override
    public io.vertx.ext.web.Route put(java.lang.String arg0) {
        return arc$delegate().put(arg0);
    }

    @Override
    public io.vertx.ext.web.Route put() {
        return arc$delegate().put();
    }

    /**
     * clear and the other Router-returning methods hand back what the delegate returns, not this
     * proxy, so a call chained after them goes straight to that instance without a new lookup.
     */
    @Override
    public io.vertx.ext.web.Router clear() {
        return arc$delegate().clear();
    }

    @Override
    public io.vertx.ext.web.Route trace(java.lang.String arg0) {
        return arc$delegate().trace(arg0);
    }

    @Override
    public io.vertx.ext.web.Route trace() {
        return arc$delegate().trace();
    }

    @Override
    public io.vertx.ext.web.Route delete(java.lang.String arg0) {
        return arc$delegate().delete(arg0);
    }

    @Override
    public io.vertx.ext.web.Route delete() {
        return arc$delegate().delete();
    }

    @Override
    public io.vertx.ext.web.Route connect(java.lang.String arg0) {
        return arc$delegate().connect(arg0);
    }

    @Override
    public io.vertx.ext.web.Route connect() {
        return arc$delegate().connect();
    }

    @Override
    public io.vertx.ext.web.Route options() {
        return arc$delegate().options();
    }

    @Override
    public io.vertx.ext.web.Route options(java.lang.String arg0) {
        return arc$delegate().options(arg0);
    }

    @Override
    public io.vertx.ext.web.Route head(java.lang.String arg0) {
        return arc$delegate().head(arg0);
    }

    @Override
    public io.vertx.ext.web.Route head() {
        return arc$delegate().head();
    }

    @Override
    public io.vertx.ext.web.Route patch(java.lang.String arg0) {
        return arc$delegate().patch(arg0);
    }

    @Override
    public io.vertx.ext.web.Route patch() {
        return arc$delegate().patch();
    }

    @Override
    public io.vertx.ext.web.Route post() {
        return arc$delegate().post();
    }

    @Override
    public io.vertx.ext.web.Route post(java.lang.String arg0) {
        return arc$delegate().post(arg0);
    }

    /**
     * Metadata reads and writes go to the resolved router; getMetadata's generic result is erased,
     * so a wrong type parameter surfaces as a ClassCastException at the caller's assignment, not
     * here.
     */
    @Override
    public java.util.Map<java.lang.String, java.lang.Object> metadata() {
        return arc$delegate().metadata();
    }

    @Override
    public <T> T getMetadata(java.lang.String arg0) {
        return arc$delegate().getMetadata(arg0);
    }

    @Override
    public io.vertx.ext.web.Router putMetadata(java.lang.String arg0, java.lang.Object arg1) {
        return arc$delegate().putMetadata(arg0, arg1);
    }

    /**
     * The regex variants pass the pattern string untouched; compiling and validating it is left to
     * the delegate.
     */
    @Override
    public io.vertx.ext.web.Route putWithRegex(java.lang.String arg0) {
        return arc$delegate().putWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route postWithRegex(java.lang.String arg0) {
        return arc$delegate().postWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route deleteWithRegex(java.lang.String arg0) {
        return arc$delegate().deleteWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route traceWithRegex(java.lang.String arg0) {
        return arc$delegate().traceWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route connectWithRegex(java.lang.String arg0) {
        return arc$delegate().connectWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route patchWithRegex(java.lang.String arg0) {
        return arc$delegate().patchWithRegex(arg0);
    }

    @Override
    public java.util.List<io.vertx.ext.web.Route> getRoutes() {
        return arc$delegate().getRoutes();
    }

    /**
     * The sub-router argument is passed as received, and may itself be a proxy; the mount is
     * recorded on the resolved instance.
     */
    @Override
    public io.vertx.ext.web.Route mountSubRouter(java.lang.String arg0, io.vertx.ext.web.Router arg1) {
        return arc$delegate().mountSubRouter(arg0, arg1);
    }

    /**
     * The status code, such as 404, and its handler are registered on the resolved router; the
     * proxy does not check the code.
     */
    @Override
    public io.vertx.ext.web.Router errorHandler(int arg0, io.vertx.core.Handler<io.vertx.ext.web.RoutingContext> arg1) {
        return arc$delegate().errorHandler(arg0, arg1);
    }

    /**
     * handleContext and handleFailure let this proxy act inside another router's chain,
     * dispatching each time to whichever instance is current.
     */
    @Override
    public void handleContext(io.vertx.ext.web.RoutingContext arg0) {
        arc$delegate().handleContext(arg0);
    }

    @Override
    public void handleFailure(io.vertx.ext.web.RoutingContext arg0) {
        arc$delegate().handleFailure(arg0);
    }

    @Override
    public io.vertx.ext.web.Router modifiedHandler(io.vertx.core.Handler<io.vertx.ext.web.Router> arg0) {
        return arc$delegate().modifiedHandler(arg0);
    }

    @Override
    public io.vertx.ext.web.Router allowForward(io.vertx.ext.web.AllowForwardHeaders arg0) {
        return arc$delegate().allowForward(arg0);
    }

    @Override
    public io.vertx.ext.web.Route route(java.lang.String arg0) {
        return arc$delegate().route(arg0);
    }

    @Override
    public io.vertx.ext.web.Route route() {
        return arc$delegate().route();
    }

    @Override
    public io.vertx.ext.web.Route route(io.vertx.core.http.HttpMethod arg0, java.lang.String arg1) {
        return arc$delegate().route(arg0, arg1);
    }

    @Override
    public io.vertx.ext.web.Route routeWithRegex(java.lang.String arg0) {
        return arc$delegate().routeWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route routeWithRegex(io.vertx.core.http.HttpMethod arg0, java.lang.String arg1) {
        return arc$delegate().routeWithRegex(arg0, arg1);
    }

    @Override
    public io.vertx.ext.web.Route getWithRegex(java.lang.String arg0) {
        return arc$delegate().getWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route headWithRegex(java.lang.String arg0) {
        return arc$delegate().headWithRegex(arg0);
    }

    @Override
    public io.vertx.ext.web.Route optionsWithRegex(java.lang.String arg0) {
        return arc$delegate().optionsWithRegex(arg0);
    }

    /**
     * Makes the proxy usable directly as an HTTP server request handler; each incoming request
     * triggers a fresh lookup before routing.
     */
    @Override
    public void handle(io.vertx.core.http.HttpServerRequest arg0) {
        arc$delegate().handle(arg0);
    }

    /**
     * toString is forwarded so logs show the router's own text, while equals and hashCode still
     * compare proxy identity.
     */
    @Override
    public java.lang.String toString() {
        return arc$delegate().toString();
    }
}
