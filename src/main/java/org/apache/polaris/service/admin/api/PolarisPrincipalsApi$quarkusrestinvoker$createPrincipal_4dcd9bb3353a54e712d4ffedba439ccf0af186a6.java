/*
 * Passes a CreatePrincipalRequest and the realm and security contexts, read from args 0 to 2, to
 * createPrincipal on the PolarisPrincipalsApi resource, then returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#createPrincipal} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      // The resource must be a PolarisPrincipalsApi, or the cast throws ClassCastException before
      // any argument is read.
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      CreatePrincipalRequest request = (CreatePrincipalRequest)args[0];
      RealmContext realmContext = (RealmContext)args[1];
      SecurityContext securityContext = (SecurityContext)args[2];
      return api.createPrincipal(request, realmContext, securityContext);
   }
}
