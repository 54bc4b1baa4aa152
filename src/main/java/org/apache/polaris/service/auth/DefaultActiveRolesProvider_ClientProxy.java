/*
 * Stands in for DefaultActiveRolesProvider wherever it is injected. It subclasses the provider
 * and, in each overridden method, looks up the instance held by the current request context and
 * forwards the call there. The bean and its context are resolved once, by identifier, in the
 * constructor. While bean is still null, as during the superclass constructor that runs before
 * these fields are assigned, calls fall through to the inherited code on the proxy itself.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Set;

import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;

public class DefaultActiveRolesProvider_ClientProxy extends DefaultActiveRolesProvider implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   private DefaultActiveRolesProvider delegate() {
      InjectableBean bean = this.bean;
      // The lookup runs on every call, so each request reaches its own instance.
      return (DefaultActiveRolesProvider)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public Set<String> getActiveRoles(PolarisPrincipal principal) {
      return this.bean != null ? this.delegate().getActiveRoles(principal) : super.getActiveRoles(principal);
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public List<PrincipalRoleEntity> loadActivePrincipalRoles(Set<String> requestedRoles, PolarisEntity principal, PolarisMetaStoreManager metaStoreManager) {
      return this.bean != null ? this.delegate().loadActivePrincipalRoles(requestedRoles, principal, metaStoreManager) : super.loadActivePrincipalRoles(requestedRoles, principal, metaStoreManager);
   }

   public DefaultActiveRolesProvider_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // Takes the first context registered for the bean's scope, which is the request scope.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }
}
