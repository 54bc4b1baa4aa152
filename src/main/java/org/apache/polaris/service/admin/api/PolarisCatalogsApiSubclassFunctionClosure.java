/*
 * Turns an interceptor call into a direct call of addGrantToCatalogRole$$superforward on the
 * target, unpacking the context's parameter array into five typed arguments and returning that
 * result unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure implements BiFunction
{
    @Override
    public Object apply(Object target, Object invocationContext)
    {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // The positions are fixed: two Strings, then AddGrantRequest, RealmContext and
        // SecurityContext, so a shorter array or a mistyped element throws.
        return ((PolarisCatalogsApi_Subclass)target).addGrantToCatalogRole$$superforward((String)parameters[0], (String)parameters[1], (AddGrantRequest)parameters[2], (RealmContext)parameters[3], (SecurityContext)parameters[4]);
    }
}
