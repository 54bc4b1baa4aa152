/*
 * Forwards RealmConfig lookups to the realmConfig bean instance that is current in its scope's
 * context, looked up again on every call. The constructor binds the bean by identifier and keeps
 * the first context for its scope. The four getConfig overloads and toString each call
 * arc$delegate and return its result unchanged, including any null the delegate returns.
 */
package org.apache.polaris.core.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.entity.CatalogEntity;

public class ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy implements ClientProxy, RealmConfig {
   private final InjectableBean bean;
   private final InjectableContext context;

   public ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy(String string) {
      ArcContainer arcContainer = Arc.container();
      this.bean = (InjectableBean)arcContainer.bean(string);
      this.context = (InjectableContext)arcContainer.getContexts(this.bean.getScope()).get(0);
   }

   private RealmConfig arc$delegate() {
      InjectableBean injectableBean = this.bean;
      // The instance is not stored in a field, so a config read always comes from the instance
      // active at that moment. The cast throws ClassCastException if that instance is not a
      // RealmConfig.
      return (RealmConfig)ClientProxies.getSingleContextDelegate(this.context, injectableBean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public <T> T getConfig(String string, T object) {
      return this.arc$delegate().getConfig(string, object);
   }

   /**
    * The catalog entity is passed straight through. The proxy does no lookup of its own, so any
    * handling specific to a catalog happens entirely in the delegate.
    */
   public <T> T getConfig(PolarisConfiguration<T> polarisConfiguration, CatalogEntity catalogEntity) {
      return this.arc$delegate().getConfig(polarisConfiguration, catalogEntity);
   }

   public String toString() {
      return this.arc$delegate().toString();
   }

   public <T> T getConfig(PolarisConfiguration<T> polarisConfiguration) {
      return this.arc$delegate().getConfig(polarisConfiguration);
   }

   public <T> T getConfig(String string) {
      return this.arc$delegate().getConfig(string);
   }
}
