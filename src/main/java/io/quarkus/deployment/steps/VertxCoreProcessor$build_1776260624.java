/*
 * Creates the Vert.x instance from Config.VertxConfiguration in NORMAL launch mode and publishes
 * it along with the main and boss event-loop suppliers. deploy_0 gathers the configuration, the
 * shutdown context, an empty customizer list and the executor stored under proxykey46, then calls
 * configureVertx. The results go under proxykey49, proxykey53 and proxykey54, which
 * SyntheticBeansProcessor.initRuntime reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[1] = Config.VertxConfiguration;
        o[2] = new ArrayList<>();
        // Slots 2 and 3 hold the same empty ArrayList, so configureVertx receives no customizers.
        o[3] = o[2];
        o[0] = new VertxCoreRecorder();
        Object vertxConfiguration = o[1];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object customizers = o[3];
        Object executor = context.getValue("proxykey46");
        VertxCoreRecorder recorder = (VertxCoreRecorder) o[0];
        context.putValue("proxykey49",
                recorder.configureVertx((VertxConfiguration) vertxConfiguration, launchMode, (ShutdownContext) shutdownContext,
                        (List) customizers, (ExecutorService) executor));
        // Both suppliers come from the same recorder that configured Vert.x.
        context.putValue("proxykey53", recorder.mainSupplier());
        context.putValue("proxykey54", recorder.bossSupplier());
    }
}
