/*
 * Forwards only the realm and security contexts, found at indices 0 and 1, to
 * listPrincipalRoles$$superforward on the PolarisPrincipalRolesApi_Subclass target.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

/**
 * Interceptor bridge that forwards the invocation parameters to the un-intercepted method.
 */
public class PolarisPrincipalRolesApiSubclassFunctionClosure7 implements BiFunction
{
   public Object apply(Object target, Object invocation)
   {
      // Entries beyond index 1 are not read. An array with fewer than two entries throws
      // ArrayIndexOutOfBoundsException.
      Object[] parameters = ((InvocationContext)invocation).getParameters();
      RealmContext realmContext = (RealmContext)parameters[0];
      SecurityContext securityContext = (SecurityContext)parameters[1];
      return ((PolarisPrincipalRolesApi_Subclass)target).listPrincipalRoles$$superforward(realmContext, securityContext);
   }
}
