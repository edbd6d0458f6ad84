/*
 * Builds the message bundle context at startup from two new, empty maps and publishes the
 * recorder's result on the startup context under a key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {

    public MessageBundleProcessor$initBundleContext87446725() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MessageBundleProcessor" + ".initBundleContext");
        // Five slots: slot 0 holds the recorder, and each of the two maps is held in two slots.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[1] = new HashMap();
        obj[2] = obj[1];
        obj[3] = new HashMap();
        obj[4] = obj[3];
        obj[0] = new MessageBundleRecorder();
        Object messageTemplates = obj[2];
        Object bundleInterfaces = obj[4];
        Object messageBundleRecorder = obj[0];
        // Both maps are empty, so the context is created with no message templates and no bundle
        // interfaces.
        context.putValue("proxykey89", ((MessageBundleRecorder) messageBundleRecorder).createContext(
                (Map) messageTemplates, (Map) bundleInterfaces));
    }
}
