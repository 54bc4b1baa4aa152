/*
 * Forwards an interceptor call to revokeGrantFromCatalogRole$$superforward on the target,
 * unpacking six parameters by position and returning the result unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure12 implements BiFunction
{
    @Override
    public Object apply(Object target, Object invocationContext)
    {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // Index 2 is cast to the Boolean wrapper, so a null there passes the cast and reaches the
        // call as null, as do null Strings and requests.
        return ((PolarisCatalogsApi_Subclass)target).revokeGrantFromCatalogRole$$superforward((String)parameters[0], (String)parameters[1], (Boolean)parameters[2], (RevokeGrantRequest)parameters[3], (RealmContext)parameters[4], (SecurityContext)parameters[5]);
    }
}
