/*
 * Completes setup of the main HTTP router at startup. deploy_0 builds a VertxHttpRecorder from
 * five config mappings and stores its graceful-shutdown handler under "proxykey590". It then
 * assembles eight Filters.SimpleFilter entries whose handlers come from values that other tasks
 * put into the shared StartupContext. The filters, the router that the initialize-router task
 * stored under "proxykey583", the body handler under "proxykey115" and the shutdown handler all go
 * to recorder.finalizeRouter, together with further context values and config. Every key read here
 * must already be filled, so the cors, body-handler and initialize-router tasks come first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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

        // The recorder is kept in a local because it is used twice: once for the shutdown handler
        // and once for finalizeRouter at the end.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new VertxHttpRecorder(
                ((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) (Object) httpBuildTimeConfig),
                ((io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) (Object) managementBuildTimeConfig),
                httpConfigValue, managementConfigValue, shutdownConfigValue);

        // Read back from the context at the finalizeRouter call and cast to GracefulShutdownFilter
        // there, so the object createGracefulShutdownHandler returns must be of that type or the
        // call fails with ClassCastException.
        context.putValue("proxykey590", recorder.createGracefulShutdownHandler());

        // Filters for the main router, each with its handler and priority
        java.util.ArrayList filters = new java.util.ArrayList(8);

        // The filters list was created with capacity 8, matching the eight filters added below, so
        // it never has to grow.
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = new Filters.SimpleFilter();

        // setFailureHandler(true) is used only for the two filters with priorities near
        // Integer.MIN_VALUE; every other filter passes false.
        simpleFilter.setFailureHandler(false);

        // "proxykey64" holds the CORS handler stored by the cors task; its priority of 300 is the
        // highest in this list.
        simpleFilter.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey64")));

        simpleFilter.setPriority(300);

        filters.add(simpleFilter);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_1_ = new Filters.SimpleFilter();

        simpleFilter_1_.setFailureHandler(false);

        // Read from the context, so whichever task stores "proxykey80" must run before this one.
        simpleFilter_1_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey80")));

        simpleFilter_1_.setPriority(200);

        filters.add(simpleFilter_1_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_2_ = new Filters.SimpleFilter();

        simpleFilter_2_.setFailureHandler(false);

        simpleFilter_2_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey93")));

        simpleFilter_2_.setPriority(100);

        filters.add(simpleFilter_2_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_3_ = new Filters.SimpleFilter();

        simpleFilter_3_.setFailureHandler(false);

        simpleFilter_3_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey422")));

        // Priorities need not be unique: this filter and the next one ("proxykey425") both use 50.
        simpleFilter_3_.setPriority(50);

        filters.add(simpleFilter_3_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_4_ = new Filters.SimpleFilter();

        simpleFilter_4_.setFailureHandler(false);

        simpleFilter_4_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey425")));

        simpleFilter_4_.setPriority(50);

        filters.add(simpleFilter_4_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_5_ = new Filters.SimpleFilter();

        simpleFilter_5_.setFailureHandler(true);

        // This is the first of the two filters marked as failure handlers.
        simpleFilter_5_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey577")));

        // -2147483647 is Integer.MIN_VALUE + 1, lower than the priority of every request filter in
        // this list.
        simpleFilter_5_.setPriority(-2147483647);

        filters.add(simpleFilter_5_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_6_ = new Filters.SimpleFilter();

        simpleFilter_6_.setFailureHandler(true);

        simpleFilter_6_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey585")));

        // -2147483646 is Integer.MIN_VALUE + 2, exactly one above the previous failure filter, so
        // the two failure filters keep a fixed relative priority.
        simpleFilter_6_.setPriority(-2147483646);

        filters.add(simpleFilter_6_);

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter_7_ = new Filters.SimpleFilter();

        simpleFilter_7_.setFailureHandler(false);

        simpleFilter_7_.setHandler(((io.vertx.core.Handler) (Object) context.getValue("proxykey587")));

        // Priority 199 falls between the 200 and 100 filters even though this filter is added
        // last, so the list order is not the priority order.
        simpleFilter_7_.setPriority(199);

        filters.add(simpleFilter_7_);

        // A fresh, empty, mutable list passed as the third argument of finalizeRouter.
        java.util.List emptyRouteList = new java.util.ArrayList();

        Class<?> LiveReloadConfig_class = LiveReloadConfig.class;

        Object liveReloadConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(LiveReloadConfig_class, "quarkus.live-reload");

        java.util.Optional emptyOptional = Optional.empty();

        // A zero-length BooleanSupplier array, so finalizeRouter receives no conditions through
        // this argument.
        java.util.function.BooleanSupplier[] booleanSuppliers = new java.util.function.BooleanSupplier[0];

        Class<?> LogBuildTimeConfig_class = LogBuildTimeConfig.class;

        Object logConfig = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())
                        .getConfigMapping(LogBuildTimeConfig_class, "quarkus.log");

        java.util.List otherList = new java.util.ArrayList();

        java.util.Optional emptyOptional_1_ = Optional.empty();

        // Enum.valueOf looks the constant up by name and throws IllegalArgumentException if
        // LaunchMode has no NORMAL constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

        // The arguments are positional, so any change to the finalizeRouter signature must be
        // mirrored here. "/" and "/q/" match the "/q/..." paths registered by the
        // initialize-router task, and "proxykey583" is the router that task stored. Context values
        // are cast at the call, so a key holding the wrong type fails with ClassCastException
        // before finalizeRouter runs.
        recorder.finalizeRouter(null, (List) filters, (List) emptyRouteList,
                (Supplier) context.getValue("proxykey85"),
                ((LiveReloadConfig) (Object) liveReloadConfig), emptyOptional,
                (RuntimeValue) context.getValue("proxykey117"),
                (RuntimeValue) context.getValue("proxykey118"), null,
                (RuntimeValue) context.getValue("proxykey583"), "/", "/q/", launchMode, booleanSuppliers,
                (io.vertx.core.Handler) (Object) context.getValue("proxykey115"),
                (GracefulShutdownFilter) (Object) context
                        .getValue("proxykey590"),
                (java.util.concurrent.Executor) (Object) context.getValue("proxykey73"),
                ((io.quarkus.runtime.logging.LogBuildTimeConfig) (Object) logConfig), null, null, (List) otherList,
                emptyOptional_1_);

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
