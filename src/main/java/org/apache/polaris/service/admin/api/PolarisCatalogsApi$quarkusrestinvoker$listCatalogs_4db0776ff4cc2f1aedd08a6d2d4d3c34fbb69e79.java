/*
 * Forwards an untyped invocation to the catalog listing method, which takes only the two contexts.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Only slots 0 and 1 are read, so extra array entries are ignored and a shorter array
        // throws.
        return ((PolarisCatalogsApi) instance).listCatalogs((RealmContext) parameters[0], (SecurityContext) parameters[1]);
    }
}
