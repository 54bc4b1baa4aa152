/*
 * Unpacks seven positional arguments, casts them to the listPolicies parameter types and calls
 * that method on origin, passing back its result.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogPolicyApi$quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785 implements EndpointInvoker {

    public Object invoke(Object origin, Object[] parameters) {
        Object firstArg = parameters[0];
        Object secondArg = parameters[1];
        Object thirdArg = parameters[2];
        Object fourthArg = parameters[3];
        Object fifthArg = parameters[4];
        Object realmContext = parameters[5];
        Object securityContext = parameters[6];

        // Here the Integer sits in slot three, unlike the applicable-policies invoker, so each
        // invoker's slot layout must be kept in step with its own method.
        return ((PolarisCatalogPolicyApi) origin).listPolicies((String) firstArg, (String) secondArg, (String) thirdArg, (Integer) fourthArg, (String) fifthArg, (RealmContext) realmContext, (SecurityContext) securityContext);
    }
}
