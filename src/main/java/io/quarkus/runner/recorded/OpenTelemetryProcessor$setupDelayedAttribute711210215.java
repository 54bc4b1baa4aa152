/*
 * Builds the delayed attributes for OpenTelemetry at startup from three fixed strings, and stores
 * the result under proxykey54 for later tasks.
 */
package io.quarkus.runner.recorded;

public class OpenTelemetryProcessor$setupDelayedAttribute711210215
        implements
        io.quarkus.runtime.StartupTask {

    public OpenTelemetryProcessor$setupDelayedAttribute711210215() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.setupDelayedAttribute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        // The recorder gets an empty RuntimeValue, so no otel config is loaded for this step.
        io.quarkus.runtime.RuntimeValue runtimeValue0 = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder recorder = new io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder(
                runtimeValue0);
        // All three arguments are string literals fixed in this task. To change them, change this
        // call, because nothing here reads them from configuration.
        context.putValue("proxykey54", recorder.delayedAttributes("3.25.4", "Apache Polaris Server (incubating)",
                "1.1.0-incubating"));

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
