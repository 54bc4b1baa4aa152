/*
 * Forwards a principal name, an UpdatePrincipalRequest and the realm and security contexts, taken
 * from args 0 to 3, to updatePrincipal on the PolarisPrincipalsApi resource and returns its
 * result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#updatePrincipal} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      String principalName = (String)args[0];
      // The request sits at index 1, between the name and the contexts. Any other non-null type
      // there throws ClassCastException.
      UpdatePrincipalRequest request = (UpdatePrincipalRequest)args[1];
      RealmContext realmContext = (RealmContext)args[2];
      SecurityContext securityContext = (SecurityContext)args[3];
      return api.updatePrincipal(principalName, request, realmContext, securityContext);
   }
}
