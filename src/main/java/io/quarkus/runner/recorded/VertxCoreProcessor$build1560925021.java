/*
 * Startup task that sets up Vert.x core from runtime config. It builds a VertxCoreRecorder from
 * the quarkus.vertx and quarkus.thread-pool mappings and passes it values that earlier tasks
 * stored in the StartupContext. It then stores its three results back under new keys. The tasks
 * that put proxykey61, proxykey12 and proxykey73 must deploy before this one, because their values
 * are read here.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1560925021 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Set before deploy_0 so that the step name held by the context covers all of the work
        // done below.
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // The cast fails with ClassCastException unless the active config is a SmallRyeConfig, and
        // getConfigMapping needs that type.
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
        List variableList1;
        // A capacity of two fits the two context values added next. Their order, proxykey61 then
        // proxykey12, is the order in which configureVertx receives them.
        variableList1 = new ArrayList(2);
        Object parameter0 = context.getValue("proxykey61");
        ((List) variableList1).add(parameter0);
        Object parameter1 = context.getValue("proxykey12");
        ((List) variableList1).add(parameter1);
        // The launch mode is fixed to NORMAL here rather than read at run time. valueOf throws
        // IllegalArgumentException if the name matches no LaunchMode constant.
        Object parameter2 = LaunchMode.valueOf("NORMAL");
        Object parameter3 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object parameter4 = context.getValue("proxykey73");
        Object returnValue = vertxCoreRecorder.configureVertx(
                ((LaunchMode) parameter2), ((ShutdownContext) parameter3), ((List) variableList1),
                ((ExecutorService) parameter4));
        context.putValue("proxykey85", returnValue);
        // Both suppliers come from the same recorder instance that just ran configureVertx, and
        // each is stored under its own key.
        Object returnValue0 = vertxCoreRecorder
                .mainSupplier();
        context.putValue("proxykey89", returnValue0);
        Object returnValue1 = vertxCoreRecorder
                .bossSupplier();
        context.putValue("proxykey90", returnValue1);
    }

    public Object[] $quarkus$createArray() {
        Object[] proxies = new Object[((int) 0)];
        return proxies;
    }
}
