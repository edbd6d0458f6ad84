/*
 * Startup task that creates the Arc container through ArcRecorder, passing it the ShutdownContext,
 * and stores the container under proxykey118. It then collects two listeners stored under
 * proxykey27 and proxykey67 and passes them with the container to initBeanContainer, keeping the
 * result under proxykey120. Both listener keys must already hold values, so the tasks that fill
 * them must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        try {
            o[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder) o[0];
            // The container is stored first and read back on the next lines, so initBeanContainer
            // receives the container that getContainer returned.
            context.putValue("proxykey118", recorder.getContainer((ShutdownContext) shutdownContext));
            o[1] = new ArrayList<Object>(2);
            Object listeners = o[1];
            ((Collection<Object>) listeners).add(context.getValue("proxykey27"));
            ((Collection<Object>) listeners).add(context.getValue("proxykey67"));
            o[2] = listeners;
            // The list holds exactly two listeners, in the order proxykey27 then proxykey67.
            context.putValue("proxykey120",
                    recorder.initBeanContainer((ArcContainer) context.getValue("proxykey118"), (List) o[2]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
