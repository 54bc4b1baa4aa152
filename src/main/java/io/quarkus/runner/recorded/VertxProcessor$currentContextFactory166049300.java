/*
 * Startup step that asks VertxEventBusConsumerRecorder for its current context factory and stores
 * it under "proxykey49" for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$currentContextFactory166049300 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        final var arguments = $quarkus$createArray();
        deploy_0(context, arguments);
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final var recorder = new VertxEventBusConsumerRecorder();
        // The recorder holds no config here, so the factory depends only on the recorder itself.
        final var var_proxykey49 = recorder.currentContextFactory();
        context.putValue("proxykey49", var_proxykey49);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
