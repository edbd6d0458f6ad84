/*
 * Sets up OIDC at startup. The OIDC and TLS configs and an object read from the startup context
 * are passed to OidcRecorder.setup, and the value it returns is put back into the context under a
 * different key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    public OidcBuildStep$setup_635434700() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep" + ".setup");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[1] = Config.OidcConfig;
        obj[2] = Config.TlsConfig;
        obj[0] = new OidcRecorder();
        Object oidcConfig = obj[1];
        // The cast to Supplier in the call below throws ClassCastException if the object stored
        // under this key is of another type.
        Object vertx = context.getValue("proxykey49");
        Object tlsConfig = obj[2];
        Object oidcRecorder = obj[0];
        context.putValue("proxykey57", ((OidcRecorder) oidcRecorder).setup(
                (OidcConfig) oidcConfig,
                (Supplier) vertx,
                (TlsConfig) tlsConfig));
    }
}
