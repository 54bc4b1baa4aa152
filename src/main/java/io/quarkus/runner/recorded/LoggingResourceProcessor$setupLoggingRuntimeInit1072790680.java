/*
 * Sets up runtime logging through LoggingSetupRecorder and stores the result under proxykey130.
 * deploy_0 reads the build-time and runtime log mappings under quarkus.log and the console mapping
 * under quarkus.console, wrapping the last two in RuntimeValue. It collects the four formatters
 * left by the LoggingJsonProcessor steps into one-element lists. It then calls initializeLogging
 * with these lists, the value under proxykey57 and fixed arguments. Each formatter step must
 * therefore have run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1072790680 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        final LogBuildTimeConfig buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        final LogRuntimeConfig runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        final ConsoleRuntimeConfig consoleConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        final RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        final RuntimeValue consoleConfigValue = new RuntimeValue(consoleConfig);
        final LoggingSetupRecorder recorder = new LoggingSetupRecorder(buildTimeConfig, runtimeConfigValue, consoleConfigValue);
        final DiscoveredLogComponents components = new DiscoveredLogComponents();

        // The discovered components carry an empty name-to-filter map, so no named filter classes
        // are registered through this object.
        components.setNameToFilterClass(Collections.emptyMap());

        // Each of these three empty collections is a separate fresh instance, so the recorder
        // receives no shared references between arguments.
        final Map emptyMap = (Map) new LinkedHashMap();
        final List emptyList = (List) new ArrayList();
        final List otherEmptyList = (List) new ArrayList();
        // Each formatter list is sized for its single element. If a formatter key is missing,
        // getValue's result, null included, is still added, and the list has one entry.
        final List consoleFormatters = (List) new ArrayList(1);
        final Object consoleFormatter = context.getValue("proxykey59");
        consoleFormatters.add(consoleFormatter);
        final List fileFormatters = (List) new ArrayList(1);
        final Object fileFormatter = context.getValue("proxykey17");
        fileFormatters.add(fileFormatter);
        final List syslogFormatters = (List) new ArrayList(1);
        final Object syslogFormatter = context.getValue("proxykey42");
        syslogFormatters.add(syslogFormatter);
        final List socketFormatters = (List) new ArrayList(1);
        final Object socketFormatter = context.getValue("proxykey20");
        socketFormatters.add(socketFormatter);
        // proxykey57 must already be in the context. A value of another type makes this cast throw
        // ClassCastException.
        final RuntimeValue lastValue = (RuntimeValue) context.getValue("proxykey57");
        // LaunchMode.valueOf resolves the constant by name and throws IllegalArgumentException for
        // an unknown name. The call also passes false, null and true as fixed arguments, and the
        // formatter lists keep the order console, file, syslog, socket.
        final Object loggingResult = recorder.initializeLogging(components, emptyMap, false, null, emptyList, otherEmptyList, consoleFormatters, fileFormatters, syslogFormatters, socketFormatters, lastValue, LaunchMode.valueOf("NORMAL"), true);
        // Anything that needs the logging result must read this exact key.
        context.putValue("proxykey130", loggingResult);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
