/*
 * Client proxy for the request-scoped HttpServerRequest bean. It implements the whole
 * HttpServerRequest interface, and every method, toString() included, fetches the current
 * contextual instance through arc$delegate() and forwards the call with the same arguments.
 * Nothing is cached, so the proxy can be held by longer-lived beans while each call reaches the
 * instance the bean's context holds at that moment. Methods that return HttpServerRequest for
 * chaining return whatever the delegate returns, not this proxy.
 */
package io.quarkus.vertx.http.runtime;

import io.netty.handler.codec.DecoderResult;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.AsyncResult;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpConnection;
import io.vertx.core.http.HttpFrame;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerFileUpload;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.http.HttpVersion;
import io.vertx.core.http.ServerWebSocket;
import io.vertx.core.http.StreamPriority;
import io.vertx.core.net.NetSocket;
import io.vertx.core.net.SocketAddress;
import io.vertx.core.streams.Pipe;
import io.vertx.core.streams.WriteStream;

import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy implements ClientProxy, HttpServerRequest {

    /**
     * The proxy's only state. It carries no per-request data, so proxies built for the same bean
     * behave identically.
     */
    private final CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean bean;

    /**
     * Unlike a class-based proxy, this one extends no request class, so no superclass constructor
     * can call its methods before bean is set, and no null check is needed.
     */
    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy(CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean bean) {
        this.bean = bean;
    }

    private HttpServerRequest arc$delegate() {
        // Looked up again on every call and never stored in a field.
        return (HttpServerRequest) ClientProxies.getDelegate(this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Hands out the same object that every other method forwards to at that moment.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        // Tells callers which bean this proxy stands for.
        return bean;
    }

    @Override
    public String host() {
        return arc$delegate().host();
    }

    @Override
    public SSLSession sslSession() {
        return arc$delegate().sslSession();
    }

    @Override
    public HttpServerRequest bodyHandler(Handler<Buffer> handler) {
        // Returns the delegate's own result, so any further chained calls go straight to the
        // underlying request rather than through the proxy.
        return arc$delegate().bodyHandler(handler);
    }

    @Override
    public HttpConnection connection() {
        return arc$delegate().connection();
    }

    @Override
    public Future<Buffer> body() {
        // Future-based variant; the callback variant body(Handler) is forwarded separately below.
        return arc$delegate().body();
    }

    @Override
    public boolean isSSL() {
        return arc$delegate().isSSL();
    }

    @Override
    public String getParam(String string) {
        return arc$delegate().getParam(string);
    }

    @Override
    public HttpServerRequest customFrameHandler(Handler<HttpFrame> handler) {
        return arc$delegate().customFrameHandler(handler);
    }

    @Override
    public HttpVersion version() {
        return arc$delegate().version();
    }

    @Override
    public HttpMethod method() {
        return arc$delegate().method();
    }

    @Override
    public HttpServerRequest streamPriorityHandler(Handler<StreamPriority> handler) {
        return arc$delegate().streamPriorityHandler(handler);
    }

    @Override
    public String path() {
        return arc$delegate().path();
    }

    @Override
    public Map<String, Cookie> cookieMap() {
        return arc$delegate().cookieMap();
    }

    @Override
    public String getHeader(String string) {
        return arc$delegate().getHeader(string);
    }

    @Override
    public void pipeTo(WriteStream<Buffer> writeStream, Handler<AsyncResult<Void>> handler) {
        // Callback form of pipeTo; the Future form further down is forwarded the same way.
        arc$delegate().pipeTo(writeStream, handler);
    }

    @Override
    public String uri() {
        return arc$delegate().uri();
    }

    @Override
    public void toNetSocket(Handler<AsyncResult<NetSocket>> handler) {
        arc$delegate().toNetSocket(handler);
    }

    @Override
    public int streamId() {
        return arc$delegate().streamId();
    }

    @Override
    public MultiMap formAttributes() {
        return arc$delegate().formAttributes();
    }

    @Override
    public void toWebSocket(Handler<AsyncResult<ServerWebSocket>> handler) {
        arc$delegate().toWebSocket(handler);
    }

    @Override
    public long bytesRead() {
        return arc$delegate().bytesRead();
    }

    @Override
    public Pipe<Buffer> pipe() {
        return arc$delegate().pipe();
    }

    @Override
    public String getHeader(CharSequence charSequence) {
        // CharSequence overload, kept separate from getHeader(String) so that the matching
        // overload on the delegate is called.
        return arc$delegate().getHeader(charSequence);
    }

    @Override
    public HttpServerRequest setExpectMultipart(boolean b) {
        return arc$delegate().setExpectMultipart(b);
    }

    @Override
    public String toString() {
        // Forwarded too, so printing the proxy shows the underlying request rather than the proxy
        // object.
        return arc$delegate().toString();
    }

    @Override
    public void end(Handler<AsyncResult<Void>> handler) {
        arc$delegate().end(handler);
    }

    @Override
    public HttpServerRequest routed(String string) {
        return arc$delegate().routed(string);
    }

    @Override
    public Future<Void> pipeTo(WriteStream<Buffer> writeStream) {
        return arc$delegate().pipeTo(writeStream);
    }

    @Override
    public SocketAddress localAddress() {
        return arc$delegate().localAddress();
    }

    @Override
    public HttpServerRequest resume() {
        // Flow-control calls such as resume, pause and fetch act on the stream of the request
        // resolved for this call.
        return arc$delegate().resume();
    }

    @Override
    public HttpServerRequest pause() {
        return arc$delegate().pause();
    }

    @Override
    public MultiMap headers() {
        return arc$delegate().headers();
    }

    @Override
    public HttpServerRequest uploadHandler(Handler<HttpServerFileUpload> handler) {
        return arc$delegate().uploadHandler(handler);
    }

    @Override
    public HttpServerRequest fetch(long l) {
        // The demand count l goes to the delegate unchanged; the proxy does no checking of its
        // own.
        return arc$delegate().fetch(l);
    }

    @Override
    public MultiMap params() {
        return arc$delegate().params();
    }

    @Override
    public String absoluteURI() {
        return arc$delegate().absoluteURI();
    }

    @Override
    public boolean isExpectMultipart() {
        return arc$delegate().isExpectMultipart();
    }

    @Override
    public HttpServerRequest endHandler(Handler<Void> handler) {
        return arc$delegate().endHandler(handler);
    }

    @Override
    public boolean isEnded() {
        return arc$delegate().isEnded();
    }

    @Override
    public SocketAddress remoteAddress() {
        return arc$delegate().remoteAddress();
    }

    @Override
    public HttpServerRequest body(Handler<AsyncResult<Buffer>> handler) {
        return arc$delegate().body(handler);
    }

    @Override
    public Future<NetSocket> toNetSocket() {
        return arc$delegate().toNetSocket();
    }

    @Override
    public String scheme() {
        return arc$delegate().scheme();
    }

    @Override
    public String query() {
        return arc$delegate().query();
    }

    @Override
    public StreamPriority streamPriority() {
        return arc$delegate().streamPriority();
    }

    @Override
    public Future<Void> end() {
        // No-argument end returns the delegate's Future; the Handler form above forwards in the
        // same way.
        return arc$delegate().end();
    }

    @Override
    public String getFormAttribute(String string) {
        return arc$delegate().getFormAttribute(string);
    }

    @Override
    public int cookieCount() {
        return arc$delegate().cookieCount();
    }

    @Override
    public X509Certificate[] peerCertificateChain() throws SSLPeerUnverifiedException {
        // The delegate's checked SSLPeerUnverifiedException propagates unchanged, which is why the
        // throws clause is declared.
        return arc$delegate().peerCertificateChain();
    }

    @Override
    public HttpServerResponse response() {
        // The response belongs to the request resolved for this call, not to any earlier one.
        return arc$delegate().response();
    }

    @Override
    public HttpServerRequest exceptionHandler(Handler<Throwable> handler) {
        return arc$delegate().exceptionHandler(handler);
    }

    @Override
    public DecoderResult decoderResult() {
        return arc$delegate().decoderResult();
    }

    @Override
    public HttpServerRequest handler(Handler<Buffer> handler) {
        return arc$delegate().handler(handler);
    }

    @Override
    public Cookie getCookie(String string) {
        return arc$delegate().getCookie(string);
    }

    @Override
    public Future<ServerWebSocket> toWebSocket() {
        // Future form of the WebSocket upgrade; like every other method, it resolves the delegate
        // afresh.
        return arc$delegate().toWebSocket();
    }
}
