/*
 * Takes the parameter array from an InvocationContext, casts its six values to the
 * dropPolicy$$superforward types and calls that method on origin, returning the result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogPolicyApiSubclassFunctionClosure4 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object prefix = parameters[0];
        Object namespace = parameters[1];
        Object policyName = parameters[2];
        Object detachAll = parameters[3];
        Object realmContext = parameters[4];
        Object securityContext = parameters[5];

        // detachAll is cast to Boolean, so a null value is forwarded as null instead of failing
        // here.
        return ((PolarisCatalogPolicyApi_Subclass) origin).dropPolicy$$superforward((String) prefix, (String) namespace, (String) policyName, (Boolean) detachAll, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
