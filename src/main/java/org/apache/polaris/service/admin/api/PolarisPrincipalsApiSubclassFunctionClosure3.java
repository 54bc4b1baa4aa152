/*
 * Wraps an intercepted deletePrincipal call as a BiFunction: apply unpacks the principal name,
 * realm context and security context from the interception context and calls
 * deletePrincipal$$superforward on the target.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

// Forwards the intercepted call to the original deletePrincipal implementation.
public class PolarisPrincipalsApiSubclassFunctionClosure3 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // The array needs at least three entries in this order; the String cast lets null through
        // but throws ClassCastException for any other type.
        Object principalName = parameters[0];
        Object realmContext = parameters[1];
        Object securityContext = parameters[2];
        return ((PolarisPrincipalsApi_Subclass)target).deletePrincipal$$superforward((String)principalName, (RealmContext)realmContext, (SecurityContext)securityContext);
    }
}
