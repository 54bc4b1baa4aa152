/*
 * Casts the five InvocationContext parameters to three strings and the two context types, then
 * calls loadPolicy$$superforward on origin and returns its result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogPolicyApiSubclassFunctionClosure7 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object prefix = parameters[0];
        Object namespace = parameters[1];
        Object policyName = parameters[2];
        Object realmContext = parameters[3];
        Object securityContext = parameters[4];

        // An array shorter than five slots throws ArrayIndexOutOfBoundsException before the call
        // is attempted.
        return ((PolarisCatalogPolicyApi_Subclass) origin).loadPolicy$$superforward((String) prefix, (String) namespace, (String) policyName, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
