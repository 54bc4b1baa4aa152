/*
 * Unpacks an untyped argument array into a typed call that updates a catalog role and returns the
 * method's result as an Object.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Five slots are expected in signature order. The two leading strings share a type, so the
        // casts cannot detect them being swapped.
        return ((PolarisCatalogsApi) instance).updateCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (UpdateCatalogRoleRequest) parameters[2], (RealmContext) parameters[3], (SecurityContext) parameters[4]);
    }
}
