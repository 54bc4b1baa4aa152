package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * The Iceberg REST catalog operations served by {@link IcebergRestCatalogApi}.
 *
 * <p>{@code prefix} is the catalog name. {@code namespace} is the namespace path parameter as the
 * JAX-RS runtime decoded it: the levels joined by the unit separator {@code U+001F} (sent as
 * {@code %1F}). Page tokens and sizes are the optional {@code pageToken} / {@code pageSize} query
 * parameters.
 */
public interface IcebergRestCatalogApiService {

  /** Commits updates to several tables atomically. */
  Response commitTransaction(
      String prefix,
      CommitTransactionRequest commitTransactionRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a namespace. */
  Response createNamespace(
      String prefix,
      CreateNamespaceRequest createNamespaceRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Creates (or stages the creation of) a table.
   *
   * @param accessDelegationMode the {@code X-Iceberg-Access-Delegation} header, may be null
   */
  Response createTable(
      String prefix,
      String namespace,
      CreateTableRequest createTableRequest,
      String accessDelegationMode,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a view. */
  Response createView(
      String prefix,
      String namespace,
      CreateViewRequest createViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Drops an empty namespace. */
  Response dropNamespace(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

  /**
   * Drops a table.
   *
   * @param purgeRequested whether to also delete the table's data and metadata files
   */
  Response dropTable(
      String prefix,
      String namespace,
      String table,
      Boolean purgeRequested,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Drops a view. */
  Response dropView(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Lists namespaces.
   *
   * @param parent the parent namespace (levels joined by {@code U+001F}), null for top level
   */
  Response listNamespaces(
      String prefix,
      String pageToken,
      Integer pageSize,
      String parent,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the tables of a namespace. */
  Response listTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the views of a namespace. */
  Response listViews(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Vends storage credentials for a table. */
  Response loadCredentials(
      String prefix,
      String namespace,
      String table,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Loads the properties of a namespace. */
  Response loadNamespaceMetadata(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

  /**
   * Loads a table.
   *
   * @param accessDelegationMode the {@code X-Iceberg-Access-Delegation} header, may be null
   * @param ifNoneMatch the {@code If-None-Match} header (an ETag), may be null
   * @param snapshots the {@code snapshots} query parameter ({@code all} or {@code refs}), may be
   *     null
   */
  Response loadTable(
      String prefix,
      String namespace,
      String table,
      String accessDelegationMode,
      String ifNoneMatch,
      String snapshots,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Loads a view. */
  Response loadView(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Checks that a namespace exists (204, or 404). */
  Response namespaceExists(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

  /** Registers an existing table metadata file as a table. */
  Response registerTable(
      String prefix,
      String namespace,
      RegisterTableRequest registerTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Renames a table. */
  Response renameTable(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Renames a view. */
  Response renameView(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Commits updates to a view. */
  Response replaceView(
      String prefix,
      String namespace,
      String view,
      CommitViewRequest commitViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Accepts a scan or commit metrics report for a table. */
  Response reportMetrics(
      String prefix,
      String namespace,
      String table,
      ReportMetricsRequest reportMetricsRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Accepts a notification about a table managed outside of Polaris. */
  Response sendNotification(
      String prefix,
      String namespace,
      String table,
      NotificationRequest notificationRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Checks that a table exists (204, or 404). */
  Response tableExists(
      String prefix,
      String namespace,
      String table,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Sets and removes namespace properties. */
  Response updateProperties(
      String prefix,
      String namespace,
      UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Commits updates to a table. */
  Response updateTable(
      String prefix,
      String namespace,
      String table,
      CommitTableRequest commitTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Checks that a view exists (204, or 404). */
  Response viewExists(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext);
}
