/*
 * Startup task that gets a detector from a VertxCoreRecorder and stores it in the StartupContext
 * under proxykey26 for later tasks. Unlike the other VertxCoreProcessor tasks shown, it reads no
 * config mappings, so it has no ConfigProvider or SmallRyeConfig imports.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // The detector needs no configuration, so the recorder gets empty values
        RuntimeValue<VertxConfiguration> rvVertxConfiguration = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.core.runtime.config.VertxConfiguration>();
        // No config lookup happens in this task, so a quarkus.vertx or quarkus.thread-pool mapping
        // that fails to resolve cannot stop it at this point.
        RuntimeValue<ThreadPoolConfig> rvThreadPoolConfig = new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ThreadPoolConfig>();
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                rvVertxConfiguration, rvThreadPoolConfig);
        Object returnValue = vertxCoreRecorder
                .detector();
        context.putValue("proxykey26", returnValue);
    }

    public Object[] $quarkus$createArray() {
        Object[] proxies = new Object[((int) 0)];
        return proxies;
    }
}
