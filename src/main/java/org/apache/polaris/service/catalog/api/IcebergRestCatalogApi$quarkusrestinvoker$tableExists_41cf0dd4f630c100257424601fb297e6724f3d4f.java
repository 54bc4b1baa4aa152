/*
 * Forwards an untyped invoke call to tableExists on an IcebergRestCatalogApi and returns the
 * result as Object.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Five slots are read: three Strings, then RealmContext and SecurityContext. No request
        // body is part of this call.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).tableExists((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2],
            (org.apache.polaris.core.context.RealmContext)parameters[3], (jakarta.ws.rs.core.SecurityContext)parameters[4]);
    }
}
