/*
 * Turns a five-element parameters array into a typed createPolicy call on origin, which is cast to
 * PolarisCatalogPolicyApi, and returns whatever that call returns.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object request = parameters[2];
        Object realmContext = parameters[3];
        Object securityContext = parameters[4];

        // Slot two carries the CreatePolicyRequest body. An array with fewer than five slots
        // throws ArrayIndexOutOfBoundsException before any call is made.
        return ((PolarisCatalogPolicyApi) origin).createPolicy((String) firstArg, (String) secondArg, (CreatePolicyRequest) request, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
