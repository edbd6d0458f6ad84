/*
 * Forwards each overridden call of LegacyConfiguredChannelFactory to the current contextual
 * instance of its bean, resolved through ClientProxies.getApplicationScopedDelegate with the
 * context taken from the container when the proxy is built. Because the constructor calls
 * bean.getScope(), a null bean field is seen only during the superclass constructor, and then
 * calls run the inherited implementation on the proxy itself.
 */
package io.smallrye.reactive.messaging.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class LegacyConfiguredChannelFactory_ClientProxy extends LegacyConfiguredChannelFactory implements ClientProxy {

    private final LegacyConfiguredChannelFactory_Bean bean;
    private final InjectableContext context;

    public LegacyConfiguredChannelFactory_ClientProxy(LegacyConfiguredChannelFactory_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is read once here and reused by every delegate
        // lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private LegacyConfiguredChannelFactory arc$delegate() {
        return (LegacyConfiguredChannelFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void initialize() {
        if (bean != null) {
            arc$delegate().initialize();
            return;
        }
        super.initialize();
    }

    @Override
    public void register(Map<String, ConnectorConfig> sourceConfiguration, Map<String, ConnectorConfig> sinkConfiguration) {
        // bean is non-null once this proxy's constructor has finished.
        if (bean != null) {
            arc$delegate().register(sourceConfiguration, sinkConfiguration);
            return;
        }
        super.register(sourceConfiguration, sinkConfiguration);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
