/*
 * Stands in for EclipseLinkProductionReadinessChecks: each call looks up the application-scoped
 * instance for its bean and forwards to it. While bean is still null, as happens during the
 * superclass constructor, calls run the superclass code on the proxy itself.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

/**
 * Identifier: yqJOu46iH5WQPcGwSoddUx9UfO8
 *
 */
public class EclipseLinkProductionReadinessChecks_ClientProxy extends EclipseLinkProductionReadinessChecks implements ClientProxy {
   private final InjectableBean bean;

   private final InjectableContext context;

   /**
    * Needs a running container; the context is the first one registered for the bean's scope.
    */
   public EclipseLinkProductionReadinessChecks_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
   }

   /**
    * The lookup is repeated on every call, so nothing is cached in the proxy.
    */
   private EclipseLinkProductionReadinessChecks arc$delegate() {
      InjectableBean bean = this.bean;
      return (EclipseLinkProductionReadinessChecks) ClientProxies.getApplicationScopedDelegate(context, bean);
   }

   public Object arc_contextualInstance() {
      return arc$delegate();
   }

   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public ProductionReadinessCheck checkEclipseLink(MetaStoreManagerFactory metaStoreManagerFactory, EclipseLinkConfiguration eclipseLinkConfiguration) {
      if (bean != null) {
          // The readiness check runs on the shared contextual instance with the caller's factory
          // and configuration.
          return arc$delegate().checkEclipseLink(metaStoreManagerFactory, eclipseLinkConfiguration);
      }
      return super.checkEclipseLink(metaStoreManagerFactory, eclipseLinkConfiguration);
   }

   @Override
   public String toString() {
      // Forwarding makes the proxy print as its underlying instance.
      if (bean != null) {
          return arc$delegate().toString();
      }
      return super.toString();
   }

}
