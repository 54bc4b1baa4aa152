/*
 * Creates the ArC container through ArcRecorder.initContainer, passing the ShutdownContext and a
 * RuntimeValue that are both read from the StartupContext. The container is stored under
 * "proxykey415", which the bean-container task reads. This task therefore has to run before that
 * one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        // Any Throwable from initContainer, checked or unchecked, is passed on unchanged through
        // rethrow, so deploy_0 needs no throws clause.
        try {
        ArcRecorder recorder = new ArcRecorder();
        Object container = recorder
                .initContainer(
                        (ShutdownContext) $quarkus_tmp_context.getValue("io.quarkus.runtime.ShutdownContext"),
                        (RuntimeValue) $quarkus_tmp_context.getValue("proxykey49"), false);
        $quarkus_tmp_context.putValue("proxykey415",container);
        } catch (Throwable t) {
            // rethrow never returns normally. The outer throw only lets the compiler see that the
            // catch block cannot complete.
            throw rethrow(t);
        }
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the original
        // throwable is thrown as is.
        throw (T) e;
    }

}
