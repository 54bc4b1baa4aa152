/*
 * Calls PolarisPrincipalRolesApi.revokeCatalogRoleFromPrincipalRole through the EndpointInvoker
 * interface, unpacking three Strings, a RealmContext and a SecurityContext by position and
 * returning the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // All three Strings share one type, so only their array order keeps them apart, and the
        // casts cannot catch a swap.
        return ((PolarisPrincipalRolesApi)_instance).revokeCatalogRoleFromPrincipalRole((String)_arguments[0], (String)_arguments[1], (String)_arguments[2], (RealmContext)_arguments[3], (SecurityContext)_arguments[4]);
    }
}
