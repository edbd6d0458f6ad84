/*
 * Startup task that calls setSecurityEventObserved(false) on a new OidcRecorder; the value is a
 * fixed constant in this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class OidcBuildStep$findSecurityEventObservers1053450247 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.findSecurityEventObservers");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        // Slot 0 holds the recorder, so deploy_0 reaches it through the array in the same way as
        // the other tasks.
        o[0] = new OidcRecorder();
        ((OidcRecorder) o[0]).setSecurityEventObserved(false);
    }
}
