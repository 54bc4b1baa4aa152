/*
 * Startup step that configures Vert.x event bus consumers through VertxEventBusConsumerRecorder
 * and then forces Vert.x to start. It passes the Supplier under "proxykey85", NORMAL launch mode
 * and the shared ShutdownContext, and stores the forceStart result under "proxykey337". Later
 * steps read that key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        final var arguments = $quarkus$createArray();
        deploy_0(context, arguments);
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final var recorder = new VertxEventBusConsumerRecorder();

        // The consumer list, void map and extra type list stay empty, so this step registers no
        // consumers.
        final List busConsumers = new ArrayList<>();

        final Map webDeploymentVoidMap = new HashMap<>();

        final List extraTypes = new ArrayList<>();

        // valueOf resolves the enum constant by name; an unknown name would throw
        // IllegalArgumentException.
        final var launchMode = LaunchMode.valueOf("NORMAL");
        recorder.configureVertx(
                (Supplier) context.getValue("proxykey85"),
                busConsumers,
                launchMode,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                webDeploymentVoidMap,
                extraTypes);

        // forceStart must follow configureVertx so that it starts Vert.x with the configuration
        // already applied; it reads the same "proxykey85" supplier again.
        final var var_proxykey337 = recorder.forceStart((Supplier) context.getValue("proxykey85"));
        context.putValue("proxykey337", var_proxykey337);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
