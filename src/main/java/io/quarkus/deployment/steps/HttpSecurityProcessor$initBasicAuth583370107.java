/*
 * Startup task that creates an HttpSecurityRecorder, hands it the build-time HTTP config through
 * setupBasicAuth, and stores whatever that call returns in the startup context under "proxykey33".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        // Two slots suffice: deploy_0 puts the config in slot 1 and the recorder in slot 0 before
        // reading either.
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpBuildTimeConfig;
        slots[0] = new HttpSecurityRecorder();
        Object buildConfig = slots[1];
        context.putValue("proxykey33", ((HttpSecurityRecorder)slots[0]).setupBasicAuth((HttpBuildTimeConfig)buildConfig));
    }
}
