/*
 * Starts the HTTP server at startup. deploy_0 reads the same five config mappings as the other
 * router tasks, builds a VertxHttpRecorder and calls startServer. It passes startServer suppliers
 * and the ShutdownContext taken from the shared StartupContext. Any Throwable from startServer,
 * checked ones included, is passed on unchanged through rethrow, so deploy_0 needs no throws
 * clause.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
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

        // The recorder gets the build-time mappings directly and the runtime mappings wrapped in
        // RuntimeValue, as in the other tasks.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new VertxHttpRecorder(
                ((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) (Object) httpBuildTimeConfig),
                ((io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) (Object) managementBuildTimeConfig),
                httpConfigValue, managementConfigValue, shutdownConfigValue);

        // A fresh, empty, mutable list handed to startServer.
        java.util.List emptyList = new java.util.ArrayList();

        // Only startServer sits inside the try; failures in the config reads above can only be
        // unchecked exceptions, since deploy_0 declares none.
        try {
        // The ShutdownContext is looked up using its fully qualified class name as the key. The
        // boolean flags are positional and must follow the parameter order of startServer, and
        // LaunchMode.valueOf("NORMAL") throws IllegalArgumentException if no such constant exists.
        recorder.startServer((Supplier) context.getValue("proxykey85"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"), false, true, (Supplier) context.getValue("proxykey22"), emptyList,
                false, true);
        } catch (Throwable t) {
            // rethrow never returns normally; the outer throw is only there so the compiler sees
            // that this path ends.
            throw rethrow(t);
        }

        return;
    }

    /**
     * Supplies the array that deploy hands to deploy_0; for this step it has no entries.
     */
    public Object[] $quarkus$createArray() {
        Object[] table = new Object[] {};
        return table;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased at run time, so it performs no check and the original throwable
        // is thrown as is; callers of deploy_0 can therefore receive a checked exception its
        // signature does not declare.
        throw (T) e;
    }

}
