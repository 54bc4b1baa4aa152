/*
 * Forwards a generic invoke call to loadNamespaceMetadata on an IcebergRestCatalogApi.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Needs four slots: two Strings, a RealmContext and a SecurityContext. The result is
        // returned as Object without inspection.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).loadNamespaceMetadata((java.lang.String)parameters[0], (java.lang.String)parameters[1], (org.apache.polaris.core.context.RealmContext)parameters[2],
            (jakarta.ws.rs.core.SecurityContext)parameters[3]);
    }
}
