/*
 * Forwards an untyped invoke call to listNamespaces on an IcebergRestCatalogApi, casting each of
 * its six positional arguments to the declared type.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Slot 2 is an Integer between String slots 0, 1 and 3. A null in any slot passes its cast
        // unchanged.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).listNamespaces((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.Integer)parameters[2], (java.lang.String)parameters[3],
            (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
