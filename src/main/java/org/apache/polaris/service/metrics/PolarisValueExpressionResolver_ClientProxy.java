/*
 * Stands in for the application-scoped resolver by subclassing it and forwarding calls. The
 * constructor resolves the bean and its scope's context from the container. On every call,
 * delegate() asks that context for the current instance, and the context creates it on first use.
 * The bean null checks cover calls made by the superclass constructor, which runs before bean is
 * assigned.
 */
package org.apache.polaris.service.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class PolarisValueExpressionResolver_ClientProxy extends PolarisValueExpressionResolver implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PolarisValueExpressionResolver_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanId);
      // The first context registered for the scope is used; the proxy keeps that context and the
      // bean for its whole life.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private PolarisValueExpressionResolver delegate() {
      return (PolarisValueExpressionResolver)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      // While bean is still null during superclass construction, these calls run the inherited
      // code instead of delegating.
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public String resolve(String value, Object target) {
      return this.bean != null ? this.delegate().resolve(value, target) : super.resolve(value, target);
   }
}
