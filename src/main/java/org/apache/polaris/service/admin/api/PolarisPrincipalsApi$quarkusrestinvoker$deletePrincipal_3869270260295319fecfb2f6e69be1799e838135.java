/*
 * Forwards a principal name and the realm and security contexts, taken from args 0 to 2, to
 * deletePrincipal on the PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#deletePrincipal} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      // Null arguments pass through the casts unchanged and reach deletePrincipal as null.
      String principalName = (String)args[0];
      RealmContext realmContext = (RealmContext)args[1];
      SecurityContext securityContext = (SecurityContext)args[2];
      return api.deletePrincipal(principalName, realmContext, securityContext);
   }
}
