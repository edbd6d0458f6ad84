/*
 * Starts the HTTP server. It collects the build-time and runtime HTTP configuration and a
 * one-entry protocol list. It also reads the Vert.x supplier and the I/O-thread supplier from the
 * context, then calls startServer with fixed launch flags. Any throwable from these steps escapes
 * deploy unchanged through rethrow, whether it is checked or unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[1] = Config.HttpBuildTimeConfig;
            slots[2] = Config.HttpConfiguration_2;
            // The list holds only "graphql-ws" and is passed to startServer as its protocol list.
            slots[3] = new ArrayList<>(1);
            Object protocols = slots[3];
            ((Collection) protocols).add("graphql-ws");
            slots[4] = protocols;
            slots[0] = new VertxHttpRecorder();
            Object vertx = context.getValue("proxykey49");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object buildTimeConfig = slots[1];
            Object config = slots[2];
            LaunchMode mode = LaunchMode.valueOf("NORMAL");
            // No virtual server is started, a real socket is opened, and this is not an auxiliary
            // application.
            Boolean startVirtual = false;
            Boolean startSocket = true;
            Object ioThreads = context.getValue("proxykey36");
            Object protocols1 = slots[4];
            Boolean auxiliaryApplication = false;
            ((VertxHttpRecorder) slots[0]).startServer((Supplier) vertx, (ShutdownContext) shutdownContext, (HttpBuildTimeConfig) buildTimeConfig, (HttpConfiguration) config, mode, startVirtual, startSocket, (Supplier) ioThreads, (List) protocols1, auxiliaryApplication);
        } catch (Throwable undeclared) {
            // rethrow never returns normally. The outer throw only ends the code path for Java's
            // flow analysis, and a checked exception passes through without being declared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
