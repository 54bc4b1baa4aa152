package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure12 implements BiFunction
{
    @Override
    public Object apply(Object _streamElement, Object _interceptionContext)
    {
        Object[] _parameters = ((InvocationContext)_interceptionContext).getParameters();
        return ((PolarisCatalogsApi_Subclass)_streamElement).revokeGrantFromCatalogRole$$superforward((String)_parameters[0], (String)_parameters[1], (Boolean)_parameters[2], (RevokeGrantRequest)_parameters[3], (RealmContext)_parameters[4], (SecurityContext)_parameters[5]);
    }
}
