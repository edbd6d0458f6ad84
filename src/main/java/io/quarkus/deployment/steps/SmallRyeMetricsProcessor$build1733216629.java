/*
 * Creates a SmallRyeMetricsRecorder and calls createRegistries with the bean container read from
 * the shared StartupContext under a fixed key. This task only reads that value, so another task
 * must put it under the key first, and it must be a BeanContainer or the cast throws
 * ClassCastException.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$build1733216629 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.build");
        Object[] __loadedData = new Object[1];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[0] = new SmallRyeMetricsRecorder();
            Object container = (context.getValue("proxykey120"));
            Object recorder = __loadedData[0];
            ((SmallRyeMetricsRecorder) recorder).createRegistries((io.quarkus.arc.runtime.BeanContainer) container);
        }
    }

}
