/*
 * Startup task that prepares Infinispan client properties and stores the result of
 * InfinispanRecorder.configureInfinispan under proxykey67. The ArcProcessor startup task reads
 * that key as one of its two listeners, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanClientProducer;
import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;
import java.util.Properties;

import org.infinispan.commons.marshall.ProtoStreamMarshaller;

public class InfinispanClientProcessor$build_708837760 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("InfinispanClientProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[3] = new Properties();
        o[1] = new ProtoStreamMarshaller();
        o[2] = o[1];
        Object properties = o[3];
        ((Map) properties).put("infinispan.client.hotrod.marshaller", o[2]);
        // Runs after the marshaller is in place, so the call sees the ProtoStreamMarshaller entry.
        InfinispanClientProducer.handleProtoStreamRequirements((Properties) properties);
        o[4] = properties;
        o[0] = new InfinispanRecorder();
        // Stored under proxykey67, the key the ArcProcessor task reads back as its second
        // listener.
        context.putValue("proxykey67", ((InfinispanRecorder) o[0]).configureInfinispan((Properties) o[4]));
    }
}
