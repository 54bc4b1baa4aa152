/*
 * Lets the REST dispatcher call listGenericTables without reflection.
 */
package org.apache.polaris.service.catalog.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolarisCatalogGenericTableApi$quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        PolarisCatalogGenericTableApi bean = (PolarisCatalogGenericTableApi) instance;
        // The fourth slot is cast to the boxed Integer type, so a null value passes through the
        // cast unchanged and the six slots follow the method's parameter order.
        return bean.listGenericTables((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.Integer) parameters[3], (org.apache.polaris.core.context.RealmContext) parameters[4], (jakarta.ws.rs.core.SecurityContext) parameters[5]);
    }
}
