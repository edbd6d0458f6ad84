/*
 * Startup task that hands ConfigRecorder two empty sets: one to registerConfigMappings, then one
 * to registerConfigProperties, in that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$registerConfigClasses_2116437784 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.registerConfigClasses");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        // An empty set, so no config mapping classes are registered.
        o[1] = new HashSet<>();
        o[2] = o[1];
        o[0] = new ConfigRecorder();
        ConfigRecorder recorder = (ConfigRecorder) o[0];
        recorder.registerConfigMappings((Set) o[2]);
        // A separate empty set, so the two calls share no collection.
        o[3] = new HashSet<>();
        o[4] = o[3];
        recorder.registerConfigProperties((Set) o[4]);
    }
}
