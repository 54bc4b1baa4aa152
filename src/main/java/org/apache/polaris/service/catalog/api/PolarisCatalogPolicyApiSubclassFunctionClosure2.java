/*
 * Reads five values from the InvocationContext's parameter array, casts them to the
 * createPolicy$$superforward parameter types and invokes that method on origin, returning its
 * result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreatePolicyRequest;

public class PolarisCatalogPolicyApiSubclassFunctionClosure2 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object prefix = parameters[0];
        Object namespace = parameters[1];
        Object request = parameters[2];
        Object realmContext = parameters[3];
        Object securityContext = parameters[4];

        // Slot two holds the CreatePolicyRequest. Origin must be a
        // PolarisCatalogPolicyApi_Subclass, or the cast throws ClassCastException before anything
        // is forwarded.
        return ((PolarisCatalogPolicyApi_Subclass) origin).createPolicy$$superforward((String) prefix, (String) namespace, (CreatePolicyRequest) request, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
