/*
 * Startup task whose only effect is calling setSslNativeEnabled(true) on a new
 * SslContextConfigurationRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build_282698227 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NativeImageConfigBuildStep.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        // A fresh recorder is made on each deploy, and the flag is a constant here rather than a
        // value read from configuration.
        o[0] = new SslContextConfigurationRecorder();
        ((SslContextConfigurationRecorder) o[0]).setSslNativeEnabled(true);
    }
}
