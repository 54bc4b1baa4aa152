/*
 * Forwards an untyped invocation to the catalog update method, casting each array slot to the
 * matching parameter type.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Slot 0 is a string, slot 1 the update request, then the contexts. A wrong type in any
        // slot throws ClassCastException.
        return ((PolarisCatalogsApi) instance).updateCatalog((java.lang.String) parameters[0], (UpdateCatalogRequest) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
