package org.apache.polaris.core.catalog;

import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.polaris.core.entity.table.GenericTableEntity;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;

/**
 * A catalog of generic (non-Iceberg) tables: the Polaris-managed one storing them as {@link
 * GenericTableEntity}s, or one talking to a remote catalog ({@link
 * ExternalCatalogFactory#createGenericCatalog}).
 *
 * <p>The create and load operations have defaults that throw {@link UnsupportedOperationException}
 * so that read/drop-only federated implementations need not declare them.
 */
public interface GenericTableCatalog {

  /** Initializes the catalog with its name and properties. */
  void initialize(String name, Map<String, String> properties);

  /**
   * Creates a generic table.
   *
   * @param baseLocation the table's base location, or null
   * @param doc the table's documentation, or null
   * @param properties the table's properties, or null for none
   * @throws org.apache.iceberg.exceptions.AlreadyExistsException if a table, view or generic table
   *     of that name exists
   * @throws org.apache.iceberg.exceptions.NoSuchNamespaceException if the namespace does not exist
   */
  default GenericTableEntity createGenericTable(
      TableIdentifier tableIdentifier,
      String format,
      String baseLocation,
      String doc,
      Map<String, String> properties) {
    throw new UnsupportedOperationException(
        getClass().getSimpleName() + " does not support creating generic tables");
  }

  /**
   * Loads a generic table.
   *
   * @throws org.apache.iceberg.exceptions.NoSuchTableException if there is no generic table of
   *     that name
   */
  default GenericTableEntity loadGenericTable(TableIdentifier tableIdentifier) {
    throw new UnsupportedOperationException(
        getClass().getSimpleName() + " does not support loading generic tables");
  }

  /** Drops a generic table; false if it did not exist. */
  boolean dropGenericTable(TableIdentifier tableIdentifier);

  /** The generic tables of a namespace. */
  List<TableIdentifier> listGenericTables(Namespace namespace);

  /** One page of the generic tables of a namespace. */
  default Page<TableIdentifier> listGenericTables(Namespace namespace, PageToken pageToken) {
    return Page.pageOf(pageToken, listGenericTables(namespace));
  }
}
