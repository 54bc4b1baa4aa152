/*
 * Wraps an intercepted updatePrincipal call as a BiFunction: apply unpacks four arguments by
 * position, casts them to their declared types and calls updatePrincipal$$superforward on the
 * target, returning its result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;

// Forwards the intercepted call to the original updatePrincipal implementation.
public class PolarisPrincipalsApiSubclassFunctionClosure9 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        Object principalName = parameters[0];
        // The update request sits at index 1, between the name and the contexts; an object of any
        // other type there fails the UpdatePrincipalRequest cast.
        Object request = parameters[1];
        Object realmContext = parameters[2];
        Object securityContext = parameters[3];
        return ((PolarisPrincipalsApi_Subclass)target).updatePrincipal$$superforward((String)principalName, (UpdatePrincipalRequest)request, (RealmContext)realmContext, (SecurityContext)securityContext);
    }
}
