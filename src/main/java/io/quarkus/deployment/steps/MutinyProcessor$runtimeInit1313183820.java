/*
 * Runs at startup to configure Mutiny by passing an ExecutorService and the ShutdownContext, both
 * taken from the StartupContext, to MutinyInfrastructure.configureMutinyInfrastructure. deploy
 * names the build step first, then deploy_0 makes the call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {

    public MutinyProcessor$runtimeInit1313183820() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor" + ".runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[0] = new MutinyInfrastructure();
        Object mutinyInfrastructure = obj[0];
        // The executor comes from key "proxykey46", which an earlier task must have stored, while
        // the ShutdownContext is looked up by its own class name.
        Object executorService = context.getValue("proxykey46");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((MutinyInfrastructure) mutinyInfrastructure).configureMutinyInfrastructure((ExecutorService) executorService,
                (ShutdownContext) shutdownContext);
    }
}
