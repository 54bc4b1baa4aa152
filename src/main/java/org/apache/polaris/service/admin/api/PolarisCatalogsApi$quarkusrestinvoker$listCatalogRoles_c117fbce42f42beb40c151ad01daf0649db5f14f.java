/*
 * Casts the invoker's argument array to the parameters of the catalog-role listing method and
 * returns whatever that method yields.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // One string, then the realm and security contexts. Any entries beyond slot 2 are never
        // read.
        return ((PolarisCatalogsApi) instance).listCatalogRoles((java.lang.String) parameters[0], (RealmContext) parameters[1], (SecurityContext) parameters[2]);
    }
}
