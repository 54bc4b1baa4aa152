/*
 * Bridges the EndpointInvoker interface to listTables on an IcebergRestCatalogApi and returns that
 * method's result as Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Three Strings precede the Integer in slot 3, followed by RealmContext and
        // SecurityContext, so the array needs at least six entries.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).listTables((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2], (java.lang.Integer)parameters[3],
            (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
