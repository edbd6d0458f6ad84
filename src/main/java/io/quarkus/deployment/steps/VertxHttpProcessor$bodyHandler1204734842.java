/*
 * Builds the HTTP body handler from the runtime HTTP configuration and stores it under
 * "proxykey59". The route task in this document reads that key for both "/graphql" routes, so this
 * task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Two slots are enough: slot 0 holds the recorder and slot 1 the configuration.
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new VertxHttpRecorder();
        Object config = slots[1];
        context.putValue("proxykey59", ((VertxHttpRecorder) slots[0]).createBodyHandler((HttpConfiguration) config));
    }
}
