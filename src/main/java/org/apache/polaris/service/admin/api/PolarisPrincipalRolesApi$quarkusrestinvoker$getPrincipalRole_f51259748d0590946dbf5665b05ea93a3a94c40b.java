/*
 * Calls PolarisPrincipalRolesApi.getPrincipalRole through the EndpointInvoker interface, passing a
 * String, a RealmContext and a SecurityContext by position and returning the method's result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // Extra array elements past index 2 are ignored.
        return ((PolarisPrincipalRolesApi)_instance).getPrincipalRole((String)_arguments[0], (RealmContext)_arguments[1], (SecurityContext)_arguments[2]);
    }
}
