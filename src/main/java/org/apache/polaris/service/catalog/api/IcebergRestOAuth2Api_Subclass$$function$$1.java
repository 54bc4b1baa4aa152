/*
 * Finishes the getToken interceptor chain. It reads the twelve parameters from the invocation
 * context, casts each one back to its declared type and calls getToken$$superforward on the
 * target, which reaches the parent implementation.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;

import java.util.function.BiFunction;

public class IcebergRestOAuth2Api_Subclass$$function$$1 implements BiFunction {
    public Object apply(Object target, Object invocationContext) {
        // The array holds the values as they stand at the end of the chain, so any change made
        // through setParameters is what reaches the parent method.
        Object[] args = ((InvocationContext) invocationContext).getParameters();
        Object arg0 = args[0];
        Object arg1 = args[1];
        Object arg2 = args[2];
        Object arg3 = args[3];
        Object arg4 = args[4];
        Object arg5 = args[5];
        Object arg6 = args[6];
        Object arg7 = args[7];
        Object arg8 = args[8];
        Object arg9 = args[9];
        Object arg10 = args[10];
        Object arg11 = args[11];
        // The slot order must match the array getToken builds, index 0 through 11.
        return ((IcebergRestOAuth2Api_Subclass) target).getToken$$superforward((java.lang.String) arg0, (java.lang.String) arg1, (java.lang.String) arg2, (java.lang.String) arg3, (java.lang.String) arg4, (org.apache.polaris.service.types.TokenType) arg5, (java.lang.String) arg6, (org.apache.polaris.service.types.TokenType) arg7, (java.lang.String) arg8, (org.apache.polaris.service.types.TokenType) arg9, (org.apache.polaris.core.context.RealmContext) arg10, (jakarta.ws.rs.core.SecurityContext) arg11);
    }
}
