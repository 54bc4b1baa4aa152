/*
 * Runs one startup step that asks ResteasyReactiveRecorder for the default auth failure handler,
 * built from the RuntimeValue stored in the context under "proxykey573" with the flag set to true,
 * and saves the result under "proxykey587" for later steps to read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        // The array is always empty, so deploy_0 gets no parameters and works only from the
        // startup context.
        Object[] param = $quarkus$createArray();
        deploy_0(startupContext, param);
    }

    public void deploy_0(StartupContext startupContext, Object[] methodParams) {
        java.lang.Object RESTEasyExtensionBase = startupContext.getValue("proxykey573");
        java.lang.Object val = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder().defaultAuthFailureHandler(
                (io.quarkus.runtime.RuntimeValue) RESTEasyExtensionBase,
                (boolean) true);
        startupContext.putValue("proxykey587", val);
    }

    public Object[] $quarkus$createArray() {
        Object[] methodParams = new Object[0];
        return methodParams;
    }
}
