/*
 * Configures the Mutiny runtime at startup. deploy names the step, then deploy_0 takes a scheduled
 * executor, the shutdown context and a thread context handler from the shared StartupContext and
 * passes all three to one new MutinyInfrastructure. Because the three objects are looked up by
 * key, this task depends on whatever stored them earlier in the same context.
 */
package io.quarkus.runner.recorded;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

    public MutinyProcessor$runtimeInit866247078() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        // The step name is set first, and deploy_0 then receives the empty array built by
        // $quarkus$createArray.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        final io.quarkus.mutiny.runtime.MutinyInfrastructure mi = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // The cast fails at runtime if the object stored under proxykey73 is not a
        // ScheduledExecutorService.
        java.util.concurrent.ScheduledExecutorService executorService = (java.util.concurrent.ScheduledExecutorService) context
                .getValue("proxykey73");
        io.quarkus.runtime.ShutdownContext shutdown = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        org.jboss.threads.ContextHandler executionContextHandler = (org.jboss.threads.ContextHandler) context
                .getValue("proxykey45");
        mi.configureMutinyInfrastructure(executorService, shutdown, executionContextHandler);
    }

    /**
     * Empty, so deploy_0 gets no proxies and works from the context alone.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
