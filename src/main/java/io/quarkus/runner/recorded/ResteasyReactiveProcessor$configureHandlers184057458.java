/*
 * Builds the REST runtime recorder from the "quarkus.rest" and "quarkus.http" config mappings,
 * then passes it the base value stored under "proxykey573" and a map of handler configurations.
 * The map has one entry, keyed by the RuntimeConfiguration class and holding the value stored
 * under "proxykey581". The step that stores that key, such as the runtimeConfiguration task, must
 * therefore run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        Object[] param = $quarkus$createArray();
        deploy_0(startupContext, param);
    }

    public void deploy_0(StartupContext startupContext, Object[] methodParams) {
        try {
            // Both mappings come from the current configuration. The cast throws
            // ClassCastException if the provider returns a Config that is not a SmallRyeConfig.
            io.smallrye.config.SmallRyeConfig agg = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider
                    .getConfig();
            java.lang.Object restConfig = agg.getConfigMapping(
                    io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,
                    (java.lang.String) "quarkus.rest");
            java.lang.Object httpConfig = agg.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,
                    (java.lang.String) "quarkus.http");
            io.quarkus.runtime.RuntimeValue restConfigValue = new io.quarkus.runtime.RuntimeValue(restConfig);
            io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(
                    (io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig>) restConfigValue,
                    (io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig>) httpConfigValue);
            // The map is keyed by the Class object itself, not by the class name.
            java.lang.Object handlerConfigs = new java.util.HashMap();
            // The class is loaded by name through the thread context class loader and initialized.
            // If it is missing, ClassNotFoundException is raised, and the catch below rethrows it
            // unchanged.
            java.lang.Object runtimeConfigurationClass = java.lang.Class.forName(
                    (java.lang.String) "org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", (boolean) true,
                    (java.lang.ClassLoader) Thread.currentThread().getContextClassLoader());
            java.lang.Object runtimeConfiguration = startupContext.getValue("proxykey581");
            ((java.util.Map) handlerConfigs).put((java.lang.Object) runtimeConfigurationClass,
                    (java.lang.Object) runtimeConfiguration);
            java.lang.Object RESTEasyExtensionBase = startupContext.getValue("proxykey573");
            recorder.configureHandlers(
                    (io.quarkus.runtime.RuntimeValue) RESTEasyExtensionBase,
                    (java.util.Map) handlerConfigs);
        } catch (java.lang.Throwable $ex) {
            // rethrow always throws, so this throw is never reached and only marks the path as
            // ending.
            throw rethrow($ex);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] methodParams = new Object[0];
        return methodParams;
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
