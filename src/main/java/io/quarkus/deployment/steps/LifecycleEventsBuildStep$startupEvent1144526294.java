/*
 * Startup task that passes the shutdown context, the NORMAL launch mode and a false flag to
 * ArcRecorder.handleLifecycleEvents.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new ArcRecorder();
        // The shutdown context is keyed by the ShutdownContext class name, so the task that stores
        // it under that name has to run before this one.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ((ArcRecorder) o[0]).handleLifecycleEvents((ShutdownContext) shutdownContext, launchMode, false);
    }
}
