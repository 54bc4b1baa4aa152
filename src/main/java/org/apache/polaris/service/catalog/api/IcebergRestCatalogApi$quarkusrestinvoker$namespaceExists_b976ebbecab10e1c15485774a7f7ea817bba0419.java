/*
 * Routes a generic invoke call to namespaceExists on an IcebergRestCatalogApi and returns the
 * result as Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slots 0 and 1 are Strings, slot 2 a RealmContext and slot 3 a SecurityContext. A null
        // instance casts without error but throws NullPointerException at the call.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).namespaceExists((java.lang.String)parameters[0], (java.lang.String)parameters[1], (org.apache.polaris.core.context.RealmContext)parameters[2],
            (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
