/*
 * Converts an untyped argument array into a typed call that lists grants held by a catalog role,
 * returning its result unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Two String slots come first, in signature order, and the casts cannot catch a swap
        // between them. The contexts follow.
        return ((PolarisCatalogsApi) instance).listGrantsForCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
