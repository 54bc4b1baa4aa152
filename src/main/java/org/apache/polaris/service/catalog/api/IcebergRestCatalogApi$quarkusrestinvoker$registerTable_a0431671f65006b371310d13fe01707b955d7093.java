/*
 * Forwards an EndpointInvoker call to registerTable on an IcebergRestCatalogApi, casting the
 * instance and five positional arguments.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // The RegisterTableRequest is in slot 2 after two Strings, with RealmContext and
        // SecurityContext in slots 3 and 4. Any misplaced type throws ClassCastException.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).registerTable((java.lang.String)parameters[0], (java.lang.String)parameters[1], (org.apache.iceberg.rest.requests.RegisterTableRequest)parameters[2],
            (org.apache.polaris.core.context.RealmContext)parameters[3], (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
