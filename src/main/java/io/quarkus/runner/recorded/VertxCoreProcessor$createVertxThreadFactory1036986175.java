/*
 * Startup task that builds the thread factory for Vert.x. A VertxCoreRecorder made from the
 * quarkus.vertx and quarkus.thread-pool mappings creates the factory for the NORMAL launch mode.
 * The factory is stored in the StartupContext under proxykey27. The task reads nothing from the
 * context, so its only order rule is to deploy before the tasks that read proxykey27.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        VertxConfiguration vertxConfiguration = (VertxConfiguration) ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig) ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue<VertxConfiguration> rvVertxConfiguration = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.core.runtime.config.VertxConfiguration>(
                vertxConfiguration);
        RuntimeValue<ThreadPoolConfig> rvThreadPoolConfig = new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ThreadPoolConfig>(
                threadPoolConfig);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                rvVertxConfiguration, rvThreadPoolConfig);
        // The mode is fixed rather than taken at run time. valueOf throws IllegalArgumentException
        // if the name matches no LaunchMode constant.
        Object parameter0 = LaunchMode.valueOf("NORMAL");
        Object returnValue = vertxCoreRecorder
                .createThreadFactory(((LaunchMode) parameter0));
        context.putValue("proxykey27", returnValue);
    }

    /**
     * Gives deploy a zero-length proxies array to hand on to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        Object[] proxies = new Object[((int) 0)];
        return proxies;
    }
}
