/*
 * Forwards a generic EndpointInvoker call to replaceView on an IcebergRestCatalogApi and returns
 * that method's result as Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 3 is a CommitViewRequest from org.apache.polaris.service.types, not an Iceberg
        // request class. It follows three Strings and precedes RealmContext and SecurityContext.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).replaceView((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2],
            (org.apache.polaris.service.types.CommitViewRequest)parameters[3], (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
