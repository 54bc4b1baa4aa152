/*
 * Adapts the untyped EndpointInvoker call to commitTransaction on an IcebergRestCatalogApi
 * instance and returns that method's result as Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // The slot order must match the signature: String, CommitTransactionRequest, RealmContext,
        // SecurityContext. A wrong type throws ClassCastException, while a null slot passes its
        // cast unchanged.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).commitTransaction((java.lang.String)parameters[0], (org.apache.iceberg.rest.requests.CommitTransactionRequest)parameters[1],
            (org.apache.polaris.core.context.RealmContext)parameters[2], (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
