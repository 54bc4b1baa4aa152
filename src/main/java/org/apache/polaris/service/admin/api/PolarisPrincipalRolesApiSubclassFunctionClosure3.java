/*
 * Reads a role name, realm context and security context from an intercepted deletePrincipalRole
 * call. It passes them, in that order, to deletePrincipalRole$$superforward on the
 * PolarisPrincipalRolesApi_Subclass target.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

/**
 * Interceptor bridge that forwards the invocation parameters to the un-intercepted method.
 */
public class PolarisPrincipalRolesApiSubclassFunctionClosure3 implements BiFunction
{
   /**
    * The target must be a PolarisPrincipalRolesApi_Subclass and the invocation an
    * InvocationContext, or the casts throw ClassCastException.
    */
   public Object apply(Object target, Object invocation)
   {
      Object[] parameters = ((InvocationContext)invocation).getParameters();
      String principalRoleName = (String)parameters[0];
      RealmContext realmContext = (RealmContext)parameters[1];
      SecurityContext securityContext = (SecurityContext)parameters[2];
      return ((PolarisPrincipalRolesApi_Subclass)target).deletePrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
   }
}
