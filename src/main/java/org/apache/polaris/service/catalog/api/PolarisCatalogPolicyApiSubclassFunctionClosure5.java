/*
 * Forwards the eight values held by an InvocationContext to getApplicablePolicies$$superforward on
 * origin, casting each to its parameter type and returning the result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogPolicyApiSubclassFunctionClosure5 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object prefix = parameters[0];
        Object pageToken = parameters[1];
        Object pageSize = parameters[2];
        Object namespace = parameters[3];
        Object targetName = parameters[4];
        Object policyType = parameters[5];
        Object realmContext = parameters[6];
        Object securityContext = parameters[7];

        // Here pageToken comes before pageSize and namespace comes fourth, unlike the list
        // closure, so each closure's slot map belongs to its own method only. pageSize stays boxed
        // and may be null.
        return ((PolarisCatalogPolicyApi_Subclass) origin).getApplicablePolicies$$superforward((String) prefix, (String) pageToken, (Integer) pageSize, (String) namespace, (String) targetName, (String) policyType, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
