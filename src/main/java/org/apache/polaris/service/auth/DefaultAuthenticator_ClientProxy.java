/*
 * Subclasses DefaultAuthenticator so it can be injected in its place, and forwards authenticate
 * and toString to the authenticator held in the current request context. It falls back to the
 * inherited code only while bean is still null, as during superclass construction.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.auth.PolarisPrincipal;

public class DefaultAuthenticator_ClientProxy extends DefaultAuthenticator implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   private DefaultAuthenticator delegate() {
      InjectableBean bean = this.bean;
      return (DefaultAuthenticator)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public PolarisPrincipal authenticate(PolarisCredential credential) {
      // The credential goes unchanged to the current request's authenticator, whose principal is
      // returned.
      return this.bean != null ? this.delegate().authenticate(credential) : super.authenticate(credential);
   }

   public DefaultAuthenticator_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // Uses the first context registered for the bean's request scope.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }
}
