/*
 * Forwards only the realm and security contexts, args 0 and 1, to listPrincipals on the
 * PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#listPrincipals} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      // Entries beyond index 1 are never read.
      RealmContext realmContext = (RealmContext)args[0];
      SecurityContext securityContext = (SecurityContext)args[1];
      return api.listPrincipals(realmContext, securityContext);
   }
}
