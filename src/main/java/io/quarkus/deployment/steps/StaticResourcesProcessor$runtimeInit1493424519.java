/*
 * Starts the static resources recorder during startup and stores what start returns under
 * proxykey122 in the startup context. deploy records the step name first, so it is the current
 * step while start runs, and then passes a one-slot array that holds the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[0] = new StaticResourcesRecorder();
        context.putValue("proxykey122", ((StaticResourcesRecorder) o[0]).start());
    }
}
