/*
 * Stands in for IcebergCatalogAdapter wherever it is injected. It extends the adapter, and each
 * overridden method finds the adapter bound to the currently active request context and forwards
 * the call with the same arguments, returning its result. The bean and its scope's context are
 * looked up once, in the constructor, from the Arc container by the identifier passed in by
 * IcebergCatalogAdapter_Bean.proxy(). The delegate is resolved again on every call, so one proxy
 * object serves many requests, each reaching its own adapter.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Namespace;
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

public class IcebergCatalogAdapter_ClientProxy extends IcebergCatalogAdapter implements ClientProxy {
  /**
   * Both fields are set once in the constructor and shared by every call made through this proxy.
   */
  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * The implicit super() runs before bean is assigned. Any overridden method the superclass
   * constructor calls therefore sees bean as null, which is why every method falls back to super
   * in that case.
   */
  public IcebergCatalogAdapter_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope, the request scope for this adapter.
    this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
  }

  // Resolves the contextual instance of the bean in its active scope.
  private IcebergCatalogAdapter arc$delegate() {
    InjectableBean bean = this.bean;
    // Asks the stored context for this bean's current instance. With no active request context,
    // the lookup throws rather than returning null.
    return (IcebergCatalogAdapter)ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  /**
   * Exposes the real adapter for the current request, not the proxy itself.
   */
  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public void validatePrincipal(SecurityContext securityContext) {
    // bean is null only while the superclass constructor is still running; afterwards every call
    // is forwarded.
    if (this.bean != null) {
      this.arc$delegate().validatePrincipal(securityContext);
    } else {
      super.validatePrincipal(securityContext);
    }
  }

  /**
   * The call is forwarded with all six arguments in order, so paging values such as pageToken and
   * pageSize reach the request's adapter untouched.
   */
  public Response listTables(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().listTables(prefix, namespace, pageToken, pageSize, realmContext, securityContext) : super.listTables(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  public Response registerTable(String prefix, String namespace, RegisterTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().registerTable(prefix, namespace, request, realmContext, securityContext) : super.registerTable(prefix, namespace, request, realmContext, securityContext);
  }

  public Response loadTable(String prefix, String namespace, String table, String accessDelegationMode, String ifNoneMatch, String snapshots, RealmContext realmContext, SecurityContext securityContext) {
    // All eight arguments pass through in order, including the optional accessDelegationMode,
    // ifNoneMatch and snapshots values.
    return this.bean != null ? this.arc$delegate().loadTable(prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext) : super.loadTable(prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext);
  }

  public Response loadNamespaceMetadata(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().loadNamespaceMetadata(prefix, namespace, realmContext, securityContext) : super.loadNamespaceMetadata(prefix, namespace, realmContext, securityContext);
  }

  public Response viewExists(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().viewExists(prefix, namespace, view, realmContext, securityContext) : super.viewExists(prefix, namespace, view, realmContext, securityContext);
  }

  public Response createNamespace(String prefix, CreateNamespaceRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // Repeated calls within one request reach the same adapter instance; calls from different
    // requests reach different instances.
    return this.bean != null ? this.arc$delegate().createNamespace(prefix, request, realmContext, securityContext) : super.createNamespace(prefix, request, realmContext, securityContext);
  }

  public Response listViews(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext) : super.listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  public Response listNamespaces(String prefix, String pageToken, Integer pageSize, String parent, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().listNamespaces(prefix, pageToken, pageSize, parent, realmContext, securityContext) : super.listNamespaces(prefix, pageToken, pageSize, parent, realmContext, securityContext);
  }

  public Response namespaceExists(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().namespaceExists(prefix, namespace, realmContext, securityContext) : super.namespaceExists(prefix, namespace, realmContext, securityContext);
  }

  public Response createTable(String prefix, String namespace, CreateTableRequest request, String accessDelegationMode, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().createTable(prefix, namespace, request, accessDelegationMode, realmContext, securityContext) : super.createTable(prefix, namespace, request, accessDelegationMode, realmContext, securityContext);
  }

  public Response tableExists(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().tableExists(prefix, namespace, table, realmContext, securityContext) : super.tableExists(prefix, namespace, table, realmContext, securityContext);
  }

  public Response dropNamespace(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().dropNamespace(prefix, namespace, realmContext, securityContext) : super.dropNamespace(prefix, namespace, realmContext, securityContext);
  }

  public Response reportMetrics(String prefix, String namespace, String table, ReportMetricsRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().reportMetrics(prefix, namespace, table, request, realmContext, securityContext) : super.reportMetrics(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response dropTable(String prefix, String namespace, String table, Boolean purgeRequested, RealmContext realmContext, SecurityContext securityContext) {
    // purgeRequested is a boxed Boolean and is forwarded as-is, so a null value reaches the
    // delegate unchanged.
    return this.bean != null ? this.arc$delegate().dropTable(prefix, namespace, table, purgeRequested, realmContext, securityContext) : super.dropTable(prefix, namespace, table, purgeRequested, realmContext, securityContext);
  }

  public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
    // Only warehouse and the two contexts are forwarded; there is no prefix argument here.
    return this.bean != null ? this.arc$delegate().getConfig(warehouse, realmContext, securityContext) : super.getConfig(warehouse, realmContext, securityContext);
  }

  public Namespace decodeNamespace(String namespace) {
    // Non-endpoint helpers such as decodeNamespace are forwarded too, so each returns whatever the
    // current request's adapter computes.
    return this.bean != null ? this.arc$delegate().decodeNamespace(namespace) : super.decodeNamespace(namespace);
  }

  public Response createView(String prefix, String namespace, CreateViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().createView(prefix, namespace, request, realmContext, securityContext) : super.createView(prefix, namespace, request, realmContext, securityContext);
  }

  public Response dropView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().dropView(prefix, namespace, view, realmContext, securityContext) : super.dropView(prefix, namespace, view, realmContext, securityContext);
  }

  public Response renameView(String prefix, RenameTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // Renaming a view reuses RenameTableRequest, passed through unchanged.
    return this.bean != null ? this.arc$delegate().renameView(prefix, request, realmContext, securityContext) : super.renameView(prefix, request, realmContext, securityContext);
  }

  public Response sendNotification(String prefix, String namespace, String table, NotificationRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().sendNotification(prefix, namespace, table, request, realmContext, securityContext) : super.sendNotification(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response loadView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().loadView(prefix, namespace, view, realmContext, securityContext) : super.loadView(prefix, namespace, view, realmContext, securityContext);
  }

  public Response renameTable(String prefix, RenameTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().renameTable(prefix, request, realmContext, securityContext) : super.renameTable(prefix, request, realmContext, securityContext);
  }

  public Response replaceView(String prefix, String namespace, String view, CommitViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().replaceView(prefix, namespace, view, request, realmContext, securityContext) : super.replaceView(prefix, namespace, view, request, realmContext, securityContext);
  }

  public String toString() {
    // Forwarding toString makes the proxy print as the current request's adapter. Outside an
    // active request context this throws like any other forwarded call.
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }

  public IcebergCatalogHandler newHandlerWrapper(SecurityContext securityContext, String catalogName) {
    // The handler comes from the request's own adapter, so it is built from that adapter's
    // request-scoped dependencies and not from anything held by the proxy.
    return this.bean != null ? this.arc$delegate().newHandlerWrapper(securityContext, catalogName) : super.newHandlerWrapper(securityContext, catalogName);
  }

  public Response commitTransaction(String prefix, CommitTransactionRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // Forwarded like the rest; the proxy adds no handling of its own before or after the delegate
    // runs.
    return this.bean != null ? this.arc$delegate().commitTransaction(prefix, request, realmContext, securityContext) : super.commitTransaction(prefix, request, realmContext, securityContext);
  }

  public Response updateProperties(String prefix, String namespace, UpdateNamespacePropertiesRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().updateProperties(prefix, namespace, request, realmContext, securityContext) : super.updateProperties(prefix, namespace, request, realmContext, securityContext);
  }

  public Response updateTable(String prefix, String namespace, String table, CommitTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return this.bean != null ? this.arc$delegate().updateTable(prefix, namespace, table, request, realmContext, securityContext) : super.updateTable(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response loadCredentials(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
    // The last forwarded endpoint; as with the others, its Response comes straight from the
    // current request's adapter.
    return this.bean != null ? this.arc$delegate().loadCredentials(prefix, namespace, table, realmContext, securityContext) : super.loadCredentials(prefix, namespace, table, realmContext, securityContext);
  }
}
