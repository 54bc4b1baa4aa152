/*
 * Endpoint invoker for the token request. It takes the resource and a twelve-slot argument array,
 * casts the ten request values (seven Strings and three TokenType values) plus the realm and
 * security contexts, and calls getToken on the resource.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IcebergRestOAuth2Api$quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f implements EndpointInvoker {
   public Object invoke(Object resource, Object[] args) {
      Object arg0 = args[0];
      Object arg1 = args[1];
      Object arg2 = args[2];
      Object arg3 = args[3];
      Object arg4 = args[4];
      Object arg5 = args[5];
      Object arg6 = args[6];
      Object arg7 = args[7];
      Object arg8 = args[8];
      Object arg9 = args[9];
      Object realmContext = args[10];
      Object securityContext = args[11];
      // Positions are fixed: TokenType is expected at slots 5, 7 and 9, with Strings in the other
      // first ten slots. Any other layout fails with ClassCastException, while null values pass
      // the casts.
      return ((IcebergRestOAuth2Api)resource).getToken((String)arg0, (String)arg1, (String)arg2, (String)arg3, (String)arg4, (TokenType)arg5, (String)arg6, (TokenType)arg7, (String)arg8, (TokenType)arg9, (RealmContext)realmContext, (SecurityContext)securityContext);
   }
}
