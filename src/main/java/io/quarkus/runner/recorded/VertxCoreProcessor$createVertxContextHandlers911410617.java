/*
 * Startup task that makes the Vert.x execution context handler. It builds a VertxCoreRecorder from
 * the quarkus.vertx and quarkus.thread-pool mappings, wraps the value that the
 * dontPropagateCdiContext task stored under proxykey32 in a one-element list, and passes that list
 * to executionContextHandler. The handler goes into the context under proxykey45. That task must
 * deploy before this one, and readers of proxykey45 must deploy after it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // Both mappings are read from the global config for this task alone. Each task builds its
        // own recorder, so nothing held by a recorder carries over from the other tasks.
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
        List variableList2;
        // One slot, for the single context value added next.
        variableList2 = new ArrayList(1);
        Object parameter0 = context.getValue("proxykey32");
        ((List) variableList2).add(parameter0);
        Object returnValue = vertxCoreRecorder
                .executionContextHandler(((List) variableList2));
        context.putValue("proxykey45", returnValue);
    }

    public Object[] $quarkus$createArray() {
        Object[] proxies = new Object[((int) 0)];
        return proxies;
    }
}
