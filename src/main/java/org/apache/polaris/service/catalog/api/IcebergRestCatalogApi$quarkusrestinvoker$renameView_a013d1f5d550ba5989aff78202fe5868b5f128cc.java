/*
 * Adapts the untyped invoke call to renameView on an IcebergRestCatalogApi instance.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 1 is cast to RenameTableRequest, the same request type renameTable takes. Slots 2
        // and 3 carry the RealmContext and SecurityContext.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).renameView((java.lang.String)parameters[0], (org.apache.iceberg.rest.requests.RenameTableRequest)parameters[1],
            (org.apache.polaris.core.context.RealmContext)parameters[2], (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
