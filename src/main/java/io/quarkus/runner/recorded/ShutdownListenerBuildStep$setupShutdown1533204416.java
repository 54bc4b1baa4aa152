/*
 * Startup task that binds the quarkus.shutdown configuration into a ShutdownRecorder and hands
 * that recorder a list of shutdown listeners. deploy records the current step name on the shared
 * StartupContext, then runs deploy_0. The listener list starts with a new
 * ShutdownReadinessListener, followed by two objects that earlier tasks stored in the context
 * under fixed keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
    // The argument array is always empty, because $quarkus$createArray returns a zero-length
    // array, and deploy_0 never reads it.
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    // The mapping is read from the current configuration, which is then wrapped in a RuntimeValue
    // because the recorder's constructor takes one.
    SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
    Object obj = config.getConfigMapping(
        ShutdownConfig.class,
        "quarkus.shutdown");
    RuntimeValue<?> value = new RuntimeValue<>(obj);
    ShutdownRecorder recorder = new ShutdownRecorder((RuntimeValue) value);
    // A capacity of 3 matches the three listeners added below.
    ArrayList list = new ArrayList<>(3);
    ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
    ((Collection)list).add(readinessListener);
    // The two context entries are added after the readiness listener, so the order is the
    // readiness listener, then the proxykey130 entry, then the proxykey590 entry.
    Object listener1 = context.getValue("proxykey130");
    ((Collection)list).add(listener1);
    Object listener2 = context.getValue("proxykey590");
    ((Collection)list).add(listener2);
    recorder.setListeners((List) list, false);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
