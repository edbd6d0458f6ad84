/*
 * Sets up context propagation at startup. It builds one SmallRyeContextPropagationRecorder and
 * configures it with the executor service under proxykey46 and the shutdown context. It then asks
 * the recorder for a managed executor over that same service and stores the result under
 * proxykey52. Both inputs must be in the context before this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] __loadedData = new Object[1];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[0] = new SmallRyeContextPropagationRecorder();
            Object executorService = (context.getValue("proxykey46"));
            Object shutdown = (context.getValue("io.quarkus.runtime.ShutdownContext"));
            Object recorder = __loadedData[0];
            ((SmallRyeContextPropagationRecorder) recorder).configureRuntime((java.util.concurrent.ExecutorService) executorService, (io.quarkus.runtime.ShutdownContext) shutdown);

            // The executor service is read from the context a second time; configureRuntime has
            // already been called before the managed executor is made.
            executorService = (context.getValue("proxykey46"));
            recorder = __loadedData[0];
            context.putValue("proxykey52", (((((SmallRyeContextPropagationRecorder) recorder).initializeManagedExecutor((java.util.concurrent.ExecutorService) executorService)))));
        }
    }

}
