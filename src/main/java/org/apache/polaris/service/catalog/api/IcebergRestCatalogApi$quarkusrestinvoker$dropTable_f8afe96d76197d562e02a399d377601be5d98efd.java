/*
 * Calls dropTable on an IcebergRestCatalogApi instance for the EndpointInvoker interface, turning
 * a positional Object array into typed arguments.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slots 0 to 2 are Strings and slot 3 is cast to the boxed Boolean, which accepts null.
        // The last two slots carry the RealmContext and SecurityContext.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).dropTable((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (java.lang.Boolean)parameters[3],
            (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
