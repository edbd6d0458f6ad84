/*
 * Passes the list of typesafe GraphQL client API class names to a new
 * SmallRyeGraphQLClientRecorder through setTypesafeApiClasses. deploy names the step and runs
 * deploy_0 with a three-slot array: slot 0 the recorder, slots 1 and 2 the same list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;

import java.util.List;

public class SmallRyeGraphQLClientProcessor$setTypesafeApiClasses279313394 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeGraphQLClientProcessor.setTypesafeApiClasses");
        Object[] __loadedData = new Object[3];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            // The list is created empty and nothing is added before the call, so the recorder
            // receives zero class names.
            __loadedData[1] = (new java.util.ArrayList<java.lang.String>());
            __loadedData[2] = __loadedData[1];

            __loadedData[0] = new io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder();
            Object typesafeApiClasses = __loadedData[2];
            Object recorder = __loadedData[0];
            ((SmallRyeGraphQLClientRecorder) recorder).setTypesafeApiClasses((List<String>) typesafeApiClasses);
        }
    }

}
