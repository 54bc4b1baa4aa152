/*
 * Forwards an untyped invocation to the method that fetches a single catalog role, returning its
 * result as an Object.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // The two String slots come first and are indistinguishable to the casts, so their order
        // must follow the method signature exactly.
        return ((PolarisCatalogsApi) instance).getCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
