/*
 * Adapts the generic invoke call to dropView on an IcebergRestCatalogApi and returns its result as
 * Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Three String slots come first, then RealmContext and SecurityContext. An instance that
        // is not an IcebergRestCatalogApi fails the first cast with ClassCastException.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).dropView((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (org.apache.polaris.core.context.RealmContext)parameters[3],
            (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
