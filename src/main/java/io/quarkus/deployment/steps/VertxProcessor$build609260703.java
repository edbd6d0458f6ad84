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
        slots[1] = new HashMap<>();
        slots[2] = slots[1];
        slots[3] = new HashMap<>();
        slots[4] = slots[3];
        slots[0] = new VertxRecorder();
        Object value = context.getValue("proxykey49");
        Object map = slots[2];
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Object value1 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object map1 = slots[4];
        Object recorder = slots[0];
        ((VertxRecorder) recorder).configureVertx((Supplier) value, (Map) map, mode, (ShutdownContext) value1, (Map) map1);
        Object value2 = context.getValue("proxykey49");
        context.putValue("proxykey92", ((VertxRecorder) recorder).forceStart((Supplier) value2));
    }
}
