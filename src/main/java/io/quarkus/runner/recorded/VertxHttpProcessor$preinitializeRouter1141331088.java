/*
 * Runs as one startup step that builds the HTTP router and stores it in the shared StartupContext
 * for later steps. deploy_0 reads five SmallRye config mappings and builds a VertxHttpRecorder
 * from them. It then takes the Supplier stored under "proxykey85", which an earlier task must have
 * put there. It builds a router from that supplier and puts it under "proxykey117". Finally it
 * reads that value back to create the Mutiny router, which it stores under "proxykey118".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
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

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so the context knows which step is in
        // progress while the recorder calls execute.
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        // The array is always empty and deploy_0 never reads it.
        final var arguments = $quarkus$createArray();
        deploy_0(context, arguments);
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // Each lookup casts the global MicroProfile Config to SmallRyeConfig to get a typed
        // mapping; a config that is not a SmallRyeConfig fails here with ClassCastException. The
        // http and management mappings share their prefixes with the runtime mappings below but
        // use different mapping types.
        final var httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final var managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final var httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final var managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(ManagementConfig.class, "quarkus.management");
        final var shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The three runtime mappings reach the recorder wrapped in RuntimeValue, while the two
        // build-time mappings are passed as they are.
        final var httpConfigValue = new RuntimeValue(httpConfig);
        final var managementConfigValue = new RuntimeValue(managementConfig);
        final var shutdownConfigValue = new RuntimeValue(shutdownConfig);
        final var recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigValue,
                managementConfigValue, shutdownConfigValue);

        // Under "proxykey85" the context must already hold a Supplier put there by an earlier
        // step; the raw cast accepts any Supplier.
        final var vertxSupplier = (Supplier) context.getValue("proxykey85");

        // Router built on the shared Vert.x supplier
        final var var_proxykey117 = recorder.initializeRouter(vertxSupplier);
        context.putValue("proxykey117", var_proxykey117);

        // Mutiny wrapper around the router stored above
        final var var_proxykey118 = recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey117"));
        context.putValue("proxykey118", var_proxykey118);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
