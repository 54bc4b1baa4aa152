/*
 * Adapts the REST server's generic EndpointInvoker call to the catalog API's updateTable method by
 * casting the resource and unpacking six positional arguments from the array.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CommitTableRequest;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IcebergRestCatalogApi$quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf implements EndpointInvoker {
    @Override    public Object invoke(Object resource, Object[] args) {
        // Indexes 0 to 5 must follow updateTable's parameter order, and a mismatched type throws
        // ClassCastException before the call is made.
        String prefix = (String) args[0];
        String namespace = (String) args[1];
        String table = (String) args[2];
        CommitTableRequest commitTableRequest = (CommitTableRequest) args[3];
        RealmContext realmContext = (RealmContext) args[4];
        SecurityContext securityContext = (SecurityContext) args[5];
        return ((IcebergRestCatalogApi) resource).updateTable(prefix, namespace, table, commitTableRequest, realmContext, securityContext);
    }
}
