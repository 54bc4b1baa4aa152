package org.apache.polaris.core.catalog;

import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.secrets.UserSecretsManager;

/**
 * Creates the client of the remote catalog behind an EXTERNAL catalog (catalog federation).
 * Implementations are CDI beans qualified with {@code @Identifier} naming their connection type
 * ({@link ConnectionConfigInfoDpo#getFactoryIdentifier()}, e.g. {@code iceberg_rest}).
 */
public interface ExternalCatalogFactory {

  /**
   * An initialized Iceberg catalog talking to the remote catalog described by {@code
   * connectionConfig}; secrets are read from {@code userSecretsManager}.
   */
  Catalog createCatalog(ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager);

  /**
   * A generic-table catalog talking to the remote catalog.
   *
   * @throws UnsupportedOperationException if the connection type has no generic tables
   */
  GenericTableCatalog createGenericCatalog(
      ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager);
}
