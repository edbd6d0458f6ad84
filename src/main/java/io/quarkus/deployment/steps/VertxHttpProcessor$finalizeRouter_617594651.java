/*
 * Completes the main HTTP router at startup. It creates a graceful-shutdown handler and stores it
 * under "proxykey131", then mounts the framework router onto the main router at "/q/". It reads
 * three handlers from the context (authentication, permission check and CORS), wraps each in a
 * filter with a priority, and passes the three filters, the configuration and other context values
 * to the recorder's finalizeRouter. "proxykey131" is stored by this task itself. Every other key
 * it reads, including "proxykey40" from the CORS task, must be in the context before it runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        Object recorder = slots[0];
        // The handler is put into the context here and read back under the same key further down,
        // where it is passed as the graceful-shutdown filter argument.
        context.putValue("proxykey131", ((VertxHttpRecorder) recorder).createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey128");
        Object frameworkRouter = context.getValue("proxykey129");
        ((VertxHttpRecorder) recorder).mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        // The capacity of 3 matches the three filters added below. The list stays in slot 7 and is
        // copied to slot 8 before it is passed on.
        slots[7] = new ArrayList<>(3);
        // Each filter is created, given its handler and priority, and then kept in an even slot
        // (2, 4, 6). The list is filled only after all three filters are built.
        slots[1] = new Filters.SimpleFilter();
        Object filter = slots[1];
        Object authenticationHandler = context.getValue("proxykey22");
        ((Filters.SimpleFilter) filter).setHandler((Handler) authenticationHandler);
        // The priorities are authentication 200, permission check 100 and CORS 300. The list is
        // filled in creation order (200, 100, 300), so the order of the list does not follow the
        // priorities.
        Integer priority = 200;
        ((Filters.SimpleFilter) filter).setPriority(priority);
        slots[2] = filter;
        slots[3] = new Filters.SimpleFilter();
        Object filter1 = slots[3];
        Object permissionCheckHandler = context.getValue("proxykey25");
        ((Filters.SimpleFilter) filter1).setHandler((Handler) permissionCheckHandler);
        Integer priority1 = 100;
        ((Filters.SimpleFilter) filter1).setPriority(priority1);
        slots[4] = filter1;
        slots[5] = new Filters.SimpleFilter();
        Object filter2 = slots[5];
        Object corsHandler = context.getValue("proxykey40");
        ((Filters.SimpleFilter) filter2).setHandler((Handler) corsHandler);
        Integer priority2 = 300;
        ((Filters.SimpleFilter) filter2).setPriority(priority2);
        slots[6] = filter2;
        Object filters = slots[7];
        Object filterEntry = slots[2];
        ((Collection) filters).add(filterEntry);
        Object filterEntry1 = slots[4];
        ((Collection) filters).add(filterEntry1);
        Object filterEntry2 = slots[6];
        ((Collection) filters).add(filterEntry2);
        slots[8] = filters;
        slots[9] = Config.LiveReloadConfig_2;
        // An empty Optional, not null, is passed as the sixth argument to finalizeRouter.
        slots[10] = Optional.empty();
        slots[11] = Config.HttpConfiguration_2;
        slots[12] = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey120");
        Object defaultRouteHandler = context.getValue("proxykey122");
        Object filterList = slots[8];
        Object vertx = context.getValue("proxykey49");
        Object liveReloadConfig = slots[9];
        Object emptyOptional = slots[10];
        // This is the same key as the earlier read, so it gives the main router that the framework
        // router was just mounted on.
        Object mainRouter1 = context.getValue("proxykey128");
        // The launch mode is fixed to NORMAL, and the body-handler flag is false. The "/" path and
        // the null argument in the call below are also fixed values.
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Boolean requireBodyHandler = false;
        Object config = slots[11];
        // Reads back the handler that this task stored at its start.
        Object gracefulShutdownFilter = context.getValue("proxykey131");
        Object shutdownConfig = slots[12];
        Object executor = context.getValue("proxykey46");
        ((VertxHttpRecorder) recorder).finalizeRouter((BeanContainer) beanContainer, (Consumer) defaultRouteHandler, (List) filterList, (Supplier) vertx, (LiveReloadConfig) liveReloadConfig, (Optional) emptyOptional, (RuntimeValue) mainRouter1, "/", mode, requireBodyHandler, null, (HttpConfiguration) config, (GracefulShutdownFilter) gracefulShutdownFilter, (ShutdownConfig) shutdownConfig, (Executor) executor);
    }
}
