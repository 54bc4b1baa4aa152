/*
 * Calls PolarisPrincipalRolesApi.assignCatalogRoleToPrincipalRole through the RESTEasy Reactive
 * EndpointInvoker interface, casting the instance and unpacking five arguments by position before
 * returning the method's result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // The order is two Strings, a GrantCatalogRoleRequest, a RealmContext and a
        // SecurityContext, and a mismatch throws ClassCastException.
        return ((PolarisPrincipalRolesApi)_instance).assignCatalogRoleToPrincipalRole((String)_arguments[0], (String)_arguments[1], (GrantCatalogRoleRequest)_arguments[2], (RealmContext)_arguments[3], (SecurityContext)_arguments[4]);
    }
}
