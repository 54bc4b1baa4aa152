/*
 * Creates a Jackson support supplier from JacksonSupportRecorder and stores it in the
 * StartupContext under proxykey124. No configuration is read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class JacksonProcessor$jacksonSupport1959914842 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        final JacksonSupportRecorder recorder = new JacksonSupportRecorder();
        // The argument is an empty Optional, so the supplier is built without any value supplied
        // here.
        final Object supplier = recorder.supplier(Optional.empty());
        context.putValue("proxykey124", supplier);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
