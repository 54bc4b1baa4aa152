/*
 * Passes an intercepted call through to loadView$$superforward on the target, with five arguments
 * read from the InvocationContext, and returns its result unchanged.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class IcebergRestCatalogApiSubclassFunctionClosure14 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        Object[] parameters = ((InvocationContext)invocationContext).getParameters();
        // The target must be an IcebergRestCatalogApi_Subclass instance; any other object fails
        // the cast with ClassCastException before the call is made.
        return ((IcebergRestCatalogApi_Subclass)target).loadView$$superforward((String)parameters[0], (String)parameters[1], (String)parameters[2], (RealmContext)parameters[3], (SecurityContext)parameters[4]);
    }
}
