/*
 * Builds the REST runtime recorder from the "quarkus.rest" and "quarkus.http" config mappings and
 * asks it for the runtime configuration of the base value stored under "proxykey573". It stores
 * the result under "proxykey581". The configureHandlers task reads that key, so this task has to
 * run before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        Object[] param = $quarkus$createArray();
        deploy_0(startupContext, param);
    }

    public void deploy_0(StartupContext startupContext, Object[] methodParams) {
        // The cast assumes the active MicroProfile Config is a SmallRyeConfig. getConfigMapping
        // then binds each mapping interface to the properties under its prefix.
        io.smallrye.config.SmallRyeConfig agg = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider
                .getConfig();
        java.lang.Object restConfig = agg.getConfigMapping(
                io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,
                (java.lang.String) "quarkus.rest");
        java.lang.Object httpConfig = agg.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,
                (java.lang.String) "quarkus.http");
        // Each mapping is wrapped in a RuntimeValue because the recorder's constructor takes
        // RuntimeValue arguments, which are cast to their generic types below.
        io.quarkus.runtime.RuntimeValue restConfigValue = new io.quarkus.runtime.RuntimeValue(restConfig);
        io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(
                (io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig>) restConfigValue,
                (io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig>) httpConfigValue);
        java.lang.Object RESTEasyExtensionBase = startupContext.getValue("proxykey573");
        // Nothing is caught in this method, unlike in configureHandlers, so exceptions from the
        // config lookups or this call propagate as thrown.
        java.lang.Object val = recorder.runtimeConfiguration(
                (io.quarkus.runtime.RuntimeValue) RESTEasyExtensionBase);
        startupContext.putValue("proxykey581", val);
    }

    public Object[] $quarkus$createArray() {
        Object[] methodParams = new Object[0];
        return methodParams;
    }
}
