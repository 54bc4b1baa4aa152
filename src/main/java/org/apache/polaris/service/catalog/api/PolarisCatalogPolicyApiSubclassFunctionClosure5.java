package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogPolicyApiSubclassFunctionClosure5 implements BiFunction {

    public Object apply(Object origin, Object invokeContext) {
        Object[] parameters = ((InvocationContext) invokeContext).getParameters();
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object fourthArg = parameters[3];
        Object fifthArg = parameters[4];
        Object sixthArg = parameters[5];
        Object realmContext = parameters[6];
        Object securityContext = parameters[7];

        return ((PolarisCatalogPolicyApi_Subclass) origin).getApplicablePolicies$$superforward((String) firstArg, (String) secondArg, (Integer) thirdArg, (String) fourthArg, (String) fifthArg, (String) sixthArg, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
