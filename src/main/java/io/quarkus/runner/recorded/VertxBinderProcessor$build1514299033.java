/*
 * Startup task that asks VertxMeterBinderRecorder for Vert.x metrics options and stores the result
 * in the StartupContext under proxykey12.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("VertxBinderProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    VertxMeterBinderRecorder recorder = new VertxMeterBinderRecorder();
    Object metricsOptions = recorder.setVertxMetricsOptions();
    // This task reads nothing from the context, so it needs no values from earlier tasks.
    context.putValue("proxykey12", metricsOptions);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
