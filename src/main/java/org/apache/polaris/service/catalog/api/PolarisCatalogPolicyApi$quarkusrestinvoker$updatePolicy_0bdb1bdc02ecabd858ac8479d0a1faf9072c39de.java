/*
 * Dispatches updatePolicy by reading six positional arguments, casting each to its declared type
 * and invoking the method on origin, returning its result unchanged.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.UpdatePolicyRequest;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object request = parameters[3];
        Object realmContext = parameters[4];
        Object securityContext = parameters[5];

        // Slot three must hold an UpdatePolicyRequest. Any other non-null object throws
        // ClassCastException, and a short array throws ArrayIndexOutOfBoundsException.
        return ((PolarisCatalogPolicyApi) origin).updatePolicy((String) firstArg, (String) secondArg, (String) thirdArg, (UpdatePolicyRequest) request, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
