/*
 * Stands in for ProtobufCacheService wherever it is injected: getProtobufCache and toString look
 * up the single application-scoped instance from the context captured at construction and forward
 * to it. While bean is still null, during the superclass constructor, they run the superclass code
 * on the proxy itself.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.persistence.api.Storage;

public class ProtobufCacheService_ClientProxy
extends ProtobufCacheService
implements ClientProxy {
    private final ProtobufCacheService_Bean bean;
    private final InjectableContext context;

    public ProtobufCacheService_ClientProxy(ProtobufCacheService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Returns the existing instance, or has the container create one through the bean's create on
     * first use.
     */
    private ProtobufCacheService arc$delegate() {
        return (ProtobufCacheService)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Storage<String, String> getProtobufCache() {
        return this.bean != null ? this.arc$delegate().getProtobufCache() : super.getProtobufCache();
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
