/*
 * Registers the form-authentication POST handling through HttpSecurityRecorder, reading a value
 * that an earlier step left in the StartupContext. deploy_0 reads the runtime and build-time HTTP
 * mappings, wraps the runtime one in a RuntimeValue and builds the recorder from both. It then
 * passes the value stored under proxykey117 to formAuthPostHandler. This step stores nothing back
 * into the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initFormAuth1384654616 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        // The runtime and build-time mappings share the quarkus.http prefix. They are two separate
        // mapping interfaces over the same keys.
        final VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final VertxHttpBuildTimeConfig buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(httpConfigValue, buildTimeConfig);
        // proxykey117 must already be in the context. If it holds a value of another type, the
        // cast fails with ClassCastException.
        final RuntimeValue formAuthValue = (RuntimeValue) context.getValue("proxykey117");
        recorder.formAuthPostHandler(formAuthValue);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
