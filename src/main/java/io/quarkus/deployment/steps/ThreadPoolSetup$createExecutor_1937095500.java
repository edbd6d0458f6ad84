/*
 * Builds the runtime executor from the thread pool configuration and from values earlier tasks
 * left in the startup context, then stores the result under proxykey46. The shutdown context, the
 * thread factory under proxykey29 and the context handler under proxykey31 must already be
 * present. proxykey31 is written by the Vert.x context-handler task, so that task has to run
 * before this one. The launch mode is fixed to NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[1] = Config.ThreadPoolConfig;
        o[0] = new ExecutorRecorder();
        // Context values stay untyped until the setupRunTime call, so an entry of the wrong type
        // fails there with ClassCastException.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object threadPoolConfig = o[1];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey29");
        Object contextHandler = context.getValue("proxykey31");
        context.putValue("proxykey46",
                ((ExecutorRecorder) o[0]).setupRunTime((ShutdownContext) shutdownContext, (ThreadPoolConfig) threadPoolConfig,
                        launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }
}
