/*
 * Creates the main router and registers metrics, health and catch-all routes on routers held in
 * the shared StartupContext. deploy_0 builds a VertxHttpRecorder from five config mappings, calls
 * initializeRouter with the supplier under "proxykey85" and stores the result under "proxykey583".
 * Each following addRoute call reads a router back from the context, "proxykey583" for most routes
 * and "proxykey117" for the catch-all ones, and attaches a BasicRoute with a handler and a
 * HandlerType. The finalize-router task later reads "proxykey583", so this task must run before
 * it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        this.deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Class<?> VertxHttpBuildTimeConfig_class = VertxHttpBuildTimeConfig.class;

        // A Config that is not a SmallRyeConfig fails this cast with ClassCastException.
        Object httpBuildTimeConfig = ((SmallRyeConfig) (Object) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig_class, "quarkus.http");

        Class<?> ManagementInterfaceBuildTimeConfig_class = ManagementInterfaceBuildTimeConfig.class;

        Object managementBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(ManagementInterfaceBuildTimeConfig_class, "quarkus.management");

        Class<?> VertxHttpConfig_class = VertxHttpConfig.class;

        Object httpConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(VertxHttpConfig_class, "quarkus.http");

        Class<?> ManagementConfig_class = ManagementConfig.class;

        Object managementConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(ManagementConfig_class, "quarkus.management");

        Class<?> ShutdownConfig_class = ShutdownConfig.class;

        Object shutdownConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(ShutdownConfig_class, "quarkus.shutdown");

        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);

        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);

        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);

        // A single recorder serves both the initializeRouter call and every addRoute call below.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new VertxHttpRecorder(
                ((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) (Object) httpBuildTimeConfig),
                ((io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) (Object) managementBuildTimeConfig),
                httpConfigValue, managementConfigValue, shutdownConfigValue);

        // This must come before any addRoute below, because each of them fetches the router by
        // this key; the same key also hands the router to the finalize-router task.
        context.putValue("proxykey583",
                recorder.initializeRouter((Supplier) context.getValue("proxykey85")));

        // Metrics routes
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute = new BasicRoute();

        // Each metrics path is registered twice, once with a BLOCKING handler and once with a
        // NORMAL one, and every registration takes its own customizer and handler keys from the
        // context.
        basicRoute.setPath("/q/metrics");

        // The customizer is a Consumer taken from the context; it reaches the recorder inside the
        // BasicRoute rather than as an argument to addRoute.
        basicRoute.setCustomizer((Consumer) context.getValue("proxykey95"));

        // valueOf("BLOCKING") resolves the HandlerType by name and throws IllegalArgumentException
        // if no such constant exists.
        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey101"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("BLOCKING"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_1_ = new BasicRoute();

        // The wildcard form is registered alongside the exact path so that paths below /q/metrics
        // are routed as well, using their own customizer and handler keys.
        basicRoute_1_.setPath("/q/metrics/*");

        basicRoute_1_.setCustomizer((Consumer) context.getValue("proxykey102"));

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_1_,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey103"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("BLOCKING"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_2_ = new BasicRoute();

        basicRoute_2_.setPath("/q/metrics");

        basicRoute_2_.setCustomizer((Consumer) context.getValue("proxykey104"));

        // This is the second registration for /q/metrics, with type NORMAL and keys "proxykey104"
        // and "proxykey106".
        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_2_,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey106"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_3_ = new BasicRoute();

        basicRoute_3_.setPath("/q/metrics/*");

        basicRoute_3_.setCustomizer((Consumer) context.getValue("proxykey109"));

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_3_,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey110"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        // Health routes
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_4_ = new BasicRoute();

        basicRoute_4_.setPath("/q/health");

        // The health handlers are created here instead of being read from the context; each route
        // gets its own new instance and none sets a customizer or an order.
        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_4_,
                (io.vertx.core.Handler) (Object) new SmallRyeHealthHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_5_ = new BasicRoute();

        basicRoute_5_.setPath("/q/health/live");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_5_,
                (io.vertx.core.Handler) (Object) new SmallRyeLivenessHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_6_ = new BasicRoute();

        basicRoute_6_.setPath("/q/health/ready");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_6_,
                (io.vertx.core.Handler) (Object) new SmallRyeReadinessHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_7_ = new BasicRoute();

        // The exact /q/health/group path uses SmallRyeHealthGroupHandler, while the wildcard route
        // below it uses a separate SmallRyeIndividualHealthGroupHandler for paths under it.
        basicRoute_7_.setPath("/q/health/group");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_7_,
                (io.vertx.core.Handler) (Object) new SmallRyeHealthGroupHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_8_ = new BasicRoute();

        basicRoute_8_.setPath("/q/health/group/*");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_8_,
                (io.vertx.core.Handler) (Object) new SmallRyeIndividualHealthGroupHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_9_ = new BasicRoute();

        basicRoute_9_.setPath("/q/health/well");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_9_,
                (io.vertx.core.Handler) (Object) new SmallRyeWellnessHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_10_ = new BasicRoute();

        basicRoute_10_.setPath("/q/health/started");

        recorder.addRoute((RuntimeValue) context.getValue("proxykey583"), (Function) basicRoute_10_,
                (io.vertx.core.Handler) (Object) new SmallRyeStartupHandler(),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        // Catch-all routes on the router stored under proxykey117
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_11_ = new BasicRoute();

        basicRoute_11_.setPath("/");

        // Order 20500 sets the Vert.x route order; Vert.x tries routes with lower order values
        // first, so these catch-all routes are tried after lower-ordered routes on the same
        // router.
        basicRoute_11_.setOrder(20500);

        recorder.addRoute((RuntimeValue) context.getValue("proxykey117"), (Function) basicRoute_11_,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey576"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_12_ = new BasicRoute();

        basicRoute_12_.setPath("/*");

        basicRoute_12_.setOrder(20500);

        recorder.addRoute((RuntimeValue) context.getValue("proxykey117"), (Function) basicRoute_12_,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey576"),
                (io.quarkus.vertx.http.runtime.HandlerType) (Object) io.quarkus.vertx.http.runtime.HandlerType
                        .valueOf("NORMAL"));

        return;
    }

    /**
     * Supplies the array that deploy hands to deploy_0; for this step it has no entries.
     */
    public Object[] $quarkus$createArray() {
        Object[] table = new Object[] {};
        return table;
    }

}
