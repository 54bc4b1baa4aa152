/*
 * Exposes two handlers from HttpSecurityRecorder for later steps. It reads the handler under
 * proxykey66 and turns it into the HTTP authenticator handler, stored under proxykey80. It then
 * creates the permission-check handler, stored under proxykey93. Only build-time HTTP config is
 * read, with an empty RuntimeValue in the runtime slot, so this step needs
 * createHttpAuthenticationHandler to have run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1564074368 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        final VertxHttpBuildTimeConfig buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final RuntimeValue runtimeValue = new RuntimeValue();
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(runtimeValue, buildTimeConfig);
        // The value written by createHttpAuthenticationHandler, cast back from Object to
        // RuntimeValue.
        final RuntimeValue authHandler = (RuntimeValue) context.getValue("proxykey66");
        final Object authenticatorHandler = recorder.getHttpAuthenticatorHandler(authHandler);
        context.putValue("proxykey80", authenticatorHandler);
        // This call takes no input from the context, so the key it is stored under is independent
        // of the two lines above.
        final Object permissionCheckHandler = recorder.permissionCheckHandler();
        context.putValue("proxykey93", permissionCheckHandler);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
