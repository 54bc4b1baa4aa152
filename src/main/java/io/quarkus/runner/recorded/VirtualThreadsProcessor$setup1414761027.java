/*
 * Startup step that reads the "quarkus.virtual-threads" mapping, sets up virtual threads in NORMAL
 * launch mode and stores the recorder's current supplier under "proxykey82". The ShutdownContext
 * must already be in the context under its class name.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VirtualThreadsProcessor$setup1414761027 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        final var arguments = $quarkus$createArray();
        deploy_0(context, arguments);
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // The mapping is read through a cast to SmallRyeConfig; the recorder keeps it for
        // setupVirtualThreads.
        final var virtualThreadsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        final var recorder = new VirtualThreadsRecorder(virtualThreadsConfig);
        // The ShutdownContext is passed so the recorder can attach shutdown work to it.
        recorder.setupVirtualThreads((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"));
        // The supplier is fetched only after setupVirtualThreads, so it reflects the setup just
        // done.
        final var var_proxykey82 = recorder.getCurrentSupplier();
        context.putValue("proxykey82", var_proxykey82);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
