/*
 * Maps an untyped invocation onto the method that lists principal roles assigned to a catalog
 * role, returning the method's result without change.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Both leading slots are String, so the casts cannot detect a swapped order. Realm and
        // security contexts follow in slots 2 and 3.
        return ((PolarisCatalogsApi) instance).listAssigneePrincipalRolesForCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (RealmContext) parameters[2], (SecurityContext) parameters[3]);
    }
}
