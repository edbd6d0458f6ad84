/*
 * Hands a map of short names to qualified names to a new SmallRyeGraphQLClientRecorder's
 * clientSupport and stores the returned object in the shared StartupContext under a fixed key,
 * where later tasks can look it up. deploy names the step and runs deploy_0 with a three-slot
 * array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;

import java.util.Map;

public class SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeGraphQLClientProcessor.shortNamesToQualifiedNames");
        Object[] __loadedData = new Object[3];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            // Created empty and never filled, so clientSupport gets a map with no entries.
            __loadedData[1] = (new java.util.HashMap<java.lang.Object, java.lang.Object>());
            __loadedData[2] = __loadedData[1];

            __loadedData[0] = new io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder();
            Object shortNamesToQualifiedNames = __loadedData[2];
            Object recorder = __loadedData[0];
            // The key is the only link to readers of this value; renaming it here without changing
            // them breaks the lookup.
            context.putValue("proxykey75", (((((SmallRyeGraphQLClientRecorder) recorder).clientSupport((Map<String, String>) shortNamesToQualifiedNames)))));
        }
    }

}
