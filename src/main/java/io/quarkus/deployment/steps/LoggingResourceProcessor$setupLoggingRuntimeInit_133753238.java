/*
 * Initializes runtime logging at startup. It records the step name on the startup context, fills a
 * scratch array with the shared log, build-time log and console configs plus three new lists, and
 * passes these with a banner value read from the context to
 * LoggingSetupRecorder.initializeLogging. Nothing is stored back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit_133753238() {
    }

    @Override
    public void deploy(StartupContext context) {
        // The step name is recorded before deploy_0 does any work.
        context.setCurrentBuildStepName("LoggingResourceProcessor" + ".setupLoggingRuntimeInit");
        // Ten slots: slot 0 holds the recorder, and slots 1 to 9 hold its arguments, with each
        // list kept in two slots.
        deploy_0(context, new Object[10]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[1] = Config.LogConfig;
        obj[2] = Config.LogBuildTimeConfig;
        obj[3] = Config.ConsoleRuntimeConfig;
        obj[4] = new ArrayList();
        // Slots 5, 7 and 9 hold the same list objects as 4, 6 and 8, not copies, so the handler,
        // named-handler and formatter lists are passed empty.
        obj[5] = obj[4];
        obj[6] = new ArrayList();
        obj[7] = obj[6];
        obj[8] = new ArrayList();
        obj[9] = obj[8];
        obj[0] = new LoggingSetupRecorder();
        Object logConfig = obj[1];
        Object logBuildTimeConfig = obj[2];
        Object consoleRuntimeConfig = obj[3];
        // Web streaming is passed as false, and the argument after it in the call is passed as
        // null.
        Object enableWebStream = false;
        Object additionalHandlers = obj[5];
        Object additionalNamedHandlers = obj[7];
        Object possibleFormatters = obj[9];
        // The cast to RuntimeValue in the call throws ClassCastException if the object under this
        // key is of another type.
        Object possibleBannerSupplier = context.getValue("proxykey44");
        // valueOf resolves the constant by name, so the mode is always NORMAL here; an unknown
        // name would throw IllegalArgumentException.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object loggingSetupRecorder = obj[0];
        ((LoggingSetupRecorder) loggingSetupRecorder).initializeLogging((LogConfig) logConfig,
                (LogBuildTimeConfig) logBuildTimeConfig, (ConsoleRuntimeConfig) consoleRuntimeConfig, (Boolean) enableWebStream, null,
                (List) additionalHandlers, (List) additionalNamedHandlers, (List) possibleFormatters,
                (RuntimeValue) possibleBannerSupplier, launchMode);
    }
}
