/*
 * Serves as the client proxy for the synthetic SecurityCheckStorage bean. It looks up the
 * container context for the bean's scope once, at construction, and resolves the real storage on
 * each call through ClientProxies.getApplicationScopedDelegate. getSecurityCheck and toString are
 * forwarded to that delegate, so callers always reach the instance the application context
 * currently holds.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.lang.reflect.Method;

public class SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy implements ClientProxy, SecurityCheckStorage {

    private final SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean bean;

    private final InjectableContext context;

    public SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy(SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean bean) {
        this.bean = bean;
        // The context is fetched once using the bean's scope, which is ApplicationScoped for this
        // bean, and reused for every delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Called on every forwarded method rather than cached, so the proxy holds no instance of its
     * own.
     */
    private SecurityCheckStorage arc$delegate() {
        SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean bean = this.bean;
        return (SecurityCheckStorage) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    /**
     * Unwraps to the real storage object, letting code that holds the proxy reach the underlying
     * instance.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // Forwarded so the printed form is the delegate's, not the proxy's.
        return arc$delegate().toString();
    }

    @Override
    public SecurityCheck getSecurityCheck(Method method) {
        return arc$delegate().getSecurityCheck(method);
    }
}
