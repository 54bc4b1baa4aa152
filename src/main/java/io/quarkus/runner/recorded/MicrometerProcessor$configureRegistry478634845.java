/*
 * Configures Micrometer meter registries at startup. deploy_0 reads the main Micrometer mapping
 * and three binder mappings under quarkus.micrometer, wrapping the binder ones in RuntimeValue for
 * MicrometerRecorder. It loads the Prometheus registry class by name into a set and hands that
 * set, with the ShutdownContext, to configureRegistries. Any Throwable raised on the way is
 * rethrown unchanged through rethrow, so the checked ClassNotFoundException needs no throws
 * clause.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class MicrometerProcessor$configureRegistry478634845 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        // The try covers every step because Class.forName throws a checked exception that deploy_0
        // does not declare.
        try {
            final MicrometerConfig micrometerConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(MicrometerConfig.class, "quarkus.micrometer");
            final HttpServerConfig httpServerConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(HttpServerConfig.class, "quarkus.micrometer.binder.http-server");
            final HttpClientConfig httpClientConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(HttpClientConfig.class, "quarkus.micrometer.binder.http-client");
            final VertxConfig vertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(VertxConfig.class, "quarkus.micrometer.binder.vertx");
            final RuntimeValue httpServerConfigValue = new RuntimeValue(httpServerConfig);
            final RuntimeValue httpClientConfigValue = new RuntimeValue(httpClientConfig);
            final RuntimeValue vertxConfigValue = new RuntimeValue(vertxConfig);
            final MicrometerRecorder recorder = new MicrometerRecorder(micrometerConfig, httpServerConfigValue,
                    httpClientConfigValue, vertxConfigValue);
            // A HashSet holds the registry classes, so adding the same class twice would leave one
            // entry.
            final Set registryClasses = (Set) new HashSet();
            // Initialization is requested (true), so the class's static initializers run here. The
            // thread context class loader is used, so the class must be visible to it, or
            // ClassNotFoundException is raised.
            final Class registryClass = Class.forName("io.micrometer.prometheus.PrometheusMeterRegistry", true,
                    Thread.currentThread().getContextClassLoader());
            registryClasses.add(registryClass);
            // Fetched by its fully qualified class name, the same key the HTTP security step uses.
            final ShutdownContext shutdownContext = (ShutdownContext) context
                    .getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureRegistries(registryClasses, shutdownContext);
        } catch (Throwable e) {
            // rethrow never returns normally. Its RuntimeException return type only lets this line
            // be written as a throw statement, so the compiler sees the catch block as ending
            // abruptly.
            throw rethrow(e);
        }
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased at runtime and never fails, so the original Throwable, checked
        // or not, propagates as it is.
        throw (T) e;
    }
}
