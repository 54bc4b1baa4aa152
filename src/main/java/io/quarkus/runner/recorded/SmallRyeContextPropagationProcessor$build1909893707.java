/*
 * Startup task that wires context propagation into the runtime executor that the thread-pool task
 * stored under proxykey73. It first configures the recorder with that executor and the shared
 * ShutdownContext. It then builds a managed executor from the same entry and publishes it under
 * proxykey79, where the synthetic-bean runtime task reads it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
    Object executor = context.getValue("proxykey73");
    Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
    recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
    // This runs after configureRuntime, so the managed executor is created only once runtime
    // propagation has been configured.
    Object managedExecutor = recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey73"));
    context.putValue("proxykey79", managedExecutor);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
