/*
 * Stands in for the produced `Principal`. On each call it fetches the current instance from the
 * bean's context through `getSingleContextDelegate` and forwards the call to it. The constructor
 * looks up the bean by identifier and takes the first context registered for its scope, so the
 * container must already hold that bean. Because `toString`, `hashCode` and `equals` are forwarded
 * too, a proxy compares and prints as its current target does.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.security.Principal;

import javax.security.auth.Subject;

public class SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy implements ClientProxy, Principal {
   private final InjectableContext context;
   private final InjectableBean bean;

   /**
    * No instance is cached here; every method call looks the delegate up again.
    */
   private Principal arc$delegate() {
      InjectableBean targetBean = this.bean;
      return (Principal)ClientProxies.getSingleContextDelegate(this.context, targetBean);
   }

   public SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      InjectableBean targetBean = container.bean(identifier);
      this.bean = targetBean;
      this.context = (InjectableContext)container.getContexts(targetBean.getScope()).get(0);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String getName() {
      return this.arc$delegate().getName();
   }

   public String toString() {
      return this.arc$delegate().toString();
   }

   public int hashCode() {
      return this.arc$delegate().hashCode();
   }

   public boolean equals(Object other) {
      return this.arc$delegate().equals(other);
   }

   public boolean implies(Subject subject) {
      return this.arc$delegate().implies(subject);
   }
}
