/*
 * Startup task that records its step name and calls configureBinderAdapter on a new
 * VertxMeterBinderRecorder; it reads nothing from the startup context and stores nothing back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$configureBinderAdapter1385640384 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("VertxBinderProcessor.configureBinderAdapter");
        new VertxMeterBinderRecorder().configureBinderAdapter();
    }
}
