/*
 * Startup task that records its step name, then passes the shutdown context stored in the startup
 * context to ArcRecorder.handleLifecycleEvents, together with LaunchMode.NORMAL and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        ArcRecorder recorder = new ArcRecorder();
        recorder.handleLifecycleEvents((ShutdownContext) $quarkus_tmp_context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.NORMAL, false);
    }
}
