/*
 * Collects four static-init supplier beans into a map keyed by bean identifier and passes it to
 * ArcRecorder.initStaticSupplierBeans. The beans are the reactive messaging, Qute, message bundle
 * and Jackson contexts, and each value is read from the StartupContext by proxy key. Unlike the
 * runtime variant, the recorder is created only after the map is filled, and nothing is stored
 * back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[1] = new HashMap<>();
        Map beans = (Map) o[1];
        beans.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey104"));
        beans.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey107"));
        beans.put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey89"));
        beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey63"));
        // Slots 1 and 2 refer to the same map.
        o[2] = beans;
        o[0] = new ArcRecorder();
        ((ArcRecorder) o[0]).initStaticSupplierBeans((Map) o[2]);
    }
}
