/*
 * Calls PolarisPrincipalRolesApi.createPrincipalRole through the EndpointInvoker interface,
 * casting the instance and passing a CreatePrincipalRoleRequest, a RealmContext and a
 * SecurityContext from the argument array.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // The request sits at index 0; null elements pass the casts unchanged.
        return ((PolarisPrincipalRolesApi)_instance).createPrincipalRole((CreatePrincipalRoleRequest)_arguments[0], (RealmContext)_arguments[1], (SecurityContext)_arguments[2]);
    }
}
