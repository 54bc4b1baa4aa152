/*
 * Forwards a principal name, a principal role name and the realm and security contexts, taken from
 * args 0 to 3, to revokePrincipalRole on the PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#revokePrincipalRole} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      // Both names are Strings, so swapping args 0 and 1 fails no cast check yet hands
      // revokePrincipalRole the wrong values.
      String principalName = (String)args[0];
      String principalRoleName = (String)args[1];
      RealmContext realmContext = (RealmContext)args[2];
      SecurityContext securityContext = (SecurityContext)args[3];
      return api.revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext);
   }
}
