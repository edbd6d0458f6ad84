/*
 * Creates a SmallRyeGraphQLClientRecorder and calls its initializeConfigurationMergerBean with no
 * arguments, after naming the current step on the shared StartupContext. Nothing is read from or
 * put into the context, so this task has no key that another task must store first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;

public class SmallRyeGraphQLClientProcessor$initializeConfigMergerBean_577927781 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeGraphQLClientProcessor.initializeConfigMergerBean");
        Object[] __loadedData = new Object[1];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[0] = new io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder();
            Object recorder = __loadedData[0];
            ((SmallRyeGraphQLClientRecorder) recorder).initializeConfigurationMergerBean();
        }
    }

}
