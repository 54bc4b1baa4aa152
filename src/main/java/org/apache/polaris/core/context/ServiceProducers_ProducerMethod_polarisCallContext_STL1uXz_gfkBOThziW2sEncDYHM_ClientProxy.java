/*
 * Presents the call-context bean as a CallContext whose methods reach whatever instance the bean's
 * scope context holds at the moment of each call. Construction resolves the bean and the first
 * context of its scope once. After that, every accessor goes through arc$delegate, so separate
 * calls such as getRealmContext and then getRealmConfig each fetch the instance again.
 */
package org.apache.polaris.core.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.config.RealmConfig;

public class ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy implements ClientProxy, CallContext {
   private final InjectableBean bean;
   private final InjectableContext context;

   public ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_ClientProxy(String string) {
      ArcContainer arcContainer = Arc.container();
      this.bean = (InjectableBean)arcContainer.bean(string);
      this.context = (InjectableContext)arcContainer.getContexts(this.bean.getScope()).get(0);
   }

   private CallContext arc$delegate() {
      InjectableBean injectableBean = this.bean;
      return (CallContext)ClientProxies.getSingleContextDelegate(this.context, injectableBean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public RealmConfig getRealmConfig() {
      return this.arc$delegate().getRealmConfig();
   }

   /**
    * Returns the delegate's copy itself, not a proxy. The returned object does not go through
    * arc$delegate on later calls, so it does not follow later changes to the context's instance.
    */
   public CallContext copy() {
      return this.arc$delegate().copy();
   }

   public String toString() {
      return this.arc$delegate().toString();
   }

   public RealmContext getRealmContext() {
      return this.arc$delegate().getRealmContext();
   }

   public PolarisCallContext getPolarisCallContext() {
      return this.arc$delegate().getPolarisCallContext();
   }
}
