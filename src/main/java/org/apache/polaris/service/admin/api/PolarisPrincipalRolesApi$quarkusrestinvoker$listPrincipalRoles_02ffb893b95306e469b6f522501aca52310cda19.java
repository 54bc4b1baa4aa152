/*
 * Calls PolarisPrincipalRolesApi.listPrincipalRoles through the EndpointInvoker interface, passing
 * a RealmContext and a SecurityContext from the argument array and returning the method's result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // This method takes no String arguments, so the contexts occupy indexes 0 and 1.
        return ((PolarisPrincipalRolesApi)_instance).listPrincipalRoles((RealmContext)_arguments[0], (SecurityContext)_arguments[1]);
    }
}
