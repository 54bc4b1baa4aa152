/*
 * Calls assignPrincipalRole on the PolarisPrincipalsApi resource with four arguments taken by
 * position: principal name, GrantPrincipalRoleRequest, realm context and security context. It
 * returns whatever that call returns.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#assignPrincipalRole} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf implements EndpointInvoker
{
   /**
    * The order of args must match the method's parameters. A wrong non-null type at any index
    * throws ClassCastException before the call.
    */
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      String principalName = (String)args[0];
      GrantPrincipalRoleRequest request = (GrantPrincipalRoleRequest)args[1];
      RealmContext realmContext = (RealmContext)args[2];
      SecurityContext securityContext = (SecurityContext)args[3];
      return api.assignPrincipalRole(principalName, request, realmContext, securityContext);
   }
}
