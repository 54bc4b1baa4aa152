/*
 * Static-init startup task that gives SmallRye context propagation its context providers and
 * manager extensions. Three providers, for OpenTelemetry, ArC and JTA, and one Mutiny extension
 * are created fresh, and each group goes into its own list. Apart from the step name, nothing is
 * read from or written to the StartupContext, so this task needs no values from earlier tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.opentelemetry.runtime.propagation.OpenTelemetryMpContextPropagationProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic677493008
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
    // List order is OpenTelemetry, ArC, then JTA, and the capacity of 3 matches the number of
    // providers added.
    ArrayList list = new ArrayList<>(3);
    OpenTelemetryMpContextPropagationProvider openTelemetryProvider = new OpenTelemetryMpContextPropagationProvider();
    ((Collection) list).add(openTelemetryProvider);
    ArcContextProvider arcProvider = new ArcContextProvider();
    ((Collection) list).add(arcProvider);
    JtaContextProvider jtaProvider = new JtaContextProvider();
    ((Collection) list).add(jtaProvider);
    // Extensions are kept in a list separate from the providers because configureStaticInit takes
    // them as its second argument.
    ArrayList extensions = new ArrayList<>(1);
    MutinyContextManagerExtension mutinyExtension = new MutinyContextManagerExtension();
    ((Collection) extensions).add(mutinyExtension);
    // Both lists are passed as a raw List, so their element types are not checked at this call.
    recorder.configureStaticInit((List) list, (List) extensions);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
