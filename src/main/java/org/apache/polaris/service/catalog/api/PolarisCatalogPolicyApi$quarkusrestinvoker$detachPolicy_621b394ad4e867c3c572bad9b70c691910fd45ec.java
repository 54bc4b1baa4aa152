/*
 * Dispatches a detachPolicy call by pulling six positional arguments from the parameters array,
 * casting each to its declared type and invoking the method on origin.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object request = parameters[3];
        Object realmContext = parameters[4];
        Object securityContext = parameters[5];

        // The three leading strings keep their array order. Swapping slots would pass values to
        // the wrong parameters without raising any error.
        return ((PolarisCatalogPolicyApi) origin).detachPolicy((String) firstArg, (String) secondArg, (String) thirdArg, (DetachPolicyRequest) request, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
