/*
 * Lets the REST dispatcher call loadGenericTable without reflection.
 */
package org.apache.polaris.service.catalog.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogGenericTableApi$quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        PolarisCatalogGenericTableApi bean = (PolarisCatalogGenericTableApi) instance;
        // The five slots are cast by position, so they must follow the method's parameter order.
        return bean.loadGenericTable((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (org.apache.polaris.core.context.RealmContext) parameters[3], (jakarta.ws.rs.core.SecurityContext) parameters[4]);
    }
}
