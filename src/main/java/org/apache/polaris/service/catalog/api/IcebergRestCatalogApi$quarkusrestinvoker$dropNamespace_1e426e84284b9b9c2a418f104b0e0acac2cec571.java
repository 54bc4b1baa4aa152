/*
 * Routes the untyped invoke call to dropNamespace on an IcebergRestCatalogApi and returns its
 * result unchanged.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slots 0 and 1 must be Strings, slot 2 a RealmContext and slot 3 a SecurityContext. No
        // request body is passed in this call.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).dropNamespace((java.lang.String)parameters[0], (java.lang.String)parameters[1], (org.apache.polaris.core.context.RealmContext)parameters[2],
            (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
