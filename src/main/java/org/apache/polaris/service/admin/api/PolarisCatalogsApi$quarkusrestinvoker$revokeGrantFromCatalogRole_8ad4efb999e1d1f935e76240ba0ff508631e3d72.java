/*
 * Adapts the invoker interface to the grant-revocation method, which takes two strings, a flag, a
 * request body and both contexts, and returns that method's result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // The flag in slot 2 is cast to boxed Boolean, so a null passes the cast and reaches the
        // method as null rather than false.
        return ((PolarisCatalogsApi) instance).revokeGrantFromCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Boolean) parameters[2], (RevokeGrantRequest) parameters[3], (RealmContext) parameters[4], (SecurityContext) parameters[5]);
    }
}
