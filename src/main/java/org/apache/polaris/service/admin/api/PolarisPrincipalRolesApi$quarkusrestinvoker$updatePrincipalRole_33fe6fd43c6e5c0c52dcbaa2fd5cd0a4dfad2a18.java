/*
 * Calls PolarisPrincipalRolesApi.updatePrincipalRole through the EndpointInvoker interface,
 * unpacking a String, an UpdatePrincipalRoleRequest, a RealmContext and a SecurityContext from the
 * argument array and returning the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // The result, or any exception, passes straight back to the caller of invoke without being
        // wrapped.
        return ((PolarisPrincipalRolesApi)_instance).updatePrincipalRole((String)_arguments[0], (UpdatePrincipalRoleRequest)_arguments[1], (RealmContext)_arguments[2], (SecurityContext)_arguments[3]);
    }
}
