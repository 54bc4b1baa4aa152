/*
 * Lets the REST dispatcher call dropGenericTable without reflection.
 */
package org.apache.polaris.service.catalog.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogGenericTableApi$quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        PolarisCatalogGenericTableApi bean = (PolarisCatalogGenericTableApi) instance;
        // The five slots are cast by position, so they must follow the method's parameter order.
        return bean.dropGenericTable((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (org.apache.polaris.core.context.RealmContext) parameters[3], (jakarta.ws.rs.core.SecurityContext) parameters[4]);
    }
}
