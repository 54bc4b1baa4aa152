/*
 * Reads the request, realm context and security context of an intercepted createPrincipalRole call
 * by position. It passes them to createPrincipalRole$$superforward on the
 * PolarisPrincipalRolesApi_Subclass target and returns the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/**
 * Interceptor bridge that forwards the invocation parameters to the un-intercepted method.
 */
public class PolarisPrincipalRolesApiSubclassFunctionClosure2 implements BiFunction
{
   public Object apply(Object target, Object invocation)
   {
      // The index order is fixed by the forwarded signature. An array shorter than three throws
      // ArrayIndexOutOfBoundsException.
      Object[] parameters = ((InvocationContext)invocation).getParameters();
      CreatePrincipalRoleRequest request = (CreatePrincipalRoleRequest)parameters[0];
      RealmContext realmContext = (RealmContext)parameters[1];
      SecurityContext securityContext = (SecurityContext)parameters[2];
      return ((PolarisPrincipalRolesApi_Subclass)target).createPrincipalRole$$superforward(request, realmContext, securityContext);
   }
}
