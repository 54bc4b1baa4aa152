/*
 * Unpacks six positional arguments from the parameters array, casts each one to the matching
 * parameter type and calls attachPolicy on origin, returning its result unchanged.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object request = parameters[3];
        Object realmContext = parameters[4];
        Object securityContext = parameters[5];

        // Array slots must follow the method's parameter order. A mismatched element fails with
        // ClassCastException, while null elements pass through the casts.
        return ((PolarisCatalogPolicyApi) origin).attachPolicy((String) firstArg, (String) secondArg, (String) thirdArg, (AttachPolicyRequest) request, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
