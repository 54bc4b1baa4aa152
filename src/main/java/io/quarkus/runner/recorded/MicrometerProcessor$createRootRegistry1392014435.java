/*
 * Creates the root Micrometer registry and stores it in the StartupContext under proxykey427.
 * deploy_0 reads only the main mapping under quarkus.micrometer. The three binder slots of
 * MicrometerRecorder are empty RuntimeValue instances, and createRootRegistry is called with two
 * fixed path strings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class MicrometerProcessor$createRootRegistry1392014435 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        final MicrometerConfig micrometerConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(MicrometerConfig.class, "quarkus.micrometer");
        // Unlike configureRegistry, this step reads none of the binder mappings, so each of the
        // three binder slots gets a new empty RuntimeValue.
        final RuntimeValue httpServerConfigValue = new RuntimeValue();
        final RuntimeValue httpClientConfigValue = new RuntimeValue();
        final RuntimeValue vertxConfigValue = new RuntimeValue();
        final MicrometerRecorder recorder = new MicrometerRecorder(micrometerConfig, httpServerConfigValue, httpClientConfigValue, vertxConfigValue);
        // The two arguments are the literal strings "/q/" and "/". Changing either changes what
        // the recorder is given at every startup.
        final Object rootRegistry = recorder.createRootRegistry("/q/", "/");
        // Anything that needs the root registry must read this exact key.
        context.putValue("proxykey427", rootRegistry);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
