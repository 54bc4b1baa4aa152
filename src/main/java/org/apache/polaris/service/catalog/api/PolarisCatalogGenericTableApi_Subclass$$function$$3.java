/*
 * Serves as the last step of the list interceptor chain: it reads the invocation's six arguments
 * and calls the superclass list method directly.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogGenericTableApi_Subclass$$function$$3 implements BiFunction
{
    public Object apply(Object target, Object context)
    {
        Object params[] = ((InvocationContext)context).getParameters();
        // Only this forwarder reads six arguments, with the Integer at index three, matching the
        // array built in listGenericTables.
        return ((PolarisCatalogGenericTableApi_Subclass)target).listGenericTables$$superforward((String)params[0], (String)params[1], (String)params[2], (Integer)params[3], (RealmContext)params[4], (SecurityContext)params[5]);
    }
}
