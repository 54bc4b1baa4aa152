/*
 * Unpacks a six-slot argument array and forwards it to createTable on the IcebergRestCatalogApi
 * instance, returning whatever that method returns.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // The CreateTableRequest sits in slot 2, between String slots 0, 1 and 3. A misordered
        // array fails with ClassCastException before createTable runs.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).createTable((java.lang.String)parameters[0], (java.lang.String)parameters[1],
            (org.apache.iceberg.rest.requests.CreateTableRequest)parameters[2], (java.lang.String)parameters[3], (org.apache.polaris.core.context.RealmContext)parameters[4],
            (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
