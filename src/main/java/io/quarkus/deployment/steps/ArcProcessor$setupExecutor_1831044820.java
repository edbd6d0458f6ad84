/*
 * Startup task that hands the executor stored under proxykey46 in the startup context to
 * ArcRecorder.initExecutor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new ArcRecorder();
        // Reads a value that an earlier task must have stored under this key; the cast assumes it
        // is an ExecutorService.
        Object executor = context.getValue("proxykey46");
        ((ArcRecorder) o[0]).initExecutor((ExecutorService) executor);
    }
}
