/*
 * Creates the OIDC resource metadata handler at startup. An OidcRecorder built from two empty
 * RuntimeValues receives the BeanContainer stored under proxykey417, and the handler it returns is
 * stored under proxykey425.
 */
package io.quarkus.runner.recorded;

public class OidcBuildStep$registerResourceMetadataHandler2098510890
        implements
        io.quarkus.runtime.StartupTask {

    public OidcBuildStep$registerResourceMetadataHandler2098510890() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.registerResourceMetadataHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        // The RuntimeValues hold no config, as in the back-channel logout task.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.runtime.RuntimeValue runtimeValue0 = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder(runtimeValue,
                runtimeValue0);
        // This task depends on proxykey417 already holding a BeanContainer. It writes only
        // proxykey425.
        context.putValue("proxykey425", recorder.getResourceMetadataHandler(
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey417")));

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
