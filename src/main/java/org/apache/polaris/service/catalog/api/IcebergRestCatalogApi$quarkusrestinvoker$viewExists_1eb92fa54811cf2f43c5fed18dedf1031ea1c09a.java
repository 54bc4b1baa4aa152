/*
 * Adapts the REST server's generic EndpointInvoker call to the catalog API's viewExists method by
 * casting the resource and five positional arguments.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IcebergRestCatalogApi$quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a implements EndpointInvoker {
    @Override    public Object invoke(Object resource, Object[] args) {
        // Indexes 0 to 4 follow viewExists's parameter order, and a wrong type throws
        // ClassCastException before the call.
        String prefix = (String) args[0];
        String namespace = (String) args[1];
        String view = (String) args[2];
        RealmContext realmContext = (RealmContext) args[3];
        SecurityContext securityContext = (SecurityContext) args[4];
        return ((IcebergRestCatalogApi) resource).viewExists(prefix, namespace, view, realmContext, securityContext);
    }
}
