/*
 * Builds the JSON formatter for file logging and stores it under proxykey17. deploy_0 wraps the
 * mapping read under the prefix quarkus.log in a RuntimeValue for LoggingJsonRecorder, then calls
 * initializeFileJsonLogging.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.JsonLogConfig;
import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingJsonProcessor$setUpFileFormatter422776940 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpFileFormatter");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        final JsonLogConfig logConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(JsonLogConfig.class, "quarkus.log");
        final RuntimeValue logConfigValue = new RuntimeValue(logConfig);
        final LoggingJsonRecorder recorder = new LoggingJsonRecorder(logConfigValue);
        final Object formatter = recorder.initializeFileJsonLogging();
        // setupLoggingRuntimeInit reads proxykey17 as its single file formatter, so this step must
        // run before it.
        context.putValue("proxykey17", formatter);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
