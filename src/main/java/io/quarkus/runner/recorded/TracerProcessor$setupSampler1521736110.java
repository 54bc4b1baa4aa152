/*
 * Startup task that gives the OpenTelemetry TracerRecorder, through setupSampler, a fixed list of
 * health and metrics paths and an empty list of static resources. Apart from the step name,
 * nothing is read from or written to the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TracerProcessor$setupSampler1521736110
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("TracerProcessor.setupSampler");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    TracerRecorder recorder = new TracerRecorder();
    ArrayList list = new ArrayList<>(8);
    // This list gets no entries, yet setupSampler still receives it as its second list.
    ArrayList staticResources = new ArrayList<>();
    ((Collection) list).add("/q/health/started");
    ((Collection) list).add("/q/health/live");
    ((Collection) list).add("/q/health/group/*");
    ((Collection) list).add("/q/metrics");
    ((Collection) list).add("/q/health");
    ((Collection) list).add("/q/health/ready");
    ((Collection) list).add("/q/health/group");
    ((Collection) list).add("/q/health/well");
    recorder.setupSampler((List) list, (List) staticResources);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
