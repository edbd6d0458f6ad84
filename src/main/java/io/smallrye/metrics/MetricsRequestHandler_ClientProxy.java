/*
 * Stands in for the application-scoped MetricsRequestHandler. It extends it so it can be injected
 * wherever that type is expected. Each overridden method resolves the current handler through the
 * context captured in the constructor and forwards the call, so callers hold this object while the
 * container owns the real instance. If bean is still null, which can only happen before the
 * constructor assigns it, the inherited handler code runs on this proxy itself.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.util.Optional;
import java.util.stream.Stream;

public class MetricsRequestHandler_ClientProxy extends MetricsRequestHandler implements ClientProxy {

    /**
     * Non-null once construction finishes, since the constructor calls getScope on it.
     */
    private final MetricsRequestHandler_Bean bean;
    private final InjectableContext context;

    public MetricsRequestHandler_ClientProxy(MetricsRequestHandler_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the handler on every call through the stored context; no instance is cached in the
     * proxy.
     */
    private MetricsRequestHandler arc$delegate() {
        return (MetricsRequestHandler) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Optional<String> getBestMatchingMediaType(Stream<String> stream) {
        if (bean != null) {
            // The Stream is handed over without being read. A stream can be traversed only once,
            // so only the delegate may consume it.
            return arc$delegate().getBestMatchingMediaType(stream);
        }
        return super.getBestMatchingMediaType(stream);
    }

    @Override
    public void appendCorsHeaders(boolean flag) {
        if (bean != null) {
            // The return right after forwarding keeps this void call from also running the
            // inherited appendCorsHeaders on the proxy.
            arc$delegate().appendCorsHeaders(flag);
            return;
        }
        super.appendCorsHeaders(flag);
    }

    @Override
    public void handleRequest(String requestPath, String method, Stream<String> acceptHeaders, MetricsRequestHandler.Responder responder) throws IOException {
        if (bean != null) {
            // The Accept header stream and the responder go to the delegate untouched. An
            // IOException from it propagates to the caller, and the return stops super from
            // handling the same request a second time.
            arc$delegate().handleRequest(requestPath, method, acceptHeaders, responder);
            return;
        }
        super.handleRequest(requestPath, method, acceptHeaders, responder);
    }

    @Override
    public void handleRequest(String requestPath, String contextRoot, String method, Stream<String> acceptHeaders, MetricsRequestHandler.Responder responder) throws IOException {
        if (bean != null) {
            // Same pattern as the four-argument variant, with contextRoot passed along. Only the
            // delegate handles the request once bean is set.
            arc$delegate().handleRequest(requestPath, contextRoot, method, acceptHeaders, responder);
            return;
        }
        super.handleRequest(requestPath, contextRoot, method, acceptHeaders, responder);
    }

    @Override
    public String toString() {
        if (bean != null) {
            // Forwarding makes the proxy print as the real handler in logs.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
