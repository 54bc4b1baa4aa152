/*
 * Forwards an EndpointInvoker call to createView on an IcebergRestCatalogApi, casting the instance
 * and each argument before the call.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Expects five slots: two Strings, a CreateViewRequest, a RealmContext and a
        // SecurityContext. Casting null yields null, so a null slot reaches createView as null.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).createView((java.lang.String)parameters[0], (java.lang.String)parameters[1],
            (org.apache.iceberg.rest.requests.CreateViewRequest)parameters[2], (org.apache.polaris.core.context.RealmContext)parameters[3], (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
