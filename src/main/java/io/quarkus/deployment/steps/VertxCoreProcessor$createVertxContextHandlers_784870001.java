/*
 * Creates the execution context handler from a new Vert.x core recorder and stores it under
 * proxykey31. The thread pool setup task reads that key as the ContextHandler for its executor, so
 * this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[0] = new VertxCoreRecorder();
        context.putValue("proxykey31", ((VertxCoreRecorder) o[0]).executionContextHandler());
    }
}
