/*
 * Stands in for TaskExecutorImpl at injection points: it subclasses TaskExecutorImpl and forwards
 * each overridden method to the application-scoped instance looked up through the ArC container.
 * Each forwarding method checks bean first. bean is null only while the superclass constructor is
 * still running, because the subclass fields are set afterwards. A call made then runs the proxy's
 * own inherited code.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.CallContext;

public class TaskExecutorImpl_ClientProxy
    extends org.apache.polaris.service.task.TaskExecutorImpl
    implements ClientProxy {

  private final InjectableContext context;
  private final InjectableBean bean;

  public TaskExecutorImpl_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope. If container.bean returns null,
    // getScope throws NullPointerException here, so a finished proxy always has a bean.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Looks the instance up on every call rather than caching it, so callers always reach whatever
   * instance the application context currently holds.
   */
  private org.apache.polaris.service.task.TaskExecutorImpl arc$delegate() {
    InjectableBean bean = this.bean;
    return (org.apache.polaris.service.task.TaskExecutorImpl)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public void init() {
    if (this.bean != null) {
      this.arc$delegate().init();
    } else {
      super.init();
    }
  }

  public void handleTask(long taskEntityId, CallContext callContext, int attempt) {
    if (this.bean != null) {
      this.arc$delegate().handleTask(taskEntityId, callContext, attempt);
    } else {
      super.handleTask(taskEntityId, callContext, attempt);
    }
  }

  public void addTaskHandlerContext(long taskEntityId, CallContext callContext) {
    if (this.bean != null) {
      this.arc$delegate().addTaskHandlerContext(taskEntityId, callContext);
    } else {
      super.addTaskHandlerContext(taskEntityId, callContext);
    }
  }

  public void addTaskHandler(TaskHandler handler) {
    if (this.bean != null) {
      this.arc$delegate().addTaskHandler(handler);
    } else {
      super.addTaskHandler(handler);
    }
  }

  public String toString() {
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }

  /**
   * Like the other forwarding methods, this one passes taskEntityId, callContext and attempt
   * through unchanged to the contextual instance.
   */
  public void handleTaskWithTracing(long taskEntityId, CallContext callContext, int attempt) {
    if (this.bean != null) {
      this.arc$delegate().handleTaskWithTracing(taskEntityId, callContext, attempt);
    } else {
      super.handleTaskWithTracing(taskEntityId, callContext, attempt);
    }
  }
}
