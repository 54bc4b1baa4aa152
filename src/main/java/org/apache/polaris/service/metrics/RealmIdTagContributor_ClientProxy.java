/*
 * Stands in for the application-scoped RealmIdTagContributor. At construction it looks up its bean
 * by identifier, along with the first context registered for that bean's scope. contribute and
 * toString then forward to whatever instance that context currently holds for the bean.
 */
package org.apache.polaris.service.metrics;

import io.micrometer.core.instrument.Tags;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor;

public class RealmIdTagContributor_ClientProxy extends RealmIdTagContributor implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public RealmIdTagContributor_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // Takes element 0 of the contexts list; an empty list would make List.get throw here.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private RealmIdTagContributor delegate() {
      InjectableContext ctx = this.context;
      InjectableBean bean = this.bean;
      return (RealmIdTagContributor)ClientProxies.getApplicationScopedDelegate(ctx, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public Tags contribute(HttpServerMetricsTagsContributor.Context tagsContext) {
      // bean is null only for calls that run before this constructor assigns it, such as calls
      // from the superclass constructor. Those calls run the superclass logic on the proxy itself.
      return this.bean != null ? this.delegate().contribute(tagsContext) : super.contribute(tagsContext);
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }
}
