/*
 * A thin JAX-RS resource that binds each Iceberg REST catalog route to the same-named method on
 * the injected service, passing path, query, header and body values through unchanged together
 * with the realm and security contexts. No method here validates, parses or transforms its input,
 * and the returned Response is the service's own. Every endpoint carries the same three
 * annotations: @RolesAllowed("**") admits any authenticated caller, @Timed records a Micrometer
 * timer tagged with the realm and principal, and @Timeout bounds the call at 1000 ms. Only routes
 * that read a request body declare @Consumes JSON; every route produces JSON through the
 * class-level annotation.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HEAD;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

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
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * The Iceberg REST catalog API under {@code /api/catalog/v1/{prefix}}, {@code prefix} being the
 * catalog name. Namespaces in paths are the levels joined by {@code %1F}.
 */
@Path("/api/catalog/v1")
@Produces(MediaType.APPLICATION_JSON)
public class IcebergRestCatalogApi {

  /** Header naming the access delegation modes the client supports. */
  public static final String ACCESS_DELEGATION_HEADER = "X-Iceberg-Access-Delegation";

  /**
   * Holds all catalog logic; each endpoint makes exactly one call on it and returns whatever it
   * returns.
   */
  private final IcebergRestCatalogApiService service;

  /**
   * Constructor injection supplies the single service bean that every route delegates to.
   */
  @Inject
  public IcebergRestCatalogApi(IcebergRestCatalogApiService service) {
    this.service = service;
  }

  /**
   * Commits changes to several tables as one request; the literal "transactions/commit" segments
   * keep this route apart from the namespace routes under the same prefix.
   */
  @POST
  @Path("/{prefix}/transactions/commit")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.commitTransaction")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response commitTransaction(
      @PathParam("prefix") String prefix,
      CommitTransactionRequest commitTransactionRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The whole request body reaches the service as one deserialized object, so any per-table
    // checks happen there.
    return service.commitTransaction(
        prefix, commitTransactionRequest, realmContext, securityContext);
  }

  /**
   * POST on the namespaces collection creates a namespace, while GET on the same path lists
   * namespaces; JAX-RS picks the method by HTTP verb.
   */
  @POST
  @Path("/{prefix}/namespaces")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.createNamespace")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createNamespace(
      @PathParam("prefix") String prefix,
      CreateNamespaceRequest createNamespaceRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The request and both contexts go through unchanged; an absent body reaches the service as
    // null rather than failing here.
    return service.createNamespace(prefix, createNamespaceRequest, realmContext, securityContext);
  }

  /**
   * POST on a namespace's tables collection creates a table; POST on a single table path is routed
   * to updateTable instead.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/tables")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.createTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      CreateTableRequest createTableRequest,
      @HeaderParam(ACCESS_DELEGATION_HEADER) String accessDelegationMode,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The delegation header arrives as a raw string, possibly null or comma-separated, and is
    // handed on unparsed so the service decides which modes apply.
    return service.createTable(
        prefix,
        namespace,
        createTableRequest,
        accessDelegationMode,
        realmContext,
        securityContext);
  }

  /**
   * Creates a view in the namespace; unlike createTable it reads no access-delegation header.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/views")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.createView")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createView(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      CreateViewRequest createViewRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.createView(prefix, namespace, createViewRequest, realmContext, securityContext);
  }

  /**
   * DELETE on the namespace path drops it; whether a non-empty namespace may be dropped is decided
   * by the service, not here.
   */
  @DELETE
  @Path("/{prefix}/namespaces/{namespace}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.dropNamespace")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response dropNamespace(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.dropNamespace(prefix, namespace, realmContext, securityContext);
  }

  /**
   * Drops a table and optionally its data, with purgeRequested selecting which.
   */
  @DELETE
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.dropTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response dropTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      @QueryParam("purgeRequested") @DefaultValue("false") Boolean purgeRequested,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // With the query parameter absent, purgeRequested is false through @DefaultValue; Boolean
    // conversion turns any value other than a case-insensitive "true" into false, so
    // "purgeRequested=yes" also means no purge.
    return service.dropTable(
        prefix, namespace, table, purgeRequested, realmContext, securityContext);
  }

  /**
   * Drops a view; there is no purge option here, unlike dropTable.
   */
  @DELETE
  @Path("/{prefix}/namespaces/{namespace}/views/{view}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.dropView")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response dropView(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("view") String view,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.dropView(prefix, namespace, view, realmContext, securityContext);
  }

  /**
   * Lists the catalog's namespaces, or the children of the namespace given by parent; paging state
   * travels in pageToken.
   */
  @GET
  @Path("/{prefix}/namespaces")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.listNamespaces")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listNamespaces(
      @PathParam("prefix") String prefix,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") Integer pageSize,
      @QueryParam("parent") String parent,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Absent query parameters arrive as null, including pageSize, which is a boxed Integer; a
    // non-integer pageSize fails parameter conversion before this method runs.
    return service.listNamespaces(
        prefix, pageToken, pageSize, parent, realmContext, securityContext);
  }

  /**
   * Lists tables in one namespace, paged the same way as listNamespaces, with null page parameters
   * meaning none were supplied.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}/tables")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.listTables")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listTables(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") Integer pageSize,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Paging values pass through untouched, so limits and defaults on pageSize live in the
    // service.
    return service.listTables(
        prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  /**
   * Lists views in one namespace with the same paging parameters and null handling as listTables.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}/views")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.listViews")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listViews(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") Integer pageSize,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  /**
   * Returns storage credentials for an existing table without reloading its metadata; the literal
   * "credentials" segment keeps it apart from the table route.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}/credentials")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.loadCredentials")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadCredentials(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.loadCredentials(prefix, namespace, table, realmContext, securityContext);
  }

  /**
   * GET on the namespace path returns its metadata, while HEAD on the same path is routed to
   * namespaceExists.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.loadNamespaceMetadata")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadNamespaceMetadata(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.loadNamespaceMetadata(prefix, namespace, realmContext, securityContext);
  }

  /**
   * Loads a table; besides the delegation header it takes If-None-Match, letting the service
   * answer an unchanged table without a body, and a snapshots selector.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.loadTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      @HeaderParam(ACCESS_DELEGATION_HEADER) String accessDelegationMode,
      @HeaderParam(HttpHeaders.IF_NONE_MATCH) String ifNoneMatch,
      @QueryParam("snapshots") String snapshots,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // All three optional inputs are forwarded as raw strings and may each be null when the client
    // omits them.
    return service.loadTable(
        prefix,
        namespace,
        table,
        accessDelegationMode,
        ifNoneMatch,
        snapshots,
        realmContext,
        securityContext);
  }

  /**
   * Loads a view's metadata; HEAD on this path goes to viewExists and POST to replaceView.
   */
  @GET
  @Path("/{prefix}/namespaces/{namespace}/views/{view}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.loadView")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadView(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("view") String view,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.loadView(prefix, namespace, view, realmContext, securityContext);
  }

  /**
   * HEAD answers existence by status alone; JAX-RS drops any entity from a HEAD response.
   */
  @HEAD
  @Path("/{prefix}/namespaces/{namespace}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.namespaceExists")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response namespaceExists(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.namespaceExists(prefix, namespace, realmContext, securityContext);
  }

  /**
   * Registers an existing table by its metadata file under the namespace; the literal "register"
   * segment is matched ahead of the {namespace}-only route.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/register")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.registerTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response registerTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      RegisterTableRequest registerTableRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.registerTable(
        prefix, namespace, registerTableRequest, realmContext, securityContext);
  }

  /**
   * Renames a table, possibly across namespaces; source and destination both travel in the body,
   * so the path names only the catalog.
   */
  @POST
  @Path("/{prefix}/tables/rename")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.renameTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response renameTable(
      @PathParam("prefix") String prefix,
      RenameTableRequest renameTableRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.renameTable(prefix, renameTableRequest, realmContext, securityContext);
  }

  /**
   * Renames a view using the same RenameTableRequest body type as table renames, with source and
   * destination in the body.
   */
  @POST
  @Path("/{prefix}/views/rename")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.renameView")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response renameView(
      @PathParam("prefix") String prefix,
      RenameTableRequest renameTableRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.renameView(prefix, renameTableRequest, realmContext, securityContext);
  }

  /**
   * POST on a single view path commits a new view version, while POST on the views collection
   * creates one.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/views/{view}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.replaceView")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response replaceView(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("view") String view,
      CommitViewRequest commitViewRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.replaceView(
        prefix, namespace, view, commitViewRequest, realmContext, securityContext);
  }

  /**
   * Accepts a client-side scan or commit metrics report for the table and forwards it to the
   * service.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}/metrics")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.reportMetrics")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response reportMetrics(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      ReportMetricsRequest reportMetricsRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.reportMetrics(
        prefix, namespace, table, reportMetricsRequest, realmContext, securityContext);
  }

  /**
   * Receives an external notification about a table under the literal "notifications" segment and
   * forwards it with the path identifiers.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}/notifications")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.sendNotification")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response sendNotification(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      NotificationRequest notificationRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.sendNotification(
        prefix, namespace, table, notificationRequest, realmContext, securityContext);
  }

  /**
   * HEAD on a table path checks existence only, so the status code carries the answer.
   */
  @HEAD
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.tableExists")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response tableExists(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.tableExists(prefix, namespace, table, realmContext, securityContext);
  }

  /**
   * Sets and removes namespace properties in one request; the "properties" segment keeps it apart
   * from createTable's POST on "tables".
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/properties")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.updateProperties")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updateProperties(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Both removals and updates travel inside one request object, so any overlap between them is
    // for the service to reject.
    return service.updateProperties(
        prefix, namespace, updateNamespacePropertiesRequest, realmContext, securityContext);
  }

  /**
   * POST on a single table path commits metadata updates guarded by the request's requirements;
   * POST on the tables collection creates instead.
   */
  @POST
  @Path("/{prefix}/namespaces/{namespace}/tables/{table}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.updateTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updateTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("table") String table,
      CommitTableRequest commitTableRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.updateTable(
        prefix, namespace, table, commitTableRequest, realmContext, securityContext);
  }

  /**
   * HEAD on a single view path checks existence, completing the GET, POST and DELETE routes on the
   * same path.
   */
  @HEAD
  @Path("/{prefix}/namespaces/{namespace}/views/{view}")
  @RolesAllowed("**")
  @Timed("polaris.CatalogApi.viewExists")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response viewExists(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("view") String view,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.viewExists(prefix, namespace, view, realmContext, securityContext);
  }
}
