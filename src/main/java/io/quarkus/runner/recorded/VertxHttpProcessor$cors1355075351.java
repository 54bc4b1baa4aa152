/*
 * Creates the CORS handler from the runtime "quarkus.http" mapping and stores it under
 * "proxykey64", where the finalize-router task uses it as its priority-300 filter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        this.deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Class<?> VertxHttpConfig_class = VertxHttpConfig.class;

        // A Config that is not a SmallRyeConfig fails this cast with ClassCastException.
        Object httpConfig = ((SmallRyeConfig) (Object) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig_class, "quarkus.http");

        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);

        // The handler must be stored before the finalize-router task runs, since that task looks
        // it up by this key.
        context.putValue("proxykey64",
                new CORSRecorder(httpConfigValue).corsHandler());

        return;
    }

    public Object[] $quarkus$createArray() {
        Object[] table = new Object[] {};
        return table;
    }

}
