/*
 * Routes a catalog-deletion invocation to the typed resource method by casting each array slot to
 * its declared parameter type.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogsApi$quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Three slots are expected. If the instance is not a PolarisCatalogsApi, the first cast
        // throws ClassCastException before any argument is read.
        return ((PolarisCatalogsApi) instance).deleteCatalog((java.lang.String) parameters[0], (RealmContext) parameters[1], (SecurityContext) parameters[2]);
    }
}
