package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Runs the recorded fault tolerance annotation processing steps at startup. The
 * deploy method sets the current build step name and then runs each deploy step
 * in order, using a shared array.
 */
public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeFaultToleranceProcessor.processFaultToleranceAnnotations");
        Object[] tmp = $quarkus$createArray();
        deploy_0(context, tmp);
        deploy_1(context, tmp);
        deploy_2(context, tmp);
        deploy_3(context, tmp);
        deploy_4(context, tmp);
        deploy_5(context, tmp);
        deploy_6(context, tmp);
        deploy_7(context, tmp);
        deploy_8(context, tmp);
    }

}
