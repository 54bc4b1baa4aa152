/*
 * Creates federated catalogs whose content comes from a remote Iceberg REST service. It first
 * checks that the connection type is ICEBERG_REST. It then turns the connection's configuration
 * into Iceberg catalog properties, passing the user secrets manager along. Those properties go to
 * an iceberg-core RESTCatalog whose HTTP client reads its URI from the same properties. Requests
 * for a generic-table catalog are always rejected.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.HashMap;
import java.util.Map;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.SessionCatalog;
import org.apache.iceberg.rest.HTTPClient;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.secrets.UserSecretsManager;

/**
 * Federation to a remote Iceberg REST catalog: the EXTERNAL catalog's content is served by an
 * iceberg-core {@link RESTCatalog} client configured from the catalog's {@code ICEBERG_REST}
 * connection (uri, remote catalog name as warehouse, OAuth client credentials or bearer token).
 */
@ApplicationScoped
@Identifier("iceberg_rest")
public class IcebergRESTExternalCatalogFactory implements ExternalCatalogFactory {

  @Override
  public Catalog createCatalog(
      ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager) {
    // Any other connection type fails here with IllegalArgumentException, before any client or
    // property map is built.
    if (connectionConfig.getConnectionType() != ConnectionConfigInfo.ConnectionTypeEnum.ICEBERG_REST) {
      throw new IllegalArgumentException(
          "Connection type " + connectionConfig.getConnectionType() + " is not ICEBERG_REST");
    }
    // The returned properties are copied into a new HashMap, so the map handed to initialize is a
    // mutable copy of its own.
    Map<String, String> properties = new HashMap<>(connectionConfig.asIcebergCatalogProperties(userSecretsManager));
    // The client factory is given the catalog's config at initialization and takes the endpoint
    // from its URI property, so the remote address comes from the connection's properties;
    // catalog-level calls start from an empty session context.
    RESTCatalog catalog =
        new RESTCatalog(
            SessionCatalog.SessionContext.createEmpty(),
            config -> HTTPClient.builder(config).uri(config.get(CatalogProperties.URI)).build());
    String name = connectionConfig.getRemoteCatalogName();
    // A null remote catalog name falls back to "remote"; initialize must run before the catalog is
    // returned, because the properties and client are applied there.
    catalog.initialize(name == null ? "remote" : name, properties);
    return catalog;
  }

  @Override
  public GenericTableCatalog createGenericCatalog(
      ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager) {
    // Every call throws, so generic-table federation never reaches a remote catalog.
    throw new UnsupportedOperationException(
        "Generic table federation to an Iceberg REST catalog is not supported");
  }
}
