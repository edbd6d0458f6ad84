/*
 * Forwards calls made on an InfinispanCacheStartup reference to the instance held in the bean's
 * application-scoped context. It looks that instance up again on every call, so the proxy never
 * keeps one itself. The context is fetched once at construction, and each method runs the
 * superclass body instead while the bean field is still unset.
 */
package org.kie.kogito.index.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class InfinispanCacheStartup_ClientProxy extends InfinispanCacheStartup implements ClientProxy {
    private final InfinispanCacheStartup_Bean bean;

    private final InjectableContext context;

    public InfinispanCacheStartup_ClientProxy(InfinispanCacheStartup_Bean bean) {
        this.bean = bean;
        // A null bean fails at getScope() here, so once construction finishes the bean field is
        // never null.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private InfinispanCacheStartup delegate() {
        return (InfinispanCacheStartup) ClientProxies.getApplicationScopedDelegate(context, this.bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    public void init() {
        if (bean != null) {
            InfinispanCacheStartup delegate = delegate();
            delegate.init();
            return;
        }
        super.init();
    }
}
