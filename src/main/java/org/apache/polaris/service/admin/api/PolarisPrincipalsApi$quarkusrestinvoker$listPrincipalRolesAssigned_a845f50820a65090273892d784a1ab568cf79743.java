/*
 * Forwards a principal name and the realm and security contexts, taken from args 0 to 2, to
 * listPrincipalRolesAssigned on the PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#listPrincipalRolesAssigned} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      // An args array with fewer than three entries throws ArrayIndexOutOfBoundsException.
      String principalName = (String)args[0];
      RealmContext realmContext = (RealmContext)args[1];
      SecurityContext securityContext = (SecurityContext)args[2];
      return api.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
   }
}
