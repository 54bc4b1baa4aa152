/*
 * Initialises the OIDC tenant config bean at startup. deploy_0 loads the quarkus.oidc and
 * quarkus.security config mappings, wraps each in a RuntimeValue, builds an OidcRecorder from them
 * and calls initTenantConfigBean. Nothing is read from or put into the StartupContext, so no
 * context key ties this task to any other.
 */
package io.quarkus.runner.recorded;

public class OidcBuildStep$initTenantConfigBean149435388
        implements
        io.quarkus.runtime.StartupTask {

    public OidcBuildStep$initTenantConfigBean149435388() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.initTenantConfigBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        // getConfigMapping binds the properties under the quarkus.oidc prefix to OidcConfig. The
        // SmallRyeConfig cast is needed because the MicroProfile Config interface has no such
        // method.
        io.quarkus.oidc.runtime.OidcConfig oidcConfigValue = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())).getConfigMapping(io.quarkus.oidc.runtime.OidcConfig.class, "quarkus.oidc");
        io.quarkus.security.runtime.SecurityConfig securityConfigValue = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig()).getConfigMapping(io.quarkus.security.runtime.SecurityConfig.class, "quarkus.security");
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(oidcConfigValue);
        io.quarkus.runtime.RuntimeValue runtimeValue0 = new io.quarkus.runtime.RuntimeValue(securityConfigValue);
        // OIDC config comes first and security config second, the same order the other OIDC tasks
        // use.
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder(runtimeValue,
                runtimeValue0);
        // The call returns nothing that is kept, so its effect stays inside the recorder code.
        recorder.initTenantConfigBean();
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
