/*
 * Wraps an intercepted revokePrincipalRole call as a BiFunction: apply unpacks four arguments by
 * position, casts them and calls revokePrincipalRole$$superforward on the target, returning its
 * result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

// Forwards the intercepted call to the original revokePrincipalRole implementation.
public class PolarisPrincipalsApiSubclassFunctionClosure7 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        Object principalName = parameters[0];
        // Two String arguments come first, the principal name and then the role name; if they were
        // swapped, both casts would still succeed, so no cast checks their order.
        Object principalRoleName = parameters[1];
        Object realmContext = parameters[2];
        Object securityContext = parameters[3];
        return ((PolarisPrincipalsApi_Subclass)target).revokePrincipalRole$$superforward((String)principalName, (String)principalRoleName, (RealmContext)realmContext, (SecurityContext)securityContext);
    }
}
