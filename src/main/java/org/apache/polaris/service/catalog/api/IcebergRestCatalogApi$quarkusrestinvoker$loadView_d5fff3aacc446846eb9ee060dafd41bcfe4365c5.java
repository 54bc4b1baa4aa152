/*
 * Adapts the untyped EndpointInvoker call to loadView on an IcebergRestCatalogApi instance.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Three String slots are followed by RealmContext at 3 and SecurityContext at 4. The
        // return value of loadView is passed back unchanged.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).loadView((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (org.apache.polaris.core.context.RealmContext)parameters[3],
            (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
