/*
 * Computes the event-loop thread count from Config.VertxConfiguration with
 * VertxCoreRecorder.calculateEventLoopThreads and stores it in the context under proxykey36.
 * deploy names the step, then deploy_0 fills a two-slot array with the configuration and the
 * recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[1] = Config.VertxConfiguration;
        o[0] = new VertxCoreRecorder();
        context.putValue("proxykey36", ((VertxCoreRecorder) o[0]).calculateEventLoopThreads((VertxConfiguration) o[1]));
    }
}
