/*
 * Adapts the untyped endpoint invoker interface to the grant-adding method, unpacking a positional
 * argument array into a typed call on the resource instance and returning its result unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Slot order must match the method signature: a wrong type throws ClassCastException and a
        // short array throws ArrayIndexOutOfBoundsException.
        return ((PolarisCatalogsApi) instance).addGrantToCatalogRole((java.lang.String) parameters[0], (java.lang.String) parameters[1], (AddGrantRequest) parameters[2], (RealmContext) parameters[3], (SecurityContext) parameters[4]);
    }
}
