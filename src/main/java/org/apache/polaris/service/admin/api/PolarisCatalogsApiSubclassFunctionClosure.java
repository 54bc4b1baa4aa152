package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure implements BiFunction
{
    @Override
    public Object apply(Object _streamElement, Object _interceptionContext)
    {
        Object[] _parameters = ((InvocationContext)_interceptionContext).getParameters();
        return ((PolarisCatalogsApi_Subclass)_streamElement).addGrantToCatalogRole$$superforward((String)_parameters[0], (String)_parameters[1], (AddGrantRequest)_parameters[2], (RealmContext)_parameters[3], (SecurityContext)_parameters[4]);
    }
}
