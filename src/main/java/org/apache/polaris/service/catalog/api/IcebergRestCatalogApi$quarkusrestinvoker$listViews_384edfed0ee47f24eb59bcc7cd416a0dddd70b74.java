/*
 * Unpacks a positional argument array into a listViews call on an IcebergRestCatalogApi instance.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Uses the same slot layout as listTables: Strings at 0 to 2, an Integer at 3, then
        // RealmContext and SecurityContext. The boxed Integer allows null.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).listViews((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (java.lang.Integer)parameters[3],
            (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
