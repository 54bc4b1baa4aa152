/*
 * Bridges the server's EndpointInvoker interface to sendNotification on an IcebergRestCatalogApi
 * and hands back its result unchanged.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 3 holds a NotificationRequest from org.apache.polaris.service.types after three
        // Strings, and slots 4 and 5 carry RealmContext and SecurityContext. A null in any slot
        // casts without error.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).sendNotification((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2],
            (org.apache.polaris.service.types.NotificationRequest)parameters[3], (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
