/*
 * Forwards an interceptor call to createCatalog$$superforward on the target, passing the context's
 * parameters as a CreateCatalogRequest, a RealmContext and a SecurityContext, and returns the
 * result unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure2 implements BiFunction
{
    @Override
    public Object apply(Object target, Object invocationContext)
    {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // The request body sits at index 0 here because this method takes no String path value.
        return ((PolarisCatalogsApi_Subclass)target).createCatalog$$superforward((CreateCatalogRequest)parameters[0], (RealmContext)parameters[1], (SecurityContext)parameters[2]);
    }
}
