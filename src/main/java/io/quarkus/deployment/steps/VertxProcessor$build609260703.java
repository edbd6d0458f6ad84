/*
 * Configures Vert.x and then forces it to start. Both calls use the Vert.x supplier stored under
 * "proxykey49", and both run on the same recorder, with configureVertx called first. The value
 * returned by forceStart is stored under "proxykey92" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Both maps are created empty, so configureVertx gets no message-consumer entries and no
        // codec entries. Slots 2 and 4 hold the same maps as slots 1 and 3.
        slots[1] = new HashMap<>();
        slots[2] = slots[1];
        slots[3] = new HashMap<>();
        slots[4] = slots[3];
        slots[0] = new VertxRecorder();
        Object vertx = context.getValue("proxykey49");
        Object messageConsumerConfigurations = slots[2];
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object codecByClass = slots[4];
        Object recorder = slots[0];
        ((VertxRecorder) recorder).configureVertx((Supplier) vertx, (Map) messageConsumerConfigurations, mode, (ShutdownContext) shutdownContext, (Map) codecByClass);
        // The supplier is looked up again under the same key instead of reusing the earlier local
        // variable.
        Object vertx1 = context.getValue("proxykey49");
        context.putValue("proxykey92", ((VertxRecorder) recorder).forceStart((Supplier) vertx1));
    }
}
