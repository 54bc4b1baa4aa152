/*
 * Turns the invoker's untyped argument array into a call that creates a catalog role, passing the
 * method's result straight back to the caller.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$createCatalogRole_f45166a9cb5a7919cd560e14286fc3458552a010 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Expects four slots: a string, the request body, then the realm and security contexts.
        // Null entries pass the casts without error and reach the method as null.
        return ((PolarisCatalogsApi) instance).createCatalogRole((java.lang.String) parameters[0], (CreateCatalogRoleRequest) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
