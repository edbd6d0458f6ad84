/*
 * Startup task that creates a LoggingSetupRecorder and calls its initializeLoggingForImageBuild
 * method; nothing is read from or stored in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit_2062061316 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingStaticInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) o[0]).initializeLoggingForImageBuild();
    }
}
