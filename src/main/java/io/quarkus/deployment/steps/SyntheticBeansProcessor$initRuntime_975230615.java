/*
 * Builds the runtime supplier-bean map for ArcRecorder. deploy_0 first turns the value under
 * proxykey75 into a supplier and publishes it as proxykey109. It then maps bean identifiers to
 * values read from the context and passes the map to initRuntimeSupplierBeans. Three of those
 * keys, proxykey49, proxykey53 and proxykey54, are stored by VertxCoreProcessor.build, so that
 * step has to deploy first for these entries to hold its values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[0] = new ArcRecorder();
        Object runtimeValue = context.getValue("proxykey75");
        ArcRecorder recorder = (ArcRecorder) o[0];
        // This has to come before the map is filled, because the GraphQL client entry reads
        // proxykey109 back from the context.
        context.putValue("proxykey109", recorder.createSupplier((RuntimeValue) runtimeValue));
        o[1] = new HashMap<>();
        Map beans = (Map) o[1];
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey54"));
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey49"));
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey52"));
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey33"));
        beans.put("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey109"));
        // This entry takes the raw command-line arguments under the context's own key rather than
        // a proxy key.
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey53"));
        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey57"));
        o[2] = beans;
        recorder.initRuntimeSupplierBeans((Map) o[2]);
    }
}
