/*
 * Startup task that loads io.smallrye.health.ResponseProvider through the thread context class
 * loader and registers that class with SmallRyeHealthRecorder. A load failure is rethrown
 * unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;

public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        try {
            o[0] = new SmallRyeHealthRecorder();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Initialising load; a ClassNotFoundException reaches the catch and is rethrown
            // without wrapping.
            Class provider = Class.forName("io.smallrye.health.ResponseProvider", true, cl);
            ((SmallRyeHealthRecorder) o[0]).registerHealthCheckResponseProvider(provider);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
