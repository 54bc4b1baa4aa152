/*
 * Startup task that records its step name, then passes the IOThreadDetector stored under
 * proxykey26 to BlockingOperationRecorder.control as a one-element list; the task that stores that
 * value must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP1913187357 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        new BlockingOperationRecorder().control(List.of((IOThreadDetector) $quarkus_tmp_context.getValue("proxykey26")));
    }
}
