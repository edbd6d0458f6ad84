/*
 * Builds a two-element list of shutdown listeners and hands it, with the shutdown configuration,
 * to a new ShutdownRecorder through setListeners. deploy names the current step on the shared
 * StartupContext and then runs deploy_0 with a scratch array that stands in for typed locals.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // Six slots, indexed 0 to 5: 0 is the recorder, 1 and 2 the listener, 3 and 4 the list
        // before and after filling, 5 the config.
        Object[] __loadedData = new Object[6];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[3] = (new java.util.ArrayList<java.lang.Object>(2));
            // The first listener is a fresh ShutdownReadinessListener; list order follows add
            // order, so it comes before the context value.
            __loadedData[1] = (new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
            __loadedData[2] = __loadedData[1];

            Object listeners = __loadedData[3];
            Object listener = __loadedData[2];
            ((Collection<java.lang.Object>) listeners).add(listener);
            ((Collection<java.lang.Object>) listeners).add((context.getValue("proxykey131")));
            __loadedData[4] = listeners;
            __loadedData[5] = io.quarkus.runtime.generated.Config.ShutdownConfig;
            __loadedData[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
            Object listenerList = __loadedData[4];
            Object config = __loadedData[5];
            Object recorder = __loadedData[0];
            ((ShutdownRecorder) recorder).setListeners((List<io.quarkus.runtime.shutdown.ShutdownListener>) listenerList, (io.quarkus.runtime.shutdown.ShutdownConfig) config);
        }
    }

}
