/*
 * Runs the application's startup in two phases on one shared StartupContext. A static initializer
 * runs a fixed list of static-init steps once, when the class is first initialized. doStart later
 * runs the runtime-init steps, then prints the startup-time report and starts the console. Each
 * step is a deploy call followed by a step-timing report, and a failure in either phase closes the
 * context and rethrows it wrapped. doStop closes the same context, so STARTUP_CONTEXT is the state
 * all three share, set by the static block before doStart or doStop can read it.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$generateResources_1025303321;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor_1831044820;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner_1279842229;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.deployment.steps.BootstrapConfigSetup;
import io.quarkus.deployment.steps.ConfigBuildStep$registerConfigClasses_2116437784;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties1249763973;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange_432378656;
import io.quarkus.deployment.steps.HttpSecurityProcessor$initBasicAuth583370107;
import io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms1519680023;
import io.quarkus.deployment.steps.InfinispanClientProcessor$build_708837760;
import io.quarkus.deployment.steps.JacksonProcessor$pushConfigurationBean290634148;
import io.quarkus.deployment.steps.JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560;
import io.quarkus.deployment.steps.JaxrsClientReactiveProcessor$setupClientProxies_1055696112;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit_133753238;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit_2062061316;
import io.quarkus.deployment.steps.MessageBundleProcessor$initBundleContext87446725;
import io.quarkus.deployment.steps.MutinyProcessor$buildTimeInit_521613965;
import io.quarkus.deployment.steps.MutinyProcessor$runtimeInit1313183820;
import io.quarkus.deployment.steps.MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957;
import io.quarkus.deployment.steps.NativeImageConfigBuildStep$build_282698227;
import io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass_1832577802;
import io.quarkus.deployment.steps.OidcBuildStep$findSecurityEventObservers1053450247;
import io.quarkus.deployment.steps.OidcBuildStep$setup_635434700;
import io.quarkus.deployment.steps.QuarkusSecurityCommonProcessor$registerPasswordProvider_1131508073;
import io.quarkus.deployment.steps.QuteProcessor$initialize_2124382597;
import io.quarkus.deployment.steps.RestClientReactiveProcessor$setupAdditionalBeans_1419988275;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks_364299317;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown24485890;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic_850855720;
import io.quarkus.deployment.steps.SmallRyeGraphQLClientProcessor$initializeConfigMergerBean_577927781;
import io.quarkus.deployment.steps.SmallRyeGraphQLClientProcessor$setTypesafeApiClasses279313394;
import io.quarkus.deployment.steps.SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486;
import io.quarkus.deployment.steps.SmallRyeHealthProcessor$build1059522731;
import io.quarkus.deployment.steps.SmallRyeMetricsProcessor$build1733216629;
import io.quarkus.deployment.steps.SmallRyeMetricsProcessor$createRoute_1606649290;
import io.quarkus.deployment.steps.SmallRyeMetricsProcessor$dropRegistriesAtShutdown_2138000565;
import io.quarkus.deployment.steps.SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083;
import io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build_1403496486;
import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1493424519;
import io.quarkus.deployment.steps.StaticResourcesProcessor$staticInit_1777814589;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_1937095500;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers_784870001;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector_1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1204734842;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors_1956812358;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter_617594651;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter_2005395277;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.deployment.steps.VertxWebProcessor$addAdditionalRoutes1149221838;

import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {
    /**
     * Logger for the fixed category name; the static block assigns it only after
     * Config.ensureInitialized has run.
     */
    static Logger LOG;
    /**
     * Public and static so the single context built during class initialization is reused by
     * doStart and doStop; nothing in this class replaces it afterwards.
     */
    public static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        // Set before anything in this class logs, because java.util.logging reads this property
        // only when its LogManager is first created.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // Fixes the launch mode to NORMAL before configuration is initialized two lines below.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        Timing.staticInitStarted(false);
        // Configuration is initialized before the logger is fetched and before any static step
        // runs.
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        // One context for the life of the class: the static steps below and the runtime steps in
        // doStart all deploy into it.
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            // Starts step timing for the static phase; every deploy call below is followed by
            // printStepTime, so each step gets its own timing entry.
            StepTiming.configureStart();
            // Static steps run strictly in this listed order, one after another on the thread that
            // initializes the class; a step that throws skips all the rest.
            new MutinyProcessor$buildTimeInit_521613965().deploy(context);
            StepTiming.printStepTime(context);
            new RestClientReactiveProcessor$setupAdditionalBeans_1419988275().deploy(context);
            StepTiming.printStepTime(context);
            new MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957().deploy(context);
            StepTiming.printStepTime(context);
            new QuarkusSecurityCommonProcessor$registerPasswordProvider_1131508073().deploy(context);
            StepTiming.printStepTime(context);
            new LoggingResourceProcessor$setupLoggingStaticInit_2062061316().deploy(context);
            StepTiming.printStepTime(context);
            new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeHealthProcessor$build1059522731().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeContextPropagationProcessor$buildStatic_850855720().deploy(context);
            StepTiming.printStepTime(context);
            new VertxCoreProcessor$ioThreadDetector_1463825589().deploy(context);
            StepTiming.printStepTime(context);
            new BlockingOperationControlBuildStep$blockingOP558072755().deploy(context);
            StepTiming.printStepTime(context);
            new StaticResourcesProcessor$staticInit_1777814589().deploy(context);
            StepTiming.printStepTime(context);
            new JacksonProcessor$pushConfigurationBean290634148().deploy(context);
            StepTiming.printStepTime(context);
            new JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560().deploy(context);
            StepTiming.printStepTime(context);
            new NativeImageConfigBuildStep$build_282698227().deploy(context);
            StepTiming.printStepTime(context);
            new InfinispanClientProcessor$build_708837760().deploy(context);
            StepTiming.printStepTime(context);
            new SecurityProcessor$gatherSecurityChecks_364299317().deploy(context);
            StepTiming.printStepTime(context);
            new MessageBundleProcessor$initBundleContext87446725().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeReactiveMessagingProcessor$build_1403496486().deploy(context);
            StepTiming.printStepTime(context);
            new QuteProcessor$initialize_2124382597().deploy(context);
            StepTiming.printStepTime(context);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            StepTiming.printStepTime(context);
            new ArcProcessor$generateResources_1025303321().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeMetricsProcessor$createRoute_1606649290().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeGraphQLClientProcessor$setTypesafeApiClasses279313394().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeMetricsProcessor$build1733216629().deploy(context);
            StepTiming.printStepTime(context);
            new JaxrsClientReactiveProcessor$setupClientProxies_1055696112().deploy(context);
            StepTiming.printStepTime(context);
        } catch (Throwable t) {
            // The failure is reported through the application-state notification before cleanup,
            // so the notice goes out even if closing the context throws.
            ApplicationStateNotification.notifyStartupFailed(t);
            // Closes the context before rethrowing, whatever the completed steps had already
            // placed in it.
            context.close();
            // Thrown from a static initializer, this exception reaches the caller wrapped in
            // ExceptionInInitializerError, and any later use of the class fails with
            // NoClassDefFoundError.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        // Arguments are stored on the shared context before the first runtime step, so every step
        // below deploys into a context that already holds them.
        context.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        // The profile is read once here and used only in the startup-time report after all steps
        // succeed.
        String profile = ProfileManager.getActiveProfile();
        try {
            // As in the static block, timing restarts here and printStepTime follows each deploy
            // call.
            StepTiming.configureStart();
            // Runtime steps run in this exact order, and a throw from any of them skips the rest.
            // This eager init comes first, ahead of the bootstrap and runtime config setup on the
            // next two lines.
            new NettyProcessor$eagerlyInitClass_1832577802().deploy(context);
            StepTiming.printStepTime(context);
            // BootstrapConfigSetup precedes RuntimeConfigSetup, and both come before every other
            // runtime step except the first.
            new BootstrapConfigSetup().deploy(context);
            StepTiming.printStepTime(context);
            new RuntimeConfigSetup().deploy(context);
            StepTiming.printStepTime(context);
            new HttpSecurityProcessor$initBasicAuth583370107().deploy(context);
            StepTiming.printStepTime(context);
            new VertxHttpProcessor$cors_1956812358().deploy(context);
            StepTiming.printStepTime(context);
            new VertxCoreProcessor$eventLoopCount1012482323().deploy(context);
            StepTiming.printStepTime(context);
            new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(context);
            StepTiming.printStepTime(context);
            new BannerProcessor$recordBanner_1279842229().deploy(context);
            StepTiming.printStepTime(context);
            new VertxCoreProcessor$createVertxContextHandlers_784870001().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeMetricsProcessor$dropRegistriesAtShutdown_2138000565().deploy(context);
            StepTiming.printStepTime(context);
            new ThreadPoolSetup$createExecutor_1937095500().deploy(context);
            StepTiming.printStepTime(context);
            new MutinyProcessor$runtimeInit1313183820().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(context);
            StepTiming.printStepTime(context);
            new VertxCoreProcessor$build_1776260624().deploy(context);
            StepTiming.printStepTime(context);
            new OidcBuildStep$setup_635434700().deploy(context);
            StepTiming.printStepTime(context);
            new LoggingResourceProcessor$setupLoggingRuntimeInit_133753238().deploy(context);
            StepTiming.printStepTime(context);
            new ArcProcessor$setupExecutor_1831044820().deploy(context);
            StepTiming.printStepTime(context);
            new VertxHttpProcessor$bodyHandler1204734842().deploy(context);
            StepTiming.printStepTime(context);
            // The build-time config change check and config class registration come after the body
            // handler step and before router initialization further down.
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange_432378656().deploy(context);
            StepTiming.printStepTime(context);
            new ConfigBuildStep$registerConfigClasses_2116437784().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486().deploy(context);
            StepTiming.printStepTime(context);
            new VertxProcessor$build609260703().deploy(context);
            StepTiming.printStepTime(context);
            new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
            StepTiming.printStepTime(context);
            new OidcBuildStep$findSecurityEventObservers1053450247().deploy(context);
            StepTiming.printStepTime(context);
            new VertxWebProcessor$addAdditionalRoutes1149221838().deploy(context);
            StepTiming.printStepTime(context);
            new VertxHttpProcessor$initializeRouter_2005395277().deploy(context);
            StepTiming.printStepTime(context);
            new SmallRyeGraphQLClientProcessor$initializeConfigMergerBean_577927781().deploy(context);
            StepTiming.printStepTime(context);
            // Config property validation runs late: after router initialization, just before
            // static resources and router finalization.
            new ConfigBuildStep$validateConfigProperties1249763973().deploy(context);
            StepTiming.printStepTime(context);
            new StaticResourcesProcessor$runtimeInit1493424519().deploy(context);
            StepTiming.printStepTime(context);
            // The router is finalized only after every route-related step above, including the
            // additional routes and the static resources.
            new VertxHttpProcessor$finalizeRouter_617594651().deploy(context);
            StepTiming.printStepTime(context);
            // Shutdown setup and the startup event follow router finalization and come before the
            // socket is opened.
            new ShutdownListenerBuildStep$setupShutdown24485890().deploy(context);
            StepTiming.printStepTime(context);
            new LifecycleEventsBuildStep$startupEvent1144526294().deploy(context);
            StepTiming.printStepTime(context);
            // The socket opens last of all steps, after the startup event; if it throws, the catch
            // below still closes the context.
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
            StepTiming.printStepTime(context);
            // Reached only when every runtime step succeeded. The arguments are the application
            // name, two version strings, the feature list, the active profile, and two flags
            // passed as false.
            Timing.printStartupTime("data-index-service-infinispan", "1.11.1.Final", "2.2.3.Final",
                    "cdi, infinispan-client, jaxrs-client-reactive, kafka-client, oidc, qute, rest-client-reactive, rest-client-reactive-jackson, security, smallrye-context-propagation, smallrye-graphql-client, smallrye-health, smallrye-metrics, smallrye-reactive-messaging, smallrye-reactive-messaging-kafka, vertx, vertx-graphql, vertx-web",
                    profile, false, false);
            // The console starts after the startup-time report and is skipped entirely when any
            // step fails.
            QuarkusConsole.start();
        } catch (Throwable t) {
            QuarkusDelayedHandler delayed = InitialConfigurator.DELAYED_HANDLER;
            // If the delayed log handler was never activated, it is given a plain console handler,
            // so log output has a destination before the exception propagates.
            if (!delayed.isActivated()) {
                delayed.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // Same cleanup that doStop performs, done before the wrapped exception leaves doStart.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the one context shared with the static block and doStart, the same object closed
        // when startup fails.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Same application name that is passed to the startup-time report.
        return "data-index-service-infinispan";
    }
}
