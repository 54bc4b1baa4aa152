/*
 * Initialises the Jose4j library at startup through Jose4jRecorder.initialize. It uses no config
 * and exchanges no values with the StartupContext.
 */
package io.quarkus.runner.recorded;

public class OidcBuildStep$initJose4J777976312
        implements
        io.quarkus.runtime.StartupTask {

    public OidcBuildStep$initJose4J777976312() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.initJose4J");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        io.quarkus.oidc.runtime.Jose4jRecorder recorder = new io.quarkus.oidc.runtime.Jose4jRecorder();
        // Only the effect of initialize matters; nothing it produces is kept.
        recorder.initialize();
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
