/*
 * Startup task that builds a thread factory for the NORMAL launch mode and stores it in the
 * startup context under proxykey29.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new VertxCoreRecorder();
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // Later tasks fetch the factory by this key, so their key has to match this one exactly.
        context.putValue("proxykey29", ((VertxCoreRecorder) o[0]).createThreadFactory(launchMode));
    }
}
