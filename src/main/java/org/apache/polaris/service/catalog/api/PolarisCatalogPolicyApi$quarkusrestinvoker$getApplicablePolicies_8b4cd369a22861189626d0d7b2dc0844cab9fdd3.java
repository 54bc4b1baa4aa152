/*
 * Forwards an eight-slot parameters array to getApplicablePolicies on origin, casting each slot to
 * its parameter type and returning the method's result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3 implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object fourthArg = parameters[3];
        Object fifthArg = parameters[4];
        Object sixthArg = parameters[5];
        Object realmContext = parameters[6];
        Object securityContext = parameters[7];

        // Slot two is the Integer argument and stays boxed, so a null there reaches the method as
        // null. The realm and security contexts sit in slots six and seven.
        return ((PolarisCatalogPolicyApi) origin).getApplicablePolicies((String) firstArg, (String) secondArg, (Integer) thirdArg, (String) fourthArg, (String) fifthArg, (String) sixthArg, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
