/*
 * Wraps an intercepted listPrincipals call as a BiFunction: apply reads the realm and security
 * contexts from the interception context and calls listPrincipals$$superforward on the target.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

// Forwards the intercepted call to the original listPrincipals implementation.
public class PolarisPrincipalsApiSubclassFunctionClosure6 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // This call has no principal name, so the realm context is at index 0 and the security
        // context at 1.
        Object realmContext = parameters[0];
        Object securityContext = parameters[1];
        return ((PolarisPrincipalsApi_Subclass)target).listPrincipals$$superforward((RealmContext)realmContext, (SecurityContext)securityContext);
    }
}
