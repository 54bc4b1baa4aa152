/*
 * Endpoint invoker that receives a resource instance and a positional argument array, casts the
 * warehouse, realm context and security context, and calls getConfig on the resource. An array
 * built in any other order fails with ClassCastException.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IcebergRestConfigurationApi$quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e implements EndpointInvoker {
   public Object invoke(Object resource, Object[] args) {
      Object warehouse = args[0];
      Object realmContext = args[1];
      Object securityContext = args[2];
      return ((IcebergRestConfigurationApi)resource).getConfig((String)warehouse, (RealmContext)realmContext, (SecurityContext)securityContext);
   }
}
