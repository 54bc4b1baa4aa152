/*
 * Calls PolarisPrincipalRolesApi.listCatalogRolesForPrincipalRole through the EndpointInvoker
 * interface, unpacking two Strings, a RealmContext and a SecurityContext by position and returning
 * the method's result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // The two String arguments are passed in array order, so swapping them would go unnoticed
        // by the casts.
        return ((PolarisPrincipalRolesApi)_instance).listCatalogRolesForPrincipalRole((String)_arguments[0], (String)_arguments[1], (RealmContext)_arguments[2], (SecurityContext)_arguments[3]);
    }
}
