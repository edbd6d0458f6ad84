/*
 * Startup task that reads the runtime configuration into Config.INSTANCE.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;

public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        // An empty list is passed, so readConfig gets no extra entries.
        Config.INSTANCE.readConfig(Collections.emptyList());
    }
}
