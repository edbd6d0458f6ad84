/*
 * Stands in for the application-scoped Router. Each Router method fetches the current instance
 * through ClientProxies.getApplicationScopedDelegate, using the bean and the context captured at
 * construction, then forwards the call with its arguments unchanged. Building routes (route, get,
 * post and their regex forms), clearing, setting error handlers and handling requests all go
 * through the same lookup, so no Router is stored here. Because Router is also a
 * Handler<HttpServerRequest>, handle lets this proxy serve directly as a request handler, which
 * matches the Handler type listed in the bean's types.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.AllowForwardHeaders;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.util.List;

public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy implements ClientProxy, Router {

    private final RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean;

    /**
     * Active context for the bean's scope. It is looked up once in the constructor and reused by
     * every delegate lookup.
     */
    private final InjectableContext context;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean) {
        this.bean = bean;
        // getScope returns ApplicationScoped, so this captures the application context. The
        // container is queried here, once at construction, not on each call.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Each call passes the captured context and the bean, then casts the result to Router, which
     * matches the types the bean declares.
     */
    private Router arc$delegate() {
        return (Router) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Route delete(String string) {
        return arc$delegate().delete(string);
    }

    @Override
    public Route trace() {
        return arc$delegate().trace();
    }

    /**
     * Forwarded, so even printing the proxy performs a delegate lookup.
     */
    @Override
    public String toString() {
        return arc$delegate().toString();
    }

    @Override
    public List<Route> getRoutes() {
        return arc$delegate().getRoutes();
    }

    @Override
    public Route postWithRegex(String string) {
        return arc$delegate().postWithRegex(string);
    }

    @Override
    public Route route(HttpMethod httpMethod, String string) {
        return arc$delegate().route(httpMethod, string);
    }

    /**
     * Fluent methods such as clear, allowForward, errorHandler and modifiedHandler return what the
     * delegate returns, not this proxy, so chained calls skip the lookup.
     */
    @Override
    public Router clear() {
        return arc$delegate().clear();
    }

    @Override
    public Router allowForward(AllowForwardHeaders allowForwardHeaders) {
        return arc$delegate().allowForward(allowForwardHeaders);
    }

    @Override
    public Route route() {
        return arc$delegate().route();
    }

    /**
     * Returns a Route. This is Router's route-building get, not a bean accessor.
     */
    @Override
    public Route get(String string) {
        return arc$delegate().get(string);
    }

    @Override
    public Route post() {
        return arc$delegate().post();
    }

    /**
     * Forwards a RoutingContext that was created elsewhere to the delegate router; handleContext
     * below does the same.
     */
    @Override
    public void handleFailure(RoutingContext routingContext) {
        arc$delegate().handleFailure(routingContext);
    }

    @Override
    public Route deleteWithRegex(String string) {
        return arc$delegate().deleteWithRegex(string);
    }

    @Override
    public Route connect() {
        return arc$delegate().connect();
    }

    @Override
    public Route traceWithRegex(String string) {
        return arc$delegate().traceWithRegex(string);
    }

    @Override
    public Router errorHandler(int i, Handler<RoutingContext> handler) {
        return arc$delegate().errorHandler(i, handler);
    }

    @Override
    public Route head() {
        return arc$delegate().head();
    }

    @Override
    public Route options() {
        return arc$delegate().options();
    }

    @Override
    public Route patch() {
        return arc$delegate().patch();
    }

    @Override
    public Router modifiedHandler(Handler<Router> handler) {
        return arc$delegate().modifiedHandler(handler);
    }

    @Override
    public Route put(String string) {
        return arc$delegate().put(string);
    }

    /**
     * The sub-router is passed as given. If it is itself a proxy, the delegate receives that
     * proxy, not the instance behind it.
     */
    @Override
    public Route mountSubRouter(String string, Router router) {
        return arc$delegate().mountSubRouter(string, router);
    }

    @Override
    public Route post(String string) {
        return arc$delegate().post(string);
    }

    @Override
    public Route optionsWithRegex(String string) {
        return arc$delegate().optionsWithRegex(string);
    }

    @Override
    public Route route(String string) {
        return arc$delegate().route(string);
    }

    @Override
    public Route routeWithRegex(String string) {
        return arc$delegate().routeWithRegex(string);
    }

    @Override
    public Route getWithRegex(String string) {
        return arc$delegate().getWithRegex(string);
    }

    @Override
    public Route patchWithRegex(String string) {
        return arc$delegate().patchWithRegex(string);
    }

    @Override
    public Route get() {
        return arc$delegate().get();
    }

    @Override
    public Route putWithRegex(String string) {
        return arc$delegate().putWithRegex(string);
    }

    @Override
    public Route trace(String string) {
        return arc$delegate().trace(string);
    }

    @Override
    public Route connect(String string) {
        return arc$delegate().connect(string);
    }

    @Override
    public void handleContext(RoutingContext routingContext) {
        arc$delegate().handleContext(routingContext);
    }

    @Override
    public Route delete() {
        return arc$delegate().delete();
    }

    @Override
    public Route connectWithRegex(String string) {
        return arc$delegate().connectWithRegex(string);
    }

    /**
     * Entry point for incoming requests when this proxy is used as a Handler<HttpServerRequest>.
     * Each request costs one delegate lookup before routing starts.
     */
    @Override
    public void handle(HttpServerRequest httpServerRequest) {
        arc$delegate().handle(httpServerRequest);
    }

    @Override
    public Route put() {
        return arc$delegate().put();
    }

    @Override
    public Route options(String string) {
        return arc$delegate().options(string);
    }

    @Override
    public Route routeWithRegex(HttpMethod httpMethod, String string) {
        return arc$delegate().routeWithRegex(httpMethod, string);
    }

    @Override
    public Route patch(String string) {
        return arc$delegate().patch(string);
    }

    @Override
    public Route headWithRegex(String string) {
        return arc$delegate().headWithRegex(string);
    }

    @Override
    public Route head(String string) {
        return arc$delegate().head(string);
    }
}
