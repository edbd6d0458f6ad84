/*
 * Runs at startup to call setRestClientBuilderResolver on a new RestClientRecorder, after deploy
 * names the build step on the context. No values are read from or put into the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.rest.client.reactive.runtime.RestClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class RestClientReactiveProcessor$setupAdditionalBeans_1419988275 implements StartupTask {

    public RestClientReactiveProcessor$setupAdditionalBeans_1419988275() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestClientReactiveProcessor" + ".setupAdditionalBeans");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[0] = new RestClientRecorder();
        Object recorder = obj[0];
        ((RestClientRecorder) recorder).setRestClientBuilderResolver();
    }
}
