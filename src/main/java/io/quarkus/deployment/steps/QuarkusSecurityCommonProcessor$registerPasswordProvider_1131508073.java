/*
 * Runs at startup to call registerPasswordProvider on a new ElytronCommonRecorder. deploy first
 * sets the current build step name on the context, then deploy_0 makes the call; no context values
 * are read or written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.common.runtime.ElytronCommonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class QuarkusSecurityCommonProcessor$registerPasswordProvider_1131508073 implements StartupTask {

    public QuarkusSecurityCommonProcessor$registerPasswordProvider_1131508073() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("QuarkusSecurityCommonProcessor" + ".registerPasswordProvider");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[0] = new ElytronCommonRecorder();
        Object recorder = obj[0];
        ((ElytronCommonRecorder) recorder).registerPasswordProvider();
    }
}
