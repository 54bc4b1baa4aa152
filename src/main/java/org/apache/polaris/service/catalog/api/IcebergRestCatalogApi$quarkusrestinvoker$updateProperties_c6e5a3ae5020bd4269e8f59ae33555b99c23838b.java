/*
 * Adapts the generic EndpointInvoker call to updateProperties on an IcebergRestCatalogApi
 * instance.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 2 holds an UpdateNamespacePropertiesRequest after two Strings, with RealmContext
        // and SecurityContext in slots 3 and 4. Any type mismatch throws ClassCastException before
        // updateProperties runs.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).updateProperties((java.lang.String)parameters[0], (java.lang.String)parameters[1],
            (org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest)parameters[2], (org.apache.polaris.core.context.RealmContext)parameters[3], (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
