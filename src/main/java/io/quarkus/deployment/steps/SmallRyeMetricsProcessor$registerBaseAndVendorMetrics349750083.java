/*
 * Startup task that names the current build step on the startup context, then creates a metrics
 * recorder and registers base metrics before vendor metrics.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.registerBaseAndVendorMetrics");
        deploy_0(context, new Object[1]);
    }

    /**
     * Slot 0 of the caller's array holds the recorder, so the array needs at least one element.
     */
    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new SmallRyeMetricsRecorder();
        SmallRyeMetricsRecorder recorder = (SmallRyeMetricsRecorder) o[0];
        recorder.registerBaseMetrics();
        recorder.registerVendorMetrics();
    }
}
