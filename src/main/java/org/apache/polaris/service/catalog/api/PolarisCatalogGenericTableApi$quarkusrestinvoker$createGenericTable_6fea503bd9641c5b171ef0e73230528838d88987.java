/*
 * Lets the REST dispatcher call createGenericTable without reflection.
 */
package org.apache.polaris.service.catalog.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogGenericTableApi$quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        PolarisCatalogGenericTableApi bean = (PolarisCatalogGenericTableApi) instance;
        // The five-slot array is unpacked by position, so the slot order must match the method's
        // parameter order.
        return bean.createGenericTable((java.lang.String) parameters[0], (java.lang.String) parameters[1], (org.apache.polaris.service.types.CreateGenericTableRequest) parameters[2], (org.apache.polaris.core.context.RealmContext) parameters[3], (jakarta.ws.rs.core.SecurityContext) parameters[4]);
    }
}
