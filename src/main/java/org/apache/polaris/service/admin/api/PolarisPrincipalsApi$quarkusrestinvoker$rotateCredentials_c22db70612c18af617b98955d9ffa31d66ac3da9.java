/*
 * Forwards a principal name and the realm and security contexts, taken from args 0 to 2, to
 * rotateCredentials on the PolarisPrincipalsApi resource and returns its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Endpoint invoker that calls {@link PolarisPrincipalsApi#rotateCredentials} with the request arguments.
 */
public class PolarisPrincipalsApi$quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      // The resource is cast before args are read, so a wrong resource type fails first.
      PolarisPrincipalsApi api = (PolarisPrincipalsApi)resource;
      String principalName = (String)args[0];
      RealmContext realmContext = (RealmContext)args[1];
      SecurityContext securityContext = (SecurityContext)args[2];
      return api.rotateCredentials(principalName, realmContext, securityContext);
   }
}
