/*
 * Final step of the getConfig interceptor chain. After every interceptor has proceeded, it reads
 * the current parameters from the InvocationContext, which interceptors may have replaced. It then
 * calls getConfig$$superforward, which runs the inherited getConfig without entering the chain
 * again.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class IcebergRestConfigurationApi_Subclass$$function$$1 implements BiFunction {
   public Object apply(Object target, Object invocation) {
      InvocationContext invocationContext = (InvocationContext)invocation;
      Object[] parameters = invocationContext.getParameters();
      Object warehouse = parameters[0];
      Object realmContext = parameters[1];
      Object securityContext = parameters[2];
      return ((IcebergRestConfigurationApi_Subclass)target).getConfig$$superforward((String)warehouse, (RealmContext)realmContext, (SecurityContext)securityContext);
   }
}
