/*
 * Passes the ExecutorService stored in the StartupContext under "proxykey73" to
 * ArcRecorder.initExecutor. It stores nothing for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        ArcRecorder recorder = new ArcRecorder();
        // If the context holds null under that key, null reaches initExecutor, because casting
        // null never fails.
        recorder.initExecutor(
                (ExecutorService) $quarkus_tmp_context.getValue("proxykey73"));
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
