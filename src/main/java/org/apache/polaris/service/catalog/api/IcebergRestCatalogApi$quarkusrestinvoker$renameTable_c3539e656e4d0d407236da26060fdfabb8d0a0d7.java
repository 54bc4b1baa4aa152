/*
 * Unpacks a four-slot argument array into a renameTable call on an IcebergRestCatalogApi.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 0 is a String and slot 1 a RenameTableRequest, followed by RealmContext and
        // SecurityContext. The result goes back as Object.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).renameTable((java.lang.String)parameters[0], (org.apache.iceberg.rest.requests.RenameTableRequest)parameters[1],
            (org.apache.polaris.core.context.RealmContext)parameters[2], (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
