/*
 * Calls PolarisPrincipalRolesApi.listAssigneePrincipalsForPrincipalRole through the
 * EndpointInvoker interface, unpacking a String, a RealmContext and a SecurityContext from the
 * argument array and returning the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisPrincipalRolesApi$quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734 implements EndpointInvoker
{
    public Object invoke(Object _instance, Object[] _arguments)
    {
        // An array shorter than three elements throws ArrayIndexOutOfBoundsException.
        return ((PolarisPrincipalRolesApi)_instance).listAssigneePrincipalsForPrincipalRole((String)_arguments[0], (RealmContext)_arguments[1], (SecurityContext)_arguments[2]);
    }
}
