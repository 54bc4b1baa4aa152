/*
 * Turns a five-slot parameters array into a typed loadPolicy call on origin. The array holds three
 * strings, then the realm and security contexts, and each is cast before the call.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956 implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object realmContext = parameters[3];
        Object securityContext = parameters[4];

        // An element of the wrong type fails here with ClassCastException before loadPolicy runs.
        return ((PolarisCatalogPolicyApi) origin).loadPolicy((String) firstArg, (String) secondArg, (String) thirdArg, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
