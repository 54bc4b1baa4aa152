/*
 * Proxies the realm-context bean. The constructor resolves the bean by identifier and keeps the
 * first context of its scope, and getRealmIdentifier and toString each fetch the current instance
 * through arc$delegate before calling it. Nothing is cached, so the identifier returned comes from
 * the instance active in that context at call time.
 */
package org.apache.polaris.core.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy implements ClientProxy, RealmContext {
   private final InjectableBean bean;
   private final InjectableContext context;

   public ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy(String string) {
      ArcContainer arcContainer = Arc.container();
      this.bean = (InjectableBean)arcContainer.bean(string);
      this.context = (InjectableContext)arcContainer.getContexts(this.bean.getScope()).get(0);
   }

   private RealmContext arc$delegate() {
      InjectableBean injectableBean = this.bean;
      return (RealmContext)ClientProxies.getSingleContextDelegate(this.context, injectableBean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      return this.arc$delegate().toString();
   }

   /**
    * Returns the delegate's string unchanged. The proxy neither checks nor alters it.
    */
   public String getRealmIdentifier() {
      return this.arc$delegate().getRealmIdentifier();
   }
}
