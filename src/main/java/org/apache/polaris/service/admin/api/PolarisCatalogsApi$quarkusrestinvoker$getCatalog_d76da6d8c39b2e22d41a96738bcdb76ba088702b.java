/*
 * Unpacks the invoker's argument array into a typed call to the single-catalog lookup and returns
 * the outcome unchanged.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Slot 0 is a string and slots 1 and 2 are the contexts. A null in any slot passes its
        // cast untouched.
        return ((PolarisCatalogsApi) instance).getCatalog((java.lang.String) parameters[0], (RealmContext) parameters[1], (SecurityContext) parameters[2]);
    }
}
