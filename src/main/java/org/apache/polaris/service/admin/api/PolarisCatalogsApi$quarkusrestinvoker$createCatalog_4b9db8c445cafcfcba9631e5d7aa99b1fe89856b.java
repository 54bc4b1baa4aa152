/*
 * Bridges the untyped invoker contract to the catalog-creation method on the resource instance,
 * returning whatever that method returns.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$createCatalog_4b9db8c445cafcfcba9631e5d7aa99b1fe89856b implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Slot 0 is the request body and slots 1 and 2 are the contexts. Casts check only the
        // type, so nulls arrive unchanged.
        return ((PolarisCatalogsApi) instance).createCatalog((CreateCatalogRequest) parameters[0], (RealmContext) parameters[1], (SecurityContext) parameters[2]);
    }
}
