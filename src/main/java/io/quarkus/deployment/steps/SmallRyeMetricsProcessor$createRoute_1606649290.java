/*
 * Creates a SmallRyeMetricsRecorder, calls its handler method twice with the path /q/metrics, and
 * stores the two results in the shared StartupContext under two separate keys, so other tasks can
 * read either one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$createRoute_1606649290 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.createRoute");
        Object[] __loadedData = new Object[1];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[0] = new SmallRyeMetricsRecorder();
            Object recorder = __loadedData[0];
            context.putValue("proxykey125", (((((SmallRyeMetricsRecorder) recorder).handler("/q/metrics")))));
            // handler is called again rather than reusing the first result, so the two keys hold
            // the values of two separate calls with the same path.
            context.putValue("proxykey126", (((((SmallRyeMetricsRecorder) recorder).handler("/q/metrics")))));
        }
    }

}
