/*
 * Subclasses TaskFileIOSupplier so it can be injected wherever one is expected, and forwards apply
 * and toString to the application-scoped instance held by the container's context.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;

public class TaskFileIOSupplier_ClientProxy
    extends org.apache.polaris.service.task.TaskFileIOSupplier
    implements ClientProxy {

  private final InjectableContext context;
  private final InjectableBean bean;

  public TaskFileIOSupplier_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Uses the first context for the bean's scope. A null bean fails here, so a finished proxy
    // always has one.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Looked up on each call, so every apply reaches the current contextual instance.
   */
  private org.apache.polaris.service.task.TaskFileIOSupplier arc$delegate() {
    InjectableBean bean = this.bean;
    return (org.apache.polaris.service.task.TaskFileIOSupplier)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  /**
   * bean is null only while the superclass constructor runs. A call made then uses the inherited
   * apply on the proxy itself.
   */
  public FileIO apply(TaskEntity task, TableIdentifier identifier, CallContext callContext) {
    return this.bean != null ?
        this.arc$delegate().apply(task, identifier, callContext) :
        super.apply(task, identifier, callContext);
  }

  public String toString() {
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }
}
