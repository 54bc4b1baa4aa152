/*
 * Intercepts each Iceberg REST catalog operation between the REST layer and the adapter and passes
 * it straight through. Every method hands its arguments, in the same order and unchanged, to the
 * same-named method of the injected delegate. It returns the delegate's Response as is, so status
 * codes, bodies and exceptions are exactly the adapter's. No state is kept besides the delegate,
 * and no call order is required. The priority value places this decorator relative to any other
 * decorators of the same interface.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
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
import org.apache.polaris.service.catalog.api.IcebergRestCatalogApiService;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * Decorator of the Iceberg REST catalog service placed between the REST layer and {@link
 * IcebergCatalogAdapter}: the hook point for catalog-API events. In this version the {@link
 * org.apache.polaris.service.events.PolarisEventListener} hooks of the catalog API (table and view
 * commits and refreshes) fire inside {@link IcebergCatalog}, where the metadata is known, and the
 * decorator's bean injects only the delegate, so every call is forwarded unchanged.
 */
@Decorator
@Priority(1000)
public class IcebergRestCatalogEventServiceDelegator implements IcebergRestCatalogApiService {

  /** Set by the decorator's bean (same package), hence not private. */
  @Inject @Delegate @Any IcebergCatalogAdapter delegate;

  /**
   * A multi-table transaction reaches the adapter as a single call, so how its table changes are
   * applied together is decided there.
   */
  @Override
  public Response commitTransaction(
      String prefix,
      CommitTransactionRequest commitTransactionRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.commitTransaction(prefix, commitTransactionRequest, realmContext, securityContext);
  }

  @Override
  public Response createNamespace(
      String prefix,
      CreateNamespaceRequest createNamespaceRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the prefix, request body and context are forwarded; the namespace being created is
    // carried inside the request.
    return delegate.createNamespace(prefix, createNamespaceRequest, realmContext, securityContext);
  }

  @Override
  public Response createTable(
      String prefix,
      String namespace,
      CreateTableRequest createTableRequest,
      String accessDelegationMode,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // accessDelegationMode is passed on untouched, so whatever the adapter does with it on table
    // creation applies unchanged.
    return delegate.createTable(prefix, namespace, createTableRequest, accessDelegationMode, realmContext, securityContext);
  }

  @Override
  public Response createView(
      String prefix,
      String namespace,
      CreateViewRequest createViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Unlike createTable, view creation takes no access delegation mode.
    return delegate.createView(prefix, namespace, createViewRequest, realmContext, securityContext);
  }

  @Override
  public Response dropNamespace(
      String prefix,
      String namespace,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The namespace arrives as the raw path string; any parsing and the rules for dropping a
    // namespace that still has content belong to the adapter.
    return delegate.dropNamespace(prefix, namespace, realmContext, securityContext);
  }

  @Override
  public Response dropTable(
      String prefix,
      String namespace,
      String table,
      Boolean purgeRequested,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // purgeRequested is a boxed Boolean and may be null; it is forwarded as is, so the adapter
    // decides what a missing value means.
    return delegate.dropTable(prefix, namespace, table, purgeRequested, realmContext, securityContext);
  }

  @Override
  public Response dropView(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The view name is forwarded as given, with no check here that it exists.
    return delegate.dropView(prefix, namespace, view, realmContext, securityContext);
  }

  @Override
  public Response listNamespaces(
      String prefix,
      String pageToken,
      Integer pageSize,
      String parent,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // pageToken, pageSize and parent may each be null; they reach the adapter unchanged, so paging
    // defaults and the top-level listing case come from there.
    return delegate.listNamespaces(prefix, pageToken, pageSize, parent, realmContext, securityContext);
  }

  @Override
  public Response listTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Paging arguments are forwarded unchanged, so a null pageSize leaves the page size to the
    // adapter.
    return delegate.listTables(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  @Override
  public Response listViews(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Same pass-through paging as listTables, applied to views.
    return delegate.listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  @Override
  public Response loadCredentials(
      String prefix,
      String namespace,
      String table,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The table's credentials are produced entirely by the adapter; this layer neither reads nor
    // alters the Response.
    return delegate.loadCredentials(prefix, namespace, table, realmContext, securityContext);
  }

  @Override
  public Response loadNamespaceMetadata(
      String prefix,
      String namespace,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The namespace metadata Response, including any not-found status, is returned exactly as the
    // adapter builds it.
    return delegate.loadNamespaceMetadata(prefix, namespace, realmContext, securityContext);
  }

  @Override
  public Response loadTable(
      String prefix,
      String namespace,
      String table,
      String accessDelegationMode,
      String ifNoneMatch,
      String snapshots,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // ifNoneMatch and snapshots are passed on untouched, so any conditional not-modified reply or
    // snapshot filtering comes from the adapter.
    return delegate.loadTable(prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext);
  }

  @Override
  public Response loadView(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Loading a view takes no access delegation or conditional arguments, unlike loadTable.
    return delegate.loadView(prefix, namespace, view, realmContext, securityContext);
  }

  @Override
  public Response namespaceExists(
      String prefix,
      String namespace,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Existence checks return the adapter's Response directly; no status is mapped here.
    return delegate.namespaceExists(prefix, namespace, realmContext, securityContext);
  }

  @Override
  public Response registerTable(
      String prefix,
      String namespace,
      RegisterTableRequest registerTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The register request, which names the table and its metadata, is forwarded without any check
    // here.
    return delegate.registerTable(prefix, namespace, registerTableRequest, realmContext, securityContext);
  }

  @Override
  public Response renameTable(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Source and destination both travel inside the request, so only the prefix selects the
    // catalog at this layer.
    return delegate.renameTable(prefix, renameTableRequest, realmContext, securityContext);
  }

  @Override
  public Response renameView(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Views are renamed with the same RenameTableRequest type used for tables.
    return delegate.renameView(prefix, renameTableRequest, realmContext, securityContext);
  }

  @Override
  public Response replaceView(
      String prefix,
      String namespace,
      String view,
      CommitViewRequest commitViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The body is the service's own CommitViewRequest type, not an Iceberg request class, and goes
    // to the adapter as is.
    return delegate.replaceView(prefix, namespace, view, commitViewRequest, realmContext, securityContext);
  }

  @Override
  public Response reportMetrics(
      String prefix,
      String namespace,
      String table,
      ReportMetricsRequest reportMetricsRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Metrics reports are forwarded even though no table change results from them.
    return delegate.reportMetrics(prefix, namespace, table, reportMetricsRequest, realmContext, securityContext);
  }

  @Override
  public Response sendNotification(
      String prefix,
      String namespace,
      String table,
      NotificationRequest notificationRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The notification request reaches the adapter unchanged, so its handling is decided entirely
    // there.
    return delegate.sendNotification(prefix, namespace, table, notificationRequest, realmContext, securityContext);
  }

  @Override
  public Response tableExists(
      String prefix,
      String namespace,
      String table,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // As with namespaces and views, existence is decided by the adapter alone.
    return delegate.tableExists(prefix, namespace, table, realmContext, securityContext);
  }

  @Override
  public Response updateProperties(
      String prefix,
      String namespace,
      UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The property updates inside the request are forwarded as is; no merge or validation happens
    // at this layer.
    return delegate.updateProperties(prefix, namespace, updateNamespacePropertiesRequest, realmContext, securityContext);
  }

  @Override
  public Response updateTable(
      String prefix,
      String namespace,
      String table,
      CommitTableRequest commitTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Table commits go through untouched, so the adapter fully determines requirement checks and
    // any conflict response.
    return delegate.updateTable(prefix, namespace, table, commitTableRequest, realmContext, securityContext);
  }

  @Override
  public Response viewExists(
      String prefix,
      String namespace,
      String view,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The view existence check is forwarded like every other operation, leaving the decorator with
    // no behavior of its own.
    return delegate.viewExists(prefix, namespace, view, realmContext, securityContext);
  }
}
