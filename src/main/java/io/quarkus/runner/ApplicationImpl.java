/*
 * Boots the application in two phases that share one StartupContext. Class initialisation sets the
 * launch mode, timing and config, stores a new context in STARTUP_CONTEXT and runs the static-init
 * tasks through deploy. doStart reads that same context, records the command-line arguments and
 * runs the runtime tasks; it then marks the mode running, prints the startup time and starts the
 * console. doStop unsets the execution mode and closes the context, and any startup failure closes
 * it and rethrows, except PreventFurtherStepsException in doStart.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP1913187357;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.deployment.steps.ResteasyReactiveProcessor$setupDeployment1997238563;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.VertxBinderProcessor$configureBinderAdapter1385640384;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runner.recorded.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {

    /**
     * Assigned in the static block, so it is set before any instance exists.
     */
    static Logger LOG;
    /**
     * Volatile so the context stored during class initialisation is visible to whichever thread
     * later calls doStart or doStop.
     */
    public static volatile StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        LaunchMode.set(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        ExecutionModeManager.staticInit();
        Timing.staticInitStarted(false);
        // ensureInitialized has an empty body; calling it forces Config's class initialisation,
        // whose static block installs the static-init configuration before the logger and the
        // tasks below are set up.
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        StartupContext startupContext = new StartupContext();
        // Stored in the static field before any task runs, so doStart later reuses this same
        // context, including whatever the static-init tasks put into it.
        STARTUP_CONTEXT = startupContext;
        try {
            StepTiming.configureStart();
            // Tasks run strictly in this array order, each deploy finishing before the next
            // begins; a throw from any task skips all later ones.
            deploy(startupContext, new StartupTask[] {
                    new VertxProcessor$currentContextFactory166049300(),
                    new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP1913187357(),
                    new VertxBinderProcessor$build1514299033(),
                    new JacksonProcessor$jacksonSupport1959914842(),
                    new HibernateValidatorProcessor$build523769098(),
                    new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                    new OpenTelemetryProcessor$setupDelayedAttribute711210215(),
                    new TracerProcessor$setupSampler1521736110(),
                    new SmallRyeContextPropagationProcessor$buildStatic677493008(),
                    new VirtualThreadsProcessor$setup1414761027(),
                    new OidcBuildStep$initJose4J777976312(),
                    new OidcBuildStep$detectIfUserInfoRequired1547786748(),
                    new HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288(),
                    new HttpSecurityProcessor$createHttpAuthenticationHandler1734501983(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms1564074368(),
                    new SecurityProcessor$gatherSecurityChecks346124209(),
                    new SecurityProcessor$createSecurityCheckStorage1282948564(),
                    new SecurityProcessor$registerSecurityInterceptors1355215712(),
                    new PrometheusRegistryProcessor$createPrometheusRoute1795006667(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$initializeContainer1770303700(),
                    new ArcProcessor$notifyBeanContainerListeners1304312071(),
                    new MicrometerProcessor$createRootRegistry1392014435(),
                    new HibernateValidatorProcessor$init1243361268(),
                    new OidcBuildStep$registerBackChannelLogoutHandler801202841(),
                    new OidcBuildStep$registerResourceMetadataHandler2098510890(),
                    new ResteasyReactiveProcessor$serverSerializers1997124575(),
                    new ResteasyReactiveProcessor$setupEndpoints239807676(),
                    new ResteasyReactiveProcessor$setupDeployment1997238563(),
                    new ObservabilityProcessor$preAuthFailureFilter417866889(),
                    new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038(),
            });
        } catch (Throwable t) {
            // Reports the failure and releases the context before rethrowing. A RuntimeException
            // escaping a static block reaches the caller as ExceptionInInitializerError, and the
            // class cannot be initialised again afterwards.
            ApplicationStateNotification.notifyStartupFailed(t);
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    /**
     * Calls each task's deploy with the shared context, then prints that step's timing; an empty
     * array does nothing, and the first exception ends the loop.
     */
    private static void deploy(StartupContext startupContext, StartupTask[] tasks) {
        for (StartupTask task : tasks) {
            task.deploy(startupContext);
            StepTiming.printStepTime(startupContext);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        // Native-image runtime properties, runtime execution mode and main-start timing are set up
        // in this order, all before any runtime task runs.
        NativeImageRuntimePropertiesRecorder.doRuntime();
        ExecutionModeManager.runtimeInit();
        Timing.mainStarted();
        // Reads the context created during class initialisation; it is present because an instance
        // can only be built once the static block has succeeded.
        StartupContext startupContext = STARTUP_CONTEXT;
        startupContext.setCommandLineArguments(args);
        try {
            // Timing is configured and restarted here, so the runtime tasks are timed from this
            // point rather than from static init.
            StepTiming.configureEnabled();
            StepTiming.configureStart();
            // RuntimeConfigSetup is first in this list, ahead of every other runtime task; the
            // openSocket task is last, after the finalizeRouter and startupEvent tasks.
            deploy(startupContext, new StartupTask[] {
                    new RuntimeConfigSetup(),
                    new BannerProcessor$recordBanner921118789(),
                    new LoggingJsonProcessor$setUpConsoleFormatter1902619606(),
                    new LoggingJsonProcessor$setUpFileFormatter422776940(),
                    new LoggingJsonProcessor$setUpSocketFormatter280384652(),
                    new LoggingJsonProcessor$setUpSyslogFormatter94478860(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit1072790680(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$dontPropagateCdiContext731300267(),
                    new VertxCoreProcessor$createVertxContextHandlers911410617(),
                    new VertxCoreProcessor$eventLoopCount141325562(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new ArcProcessor$setupExecutor1831044820(),
                    new MutinyProcessor$runtimeInit866247078(),
                    new SmallRyeContextPropagationProcessor$build1909893707(),
                    new InstrumentationProcessor$vertxTracingOptions876655727(),
                    new VertxCoreProcessor$build1560925021(),
                    new VertxProcessor$build1689596782(),
                    new CertificatesProcessor$initializeCertificate829381569(),
                    new OpenTelemetryProcessor$openTelemetryBean641083734(),
                    new OpenTelemetryProcessor$createOpenTelemetry193862828(),
                    new OtlpExporterProcessor$createSpanProcessor1745252248(),
                    new HttpBinderProcessor$enableHttpBinders55378937(),
                    new DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354(),
                    new AgroalProcessor$generateDataSourceBeans1367139110(),
                    new OidcBuildStep$addDefaultCacheBean1802529874(),
                    new OidcBuildStep$setup879488461(),
                    new VertxHttpProcessor$bodyHandler1176441513(),
                    new VertxHttpProcessor$cors1355075351(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new VertxBinderProcessor$configureBinderAdapter1385640384(),
                    new MicrometerProcessor$configureRegistry478634845(),
                    new OpenTelemetryProcessor$setupVertx126580776(),
                    new SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980(),
                    new ResteasyReactiveProcessor$runtimeConfiguration1367520872(),
                    new ResteasyReactiveProcessor$configureHandlers184057458(),
                    new OidcBuildStep$initTenantConfigBean149435388(),
                    new HttpSecurityProcessor$initializeHttpSecurity1370329127(),
                    new VertxHttpProcessor$initializeRouter1170558285(),
                    new HttpSecurityProcessor$initFormAuth1384654616(),
                    new VertxHttpProcessor$finalizeRouter1664818879(),
                    new ShutdownListenerBuildStep$setupShutdown1533204416(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket1873327713(),
            });
            // Reached only when every runtime task has deployed without throwing.
            ExecutionModeManager.running();
            // The first argument is the same string getName returns, so the two must change
            // together.
            Timing.printStartupTime("Apache Polaris Server (incubating)", "1.1.0-incubating", "3.25.4",
                    "agroal, cdi, hibernate-validator, jdbc-postgresql, micrometer, narayana-jta, oidc, opentelemetry, "
                            + "rest, rest-jackson, security, smallrye-context-propagation, smallrye-fault-tolerance, "
                            + "smallrye-health, vertx",
                    ConfigUtils.getProfiles(), false, false);
            QuarkusConsole.start();
        } catch (PreventFurtherStepsException e) {
            startupContext.close();
        } catch (Throwable t) {
            // Any other failure closes the context first, then rethrows it wrapped so the caller
            // sees the startup error with its cause.
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // The execution mode is unset before closing; STARTUP_CONTEXT is the context the static
        // block created and doStart used.
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "Apache Polaris Server (incubating)";
    }
}
