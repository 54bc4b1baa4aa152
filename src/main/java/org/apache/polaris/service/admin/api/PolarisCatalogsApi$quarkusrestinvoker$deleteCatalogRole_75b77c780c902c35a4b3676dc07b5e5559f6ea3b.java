/*
 * Dispatches an untyped argument array to the resource's catalog-role deletion method and hands
 * back its return value as an Object.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // The two leading slots are both String, so swapping them would not be caught by the casts
        // and would silently change which role is addressed.
        return ((PolarisCatalogsApi) instance).deleteCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
