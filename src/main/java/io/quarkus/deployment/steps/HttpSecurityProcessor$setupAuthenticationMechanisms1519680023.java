/*
 * Startup task that registers HTTP security handlers and permission setup in the startup context.
 * One recorder instance builds the authentication-mechanism handler, then the permission-check
 * handler, then initPermissions, storing each result under its own context key. Before the last
 * call it wraps an authenticated, a deny and a permit policy each in a SupplierImpl and maps them
 * by name, so initPermissions receives the build-time config plus that three-entry map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        // Sixteen slots cover indices 0 to 15; the finished policy map ends in slot 15.
        deploy_0(context, new Object[16]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new HttpSecurityRecorder();
        Boolean enabled = true;
        Object recorder = slots[0];
        // The flag is fixed to true here, so this handler is built in its enabled form.
        context.putValue("proxykey22", ((HttpSecurityRecorder)recorder).authenticationMechanismHandler(enabled));
        context.putValue("proxykey25", ((HttpSecurityRecorder)recorder).permissionCheckHandler());
        slots[1] = Config.HttpBuildTimeConfig;
        slots[14] = new HashMap<>();
        slots[4] = new SupplierImpl<>();
        slots[2] = new AuthenticatedHttpSecurityPolicy();
        // Each policy is copied to a second slot and then set on its supplier; deny and permit
        // below repeat this pattern.
        slots[3] = slots[2];
        Object authSupplier = slots[4];
        Object authPolicy = slots[3];
        ((SupplierImpl)authSupplier).setValue(authPolicy);
        slots[5] = authSupplier;
        slots[8] = new SupplierImpl<>();
        slots[6] = new DenySecurityPolicy();
        slots[7] = slots[6];
        Object denySupplier = slots[8];
        Object denyPolicy = slots[7];
        ((SupplierImpl)denySupplier).setValue(denyPolicy);
        slots[9] = denySupplier;
        slots[12] = new SupplierImpl<>();
        slots[10] = new PermitSecurityPolicy();
        slots[11] = slots[10];
        Object permitSupplier = slots[12];
        Object permitPolicy = slots[11];
        ((SupplierImpl)permitSupplier).setValue(permitPolicy);
        slots[13] = permitSupplier;
        Object policyMap = slots[14];
        Object authenticated = slots[5];
        ((Map)policyMap).put("authenticated", authenticated);
        Object deny = slots[9];
        ((Map)policyMap).put("deny", deny);
        Object permit = slots[13];
        ((Map)policyMap).put("permit", permit);
        slots[15] = policyMap;
        Object buildConfig = slots[1];
        Object policies = slots[15];
        context.putValue("proxykey27", ((HttpSecurityRecorder)recorder).initPermissions((HttpBuildTimeConfig)buildConfig, (Map)policies));
    }
}
