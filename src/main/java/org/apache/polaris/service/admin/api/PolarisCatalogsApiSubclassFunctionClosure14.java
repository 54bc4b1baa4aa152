/*
 * Forwards an interceptor call to updateCatalogRole$$superforward on the target, unpacking two
 * Strings, an UpdateCatalogRoleRequest, a RealmContext and a SecurityContext by position and
 * returning the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure14 implements BiFunction
{
    @Override
    public Object apply(Object target, Object invocationContext)
    {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // Elements past index 4 are never read, so a longer array is accepted; a shorter one
        // throws ArrayIndexOutOfBoundsException.
        return ((PolarisCatalogsApi_Subclass)target).updateCatalogRole$$superforward((String)parameters[0], (String)parameters[1], (UpdateCatalogRoleRequest)parameters[2], (RealmContext)parameters[3], (SecurityContext)parameters[4]);
    }
}
