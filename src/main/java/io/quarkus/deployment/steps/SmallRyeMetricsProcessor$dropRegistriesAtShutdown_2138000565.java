/*
 * Startup task that reads the ShutdownContext from the startup context and passes it to
 * SmallRyeMetricsRecorder.dropRegistriesAtShutdown. The ShutdownContext must already be stored
 * under its class-name key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$dropRegistriesAtShutdown_2138000565 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.dropRegistriesAtShutdown");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new SmallRyeMetricsRecorder();
        // Looked up by the fully qualified class name and cast on the next line, so a value of
        // another type there fails with ClassCastException.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((SmallRyeMetricsRecorder) o[0]).dropRegistriesAtShutdown((ShutdownContext) shutdownContext);
    }
}
