package org.apache.polaris.service.admin.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class PolarisCatalogsApiSubclassFunctionClosure10 implements BiFunction
{
    @Override
    public Object apply(Object _streamElement, Object _interceptionContext)
    {
        Object[] _parameters = ((InvocationContext)_interceptionContext).getParameters();
        return ((PolarisCatalogsApi_Subclass)_streamElement).listCatalogs$$superforward((RealmContext)_parameters[0], (SecurityContext)_parameters[1]);
    }
}
