package org.apache.polaris.extensions.federation.hadoop;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.HashMap;
import java.util.Map;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.admin.model.AuthenticationParameters;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.admin.model.ImplicitAuthenticationParameters;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.secrets.UserSecretsManager;

/**
 * Federation to an Iceberg Hadoop catalog: the EXTERNAL catalog's content is served by an
 * iceberg-core {@code org.apache.iceberg.hadoop.HadoopCatalog} over the file system named by the
 * catalog's {@code HADOOP} connection (its {@code warehouse}, else its {@code uri}), e.g. {@code
 * file:///data/warehouse} or {@code hdfs://namenode/warehouse}.
 *
 * <p>Only IMPLICIT authentication is supported: the Hadoop client authenticates as configured in
 * its environment ({@code core-site.xml} on the class path, Kerberos login of the server, ...).
 *
 * <p>The Hadoop client is resolved only when such a catalog is used, so this bean loads (and the
 * other connection types work) even on a class path without Hadoop; using a HADOOP connection
 * there fails with an {@link UnsupportedOperationException} naming the missing library.
 */
@ApplicationScoped
@Identifier("hadoop")
public class HadoopFederatedCatalogFactory implements ExternalCatalogFactory {

  private static final String HADOOP_CONFIGURATION_CLASS = "org.apache.hadoop.conf.Configuration";

  @Override
  public Catalog createCatalog(
      ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager) {
    if (connectionConfig == null
        || connectionConfig.getConnectionType() != ConnectionConfigInfo.ConnectionTypeEnum.HADOOP) {
      throw new IllegalArgumentException(
          "Connection type "
              + (connectionConfig == null ? null : connectionConfig.getConnectionType())
              + " is not HADOOP");
    }
    AuthenticationParameters auth = connectionConfig.getAuthenticationParameters();
    if (auth != null && !(auth instanceof ImplicitAuthenticationParameters)) {
      throw new IllegalStateException(
          "Hadoop federation only supports IMPLICIT authentication, not "
              + auth.getAuthenticationType());
    }
    String warehouse = connectionConfig.getWarehouse();
    if (warehouse == null || warehouse.isBlank()) {
      warehouse = connectionConfig.getUri();
    }
    if (warehouse == null || warehouse.isBlank()) {
      throw new IllegalArgumentException(
          "A HADOOP connection needs a warehouse location (warehouse or uri)");
    }
    Map<String, String> properties =
        new HashMap<>(connectionConfig.asIcebergCatalogProperties(userSecretsManager));
    properties.put(CatalogProperties.WAREHOUSE_LOCATION, warehouse);
    requireHadoop();
    return HadoopSupport.createCatalog(warehouse, properties);
  }

  @Override
  public GenericTableCatalog createGenericCatalog(
      ConnectionConfigInfoDpo connectionConfig, UserSecretsManager userSecretsManager) {
    throw new UnsupportedOperationException(
        "Generic table federation to a Hadoop catalog is not supported");
  }

  private static void requireHadoop() {
    try {
      Class.forName(
          HADOOP_CONFIGURATION_CLASS, false, HadoopFederatedCatalogFactory.class.getClassLoader());
    } catch (ClassNotFoundException | LinkageError e) {
      throw new UnsupportedOperationException(
          "Hadoop catalog federation needs the Hadoop client (org.apache.hadoop:hadoop-client-api"
              + " and hadoop-client-runtime) on the server's class path; "
              + HADOOP_CONFIGURATION_CLASS
              + " is not available",
          e);
    }
  }

  /** Everything touching Hadoop types, loaded only once Hadoop is known to be present. */
  private static final class HadoopSupport {
    private HadoopSupport() {}

    static Catalog createCatalog(String warehouse, Map<String, String> properties) {
      org.apache.hadoop.conf.Configuration conf = new org.apache.hadoop.conf.Configuration();
      org.apache.iceberg.hadoop.HadoopCatalog catalog = new org.apache.iceberg.hadoop.HadoopCatalog();
      catalog.setConf(conf);
      catalog.initialize(warehouse, properties);
      return catalog;
    }
  }
}
