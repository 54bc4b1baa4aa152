/*
 * Pulls seven values from an InvocationContext's parameter array, casts them to the
 * listPolicies$$superforward parameter types and calls that method on origin.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogPolicyApiSubclassFunctionClosure6 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object prefix = parameters[0];
        Object namespace = parameters[1];
        Object pageToken = parameters[2];
        Object pageSize = parameters[3];
        Object policyType = parameters[4];
        Object realmContext = parameters[5];
        Object securityContext = parameters[6];

        // namespace is slot one and pageToken is slot two, the reverse of the applicable-policies
        // closure. pageSize is passed as a boxed Integer, so a null survives the cast.
        return ((PolarisCatalogPolicyApi_Subclass) origin).listPolicies$$superforward((String) prefix, (String) namespace, (String) pageToken, (Integer) pageSize, (String) policyType, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
