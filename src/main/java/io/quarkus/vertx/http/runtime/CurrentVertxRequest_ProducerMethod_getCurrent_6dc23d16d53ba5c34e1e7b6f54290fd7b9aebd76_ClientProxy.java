/*
 * Implements every RoutingContext method by looking up the current contextual instance of the bean
 * it was built with and forwarding the call to it unchanged. Code that holds this one object
 * therefore reaches whichever RoutingContext the lookup yields at the moment of the call. Each
 * method repeats the lookup through arc$delegate, and no instance is kept in a field.
 * arc_contextualInstance and arc_bean expose the looked-up instance and the bean. equals and
 * hashCode are not overridden, so they compare and hash this proxy object itself, not the
 * delegate.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.AsyncResult;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;
import io.vertx.ext.web.FileUpload;
import io.vertx.ext.web.LanguageHeader;
import io.vertx.ext.web.ParsedHeaderValues;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.Session;

import java.nio.charset.Charset;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy implements ClientProxy, RoutingContext {

    /**
     * The bean this proxy stands for. It is the only state here and is passed to every delegate
     * lookup.
     */
    private final CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean;

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean) {
        this.bean = bean;
    }

    /**
     * Resolves the delegate anew on every call through ClientProxies.getDelegate and casts it to
     * RoutingContext. If the bean yields an object that is not a RoutingContext, the cast fails
     * here with ClassCastException.
     */
    private RoutingContext arc$delegate() {
        return (RoutingContext) ClientProxies.getDelegate(this.bean);
    }

    /**
     * Returns the instance the lookup gives now, not a stored one, so two calls may return
     * different objects if the lookup result changes between them.
     */
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Forwarded as is; normalizedPath further down is a separate interface method and is forwarded
     * on its own.
     */
    @Override
    public String normalisedPath() {
        return arc$delegate().normalisedPath();
    }

    /**
     * The Future-returning end overloads and the Handler-taking ones further down all go straight
     * to the delegate, and none adds completion handling of its own.
     */
    @Override
    public Future<Void> end(String string) {
        return arc$delegate().end(string);
    }

    @Override
    public Future<Void> json(Object object) {
        return arc$delegate().json(object);
    }

    @Override
    public void fail(int i, Throwable throwable) {
        arc$delegate().fail(i, throwable);
    }

    @Override
    public Vertx vertx() {
        return arc$delegate().vertx();
    }

    /**
     * The data-map read is generic. T is inferred at the call site, so a value of the wrong type
     * fails there with ClassCastException, not inside this method.
     */
    @Override
    public <T> T get(String string) {
        return arc$delegate().get(string);
    }

    @Override
    public Session session() {
        return arc$delegate().session();
    }

    /**
     * The default value is forwarded too; what comes back for an absent key is decided by the
     * delegate.
     */
    @Override
    public <T> T get(String string, T value) {
        return arc$delegate().get(string, value);
    }

    /**
     * Returns the RoutingContext that the delegate returns, not this proxy, so calls chained on
     * the result stay on that object and skip the lookup.
     */
    @Override
    public RoutingContext end(Buffer buffer, Handler<AsyncResult<Void>> handler) {
        return arc$delegate().end(buffer, handler);
    }

    @Override
    public RoutingContext json(Object object, Handler<AsyncResult<Void>> handler) {
        return arc$delegate().json(object, handler);
    }

    @Override
    public int statusCode() {
        return arc$delegate().statusCode();
    }

    @Override
    public void setUser(User user) {
        arc$delegate().setUser(user);
    }

    @Override
    public <T> T remove(String string) {
        return arc$delegate().remove(string);
    }

    @Override
    public LanguageHeader preferredLanguage() {
        return arc$delegate().preferredLanguage();
    }

    @Override
    public boolean isFresh() {
        return arc$delegate().isFresh();
    }

    @Override
    public Map<String, Cookie> cookieMap() {
        return arc$delegate().cookieMap();
    }

    @Override
    public RoutingContext lastModified(Instant instant) {
        return arc$delegate().lastModified(instant);
    }

    @Override
    public Route currentRoute() {
        return arc$delegate().currentRoute();
    }

    /**
     * The id must be one the delegate returned from addBodyEndHandler. Because each call does its
     * own lookup, an add and a remove pair up only if both reach the same delegate.
     */
    @Override
    public boolean removeBodyEndHandler(int i) {
        return arc$delegate().removeBodyEndHandler(i);
    }

    @Override
    public MultiMap queryParams() {
        return arc$delegate().queryParams();
    }

    @Override
    public Future<Void> redirect(String string) {
        return arc$delegate().redirect(string);
    }

    @Override
    public String getAcceptableContentType() {
        return arc$delegate().getAcceptableContentType();
    }

    @Override
    public int addHeadersEndHandler(Handler<Void> handler) {
        return arc$delegate().addHeadersEndHandler(handler);
    }

    @Override
    public List<String> queryParam(String string) {
        return arc$delegate().queryParam(string);
    }

    @Override
    public Cookie removeCookie(String string) {
        return arc$delegate().removeCookie(string);
    }

    @Override
    public boolean is(String string) {
        return arc$delegate().is(string);
    }

    @Override
    public RoutingContext end(Handler<AsyncResult<Void>> handler) {
        return arc$delegate().end(handler);
    }

    @Override
    public MultiMap queryParams(Charset charset) {
        return arc$delegate().queryParams(charset);
    }

    @Override
    public String pathParam(String string) {
        return arc$delegate().pathParam(string);
    }

    @Override
    public Cookie removeCookie(String string, boolean b) {
        return arc$delegate().removeCookie(string, b);
    }

    /**
     * The three fail overloads (status, throwable, or both) each go straight to the delegate. This
     * proxy records no failure itself, so failed() and failure() report only what the delegate
     * holds.
     */
    @Override
    public void fail(int i) {
        arc$delegate().fail(i);
    }

    @Override
    public boolean failed() {
        return arc$delegate().failed();
    }

    @Override
    public void reroute(String string) {
        arc$delegate().reroute(string);
    }

    @Override
    public boolean removeEndHandler(int i) {
        return arc$delegate().removeEndHandler(i);
    }

    @Override
    public RoutingContext redirect(String string, Handler<AsyncResult<Void>> handler) {
        return arc$delegate().redirect(string, handler);
    }

    /**
     * Forwarded as well, so even printing the proxy performs a delegate lookup.
     */
    @Override
    public String toString() {
        return arc$delegate().toString();
    }

    @Override
    public void clearUser() {
        arc$delegate().clearUser();
    }

    /**
     * The int argument is passed through untouched to the delegate.
     */
    @Override
    public JsonObject getBodyAsJson(int i) {
        return arc$delegate().getBodyAsJson(i);
    }

    @Override
    public Map<String, String> pathParams() {
        return arc$delegate().pathParams();
    }

    @Override
    public RoutingContext etag(String string) {
        return arc$delegate().etag(string);
    }

    @Override
    public RoutingContext addCookie(Cookie cookie) {
        return arc$delegate().addCookie(cookie);
    }

    @Override
    public User user() {
        return arc$delegate().user();
    }

    @Override
    public void setSession(Session session) {
        arc$delegate().setSession(session);
    }

    /**
     * This no-argument form returns a Future instead of an id, so it gives nothing that
     * removeEndHandler could later use.
     */
    @Override
    public Future<Void> addEndHandler() {
        return arc$delegate().addEndHandler();
    }

    @Override
    public void reroute(HttpMethod httpMethod, String string) {
        arc$delegate().reroute(httpMethod, string);
    }

    @Override
    public int addEndHandler(Handler<AsyncResult<Void>> handler) {
        return arc$delegate().addEndHandler(handler);
    }

    @Override
    public HttpServerRequest request() {
        return arc$delegate().request();
    }

    @Override
    public int addBodyEndHandler(Handler<Void> handler) {
        return arc$delegate().addBodyEndHandler(handler);
    }

    @Override
    public boolean removeHeadersEndHandler(int i) {
        return arc$delegate().removeHeadersEndHandler(i);
    }

    @Override
    public String getBodyAsString(String string) {
        return arc$delegate().getBodyAsString(string);
    }

    @Override
    public void setBody(Buffer buffer) {
        arc$delegate().setBody(buffer);
    }

    @Override
    public RoutingContext lastModified(String string) {
        return arc$delegate().lastModified(string);
    }

    @Override
    public Throwable failure() {
        return arc$delegate().failure();
    }

    /**
     * Like the other fluent methods, it returns the delegate's result rather than this proxy.
     */
    @Override
    public RoutingContext put(String string, Object object) {
        return arc$delegate().put(string, object);
    }

    @Override
    public JsonArray getBodyAsJsonArray(int i) {
        return arc$delegate().getBodyAsJsonArray(i);
    }

    @Override
    public void fail(Throwable throwable) {
        arc$delegate().fail(throwable);
    }

    @Override
    public JsonArray getBodyAsJsonArray() {
        return arc$delegate().getBodyAsJsonArray();
    }

    @Override
    public JsonObject getBodyAsJson() {
        return arc$delegate().getBodyAsJson();
    }

    @Override
    public String normalizedPath() {
        return arc$delegate().normalizedPath();
    }

    @Override
    public RoutingContext end(String string, Handler<AsyncResult<Void>> handler) {
        return arc$delegate().end(string, handler);
    }

    @Override
    public ParsedHeaderValues parsedHeaders() {
        return arc$delegate().parsedHeaders();
    }

    @Override
    public Future<Void> end() {
        return arc$delegate().end();
    }

    @Override
    public int cookieCount() {
        return arc$delegate().cookieCount();
    }

    /**
     * Advancing to the next handler happens on whichever context the lookup returns at this
     * moment.
     */
    @Override
    public void next() {
        arc$delegate().next();
    }

    @Override
    public Future<Void> end(Buffer buffer) {
        return arc$delegate().end(buffer);
    }

    @Override
    public HttpServerResponse response() {
        return arc$delegate().response();
    }

    @Override
    public Set<FileUpload> fileUploads() {
        return arc$delegate().fileUploads();
    }

    @Override
    public String getBodyAsString() {
        return arc$delegate().getBodyAsString();
    }

    /**
     * Returns the delegate's map as given; whether changes to it write through is up to the
     * delegate.
     */
    @Override
    public Map<String, Object> data() {
        return arc$delegate().data();
    }

    @Override
    public void setAcceptableContentType(String string) {
        arc$delegate().setAcceptableContentType(string);
    }

    @Override
    public List<LanguageHeader> acceptableLanguages() {
        return arc$delegate().acceptableLanguages();
    }

    @Override
    public boolean isSessionAccessed() {
        return arc$delegate().isSessionAccessed();
    }

    @Override
    public Buffer getBody() {
        return arc$delegate().getBody();
    }

    @Override
    public String mountPoint() {
        return arc$delegate().mountPoint();
    }

    @Override
    public Cookie getCookie(String string) {
        return arc$delegate().getCookie(string);
    }

    @Override
    public RoutingContext attachment(String string) {
        return arc$delegate().attachment(string);
    }
}
