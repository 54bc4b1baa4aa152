/*
 * Forwards a principal name and the realm and security contexts, taken from args 0 to 2, to
 * getPrincipal on the PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#getPrincipal} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      String principalName = (String)args[0];
      RealmContext realmContext = (RealmContext)args[1];
      SecurityContext securityContext = (SecurityContext)args[2];
      // The result is returned as an Object without inspection.
      return api.getPrincipal(principalName, realmContext, securityContext);
   }
}
