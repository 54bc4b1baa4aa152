/*
 * Wraps an intercepted createPrincipal call as a BiFunction: apply reads three arguments from the
 * interception context, casts them to their declared types and calls createPrincipal$$superforward
 * on the target.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;

// Forwards the intercepted call to the original createPrincipal implementation.
public class PolarisPrincipalsApiSubclassFunctionClosure2 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // There is no principal name in this call, so the request sits at index 0 and the realm
        // and security contexts move to 1 and 2.
        Object request = parameters[0];
        Object realmContext = parameters[1];
        Object securityContext = parameters[2];
        return ((PolarisPrincipalsApi_Subclass)target).createPrincipal$$superforward((CreatePrincipalRequest)request, (RealmContext)realmContext, (SecurityContext)securityContext);
    }
}
