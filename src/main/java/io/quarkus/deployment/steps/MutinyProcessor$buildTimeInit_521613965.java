/*
 * Startup task that creates MutinyInfrastructure and calls its three configure methods, for the
 * dropped-exception handler, the thread-blocking checker and the operator logger, in that order.
 * Nothing is stored in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$buildTimeInit_521613965 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.buildTimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new MutinyInfrastructure();
        MutinyInfrastructure recorder = (MutinyInfrastructure) o[0];
        // All three calls use the same recorder instance.
        recorder.configureDroppedExceptionHandler();
        recorder.configureThreadBlockingChecker();
        recorder.configureOperatorLogger();
    }
}
