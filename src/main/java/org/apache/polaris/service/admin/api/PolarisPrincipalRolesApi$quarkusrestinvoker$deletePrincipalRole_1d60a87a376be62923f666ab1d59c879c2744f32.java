/*
 * Calls PolarisPrincipalRolesApi.deletePrincipalRole through the EndpointInvoker interface,
 * unpacking a String, a RealmContext and a SecurityContext from the argument array and returning
 * the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // An instance that is not a PolarisPrincipalRolesApi throws ClassCastException.
        return ((PolarisPrincipalRolesApi)_instance).deletePrincipalRole((String)_arguments[0], (RealmContext)_arguments[1], (SecurityContext)_arguments[2]);
    }
}
