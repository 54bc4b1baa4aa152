/*
 * Startup task that creates the main runtime executor. It binds the quarkus.thread-pool
 * configuration into ExecutorRecorder, then calls setupRunTime with the shared ShutdownContext,
 * the NORMAL launch mode, and a thread factory and context handler stored by earlier tasks. The
 * executor is published under proxykey73, where the context-propagation and synthetic-bean tasks
 * read it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
    Object obj = config.getConfigMapping(
        ThreadPoolConfig.class,
        "quarkus.thread-pool");
    RuntimeValue<?> value = new RuntimeValue<>(obj);
    ExecutorRecorder recorder = new ExecutorRecorder((RuntimeValue) value);
    Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
    // The mode is fixed by name, and valueOf throws IllegalArgumentException if the name does not
    // match a LaunchMode constant.
    LaunchMode mode = LaunchMode.valueOf("NORMAL");
    Object threadFactory = context.getValue("proxykey27");
    Object contextHandler = context.getValue("proxykey45");
    // The context entries are cast to ThreadFactory and ContextHandler only at this call, so an
    // entry of another type fails here with ClassCastException.
    Object executor = recorder.setupRunTime((ShutdownContext) shutdownContext, mode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler);
    context.putValue("proxykey73", executor);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
