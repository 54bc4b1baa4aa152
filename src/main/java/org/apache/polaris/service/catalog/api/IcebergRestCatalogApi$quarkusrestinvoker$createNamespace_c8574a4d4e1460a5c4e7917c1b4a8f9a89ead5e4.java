/*
 * Bridges the server's generic EndpointInvoker call to createNamespace on an IcebergRestCatalogApi
 * instance and hands back its return value as a plain Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Four slots are read by position: a String, then a CreateNamespaceRequest, a RealmContext
        // and a SecurityContext. An array shorter than four throws ArrayIndexOutOfBoundsException.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).createNamespace((java.lang.String)parameters[0], (org.apache.iceberg.rest.requests.CreateNamespaceRequest)parameters[1],
            (org.apache.polaris.core.context.RealmContext)parameters[2], (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
