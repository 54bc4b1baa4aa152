/*
 * Calls reportMetrics on an IcebergRestCatalogApi instance from a six-slot positional argument
 * array.
 */
package org.apache.polaris.service.catalog.api;

/*
 * Quarkus generated invoker
 */
public class IcebergRestCatalogApi$quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        // Three Strings come first, then the ReportMetricsRequest in slot 3, with RealmContext and
        // SecurityContext last. A misordered array throws ClassCastException and a short one
        // throws ArrayIndexOutOfBoundsException.
        return ((org.apache.polaris.service.catalog.api.IcebergRestCatalogApi)instance).reportMetrics((java.lang.String)parameters[0], (java.lang.String)parameters[1], (java.lang.String)parameters[2],
            (org.apache.iceberg.rest.requests.ReportMetricsRequest)parameters[3], (org.apache.polaris.core.context.RealmContext)parameters[4], (jakarta.ws.rs.core.SecurityContext)parameters[5]);
    }
}
