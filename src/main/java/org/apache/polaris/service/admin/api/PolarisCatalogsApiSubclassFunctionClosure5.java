/*
 * Forwards an interceptor call to deleteCatalogRole$$superforward on the target, unpacking two
 * Strings, a RealmContext and a SecurityContext by position and returning the result.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure5 implements BiFunction
{
    @Override
    public Object apply(Object target, Object invocationContext)
    {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // The invocationContext argument must be a jakarta.interceptor.InvocationContext, or the
        // cast above throws before the target is used.
        return ((PolarisCatalogsApi_Subclass)target).deleteCatalogRole$$superforward((String)parameters[0], (String)parameters[1], (RealmContext)parameters[2], (SecurityContext)parameters[3]);
    }
}
