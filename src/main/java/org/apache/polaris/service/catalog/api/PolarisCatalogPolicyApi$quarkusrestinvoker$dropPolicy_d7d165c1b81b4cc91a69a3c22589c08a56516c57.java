/*
 * Reads six positional arguments, casts them to dropPolicy's parameter types and calls that method
 * on origin, returning its result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57 implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object fourthArg = parameters[3];
        Object realmContext = parameters[4];
        Object securityContext = parameters[5];

        // Slot three is cast to Boolean, not boolean, so a null element reaches dropPolicy as null
        // instead of failing here.
        return ((PolarisCatalogPolicyApi) origin).dropPolicy((String) firstArg, (String) secondArg, (String) thirdArg, (Boolean) fourthArg, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
