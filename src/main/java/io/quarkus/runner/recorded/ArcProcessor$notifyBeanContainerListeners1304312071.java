/*
 * Wraps the container stored under "proxykey415" in a bean container through
 * ArcRecorder.initBeanContainer and stores the result under "proxykey417". The Hibernate Validator
 * task reads "proxykey417", so this task has to run after the container task and before the
 * validator task. Failures are passed on through rethrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        try {
        ArcRecorder recorder = new ArcRecorder();
        // The listener list stays empty, so initBeanContainer gets no listeners to notify.
        ArrayList listeners = new ArrayList();
        Object beanContainer = recorder
                .initBeanContainer(
                        (ArcContainer) $quarkus_tmp_context.getValue("proxykey415"), listeners);
        $quarkus_tmp_context.putValue("proxykey417",beanContainer);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // Because the generic parameter is erased, checked exceptions escape without being
        // wrapped.
        throw (T) e;
    }

}
