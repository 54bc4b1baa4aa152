/*
 * Unpacks the intercepted call's argument array and passes it to the create forwarder, so the
 * final step of the interceptor chain reaches the superclass method with no further interception.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;

public class PolarisCatalogGenericTableApi_Subclass$$function$$1 implements BiFunction
{
    public Object apply(Object target, Object context)
    {
        Object params[] = ((InvocationContext)context).getParameters();
        // The casts depend on the five-element argument order built in createGenericTable, so
        // reordering either side fails here with a ClassCastException.
        return ((PolarisCatalogGenericTableApi_Subclass)target).createGenericTable$$superforward((String)params[0], (String)params[1], (CreateGenericTableRequest)params[2], (RealmContext)params[3], (SecurityContext)params[4]);
    }
}
