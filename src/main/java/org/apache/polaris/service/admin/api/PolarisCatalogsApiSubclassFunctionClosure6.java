package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure6 implements BiFunction
{
    @Override
    public Object apply(Object _streamElement, Object _interceptionContext)
    {
        Object[] _parameters = ((InvocationContext)_interceptionContext).getParameters();
        return ((PolarisCatalogsApi_Subclass)_streamElement).getCatalog$$superforward((String)_parameters[0], (RealmContext)_parameters[1], (SecurityContext)_parameters[2]);
    }
}
