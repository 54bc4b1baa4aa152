/*
 * Calls loadTable on an IcebergRestCatalogApi from an eight-slot argument array, giving the server
 * an untyped entry point to that method.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slots 0 to 5 are all Strings, so no cast checks their order. They must match loadTable's
        // parameter order exactly.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).loadTable((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (java.lang.String)parameters[3],
            (java.lang.String)parameters[4], (java.lang.String)parameters[5], (org.apache.polaris.core.context.RealmContext)parameters[6], (jakarta.ws.rs.core.SecurityContext)parameters[7]);
    }
}
