/*
 * Builds the pre-authentication failure handler for REST observability at startup. A new
 * ObservabilityIntegrationRecorder takes the RuntimeValue stored under proxykey573, and the
 * handler it returns is stored under proxykey585 for later tasks.
 */
package io.quarkus.runner.recorded;

public class ObservabilityProcessor$preAuthFailureFilter417866889
        implements
        io.quarkus.runtime.StartupTask {

    public ObservabilityProcessor$preAuthFailureFilter417866889() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ObservabilityProcessor.preAuthFailureFilter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder();
        // proxykey573 is read before proxykey585 is written, so whatever stores proxykey573 has to
        // run before this task.
        context.putValue("proxykey585", recorder.preAuthFailureHandler(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573")));

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
