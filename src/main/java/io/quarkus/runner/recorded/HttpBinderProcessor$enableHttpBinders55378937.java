/*
 * Binds the main Micrometer configuration and three binder configurations (HTTP server, HTTP
 * client and Vert.x), each under its own prefix. It builds a MicrometerRecorder from them and
 * calls configureHttpMetrics with two fixed flags. The result is stored in the StartupContext
 * under "proxykey30". Nothing is read from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpBinderProcessor$enableHttpBinders55378937 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // The cast expects a SmallRyeConfig; any other Config implementation fails here with a
        // ClassCastException.
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) config;
        Object micrometerConfig = smallRyeConfig
                .getConfigMapping(MicrometerConfig.class, "quarkus.micrometer");
        // The binder prefixes sit under "quarkus.micrometer.binder.", so their properties also
        // fall inside the prefix of the main mapping above.
        Object httpServerConfig = smallRyeConfig
                .getConfigMapping(
                        HttpServerConfig.class,
                        "quarkus.micrometer.binder.http-server");
        Object httpClientConfig = smallRyeConfig
                .getConfigMapping(
                        HttpClientConfig.class,
                        "quarkus.micrometer.binder.http-client");
        Object vertxConfig = smallRyeConfig
                .getConfigMapping(
                        VertxConfig.class,
                        "quarkus.micrometer.binder.vertx");
        // Only the main mapping is passed directly. The three binder mappings are wrapped in
        // RuntimeValue, matching the constructor's parameters.
        MicrometerRecorder recorder = new MicrometerRecorder(
                (MicrometerConfig) micrometerConfig, new RuntimeValue(httpServerConfig),
                new RuntimeValue(httpClientConfig),
                new RuntimeValue(vertxConfig));
        // Both flags are fixed to true in this task rather than read from the configurations bound
        // above.
        Object httpMetrics = recorder.configureHttpMetrics(
                true, true);
        $quarkus_tmp_context.putValue("proxykey30",httpMetrics);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
