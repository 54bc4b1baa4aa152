/*
 * Serves the Iceberg REST catalog and configuration endpoints for one request-scoped caller. Each
 * catalog endpoint first decodes its path values (namespace, table or view identifier, delegation
 * header). It then calls withCatalog, which maps the URL prefix to a catalog name, validates the
 * principal, builds a fresh IcebergCatalogHandler and closes it once the action returns or throws.
 * The lambda passed in calls one handler method and wraps the result as 200 with a body, 204 with
 * none, or 304 for an unchanged table. getConfig takes its own path: it resolves the catalog with
 * a Resolver and announces the catalog's properties, a prefix override and the supported
 * endpoints.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.rest.Endpoint;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.responses.ConfigResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.Resolver;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.persistence.resolver.ResolverStatus;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.AccessDelegationMode;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.IcebergRestCatalogApiService;
import org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * The Iceberg REST catalog and configuration endpoints: decodes the path parameters, maps the
 * prefix to the catalog, and hands each request to an {@link IcebergCatalogHandler} (which
 * authorizes it and runs it on the catalog), turning the result into the REST response.
 */
@RequestScoped
public class IcebergCatalogAdapter
    implements IcebergRestCatalogApiService, IcebergRestConfigurationApiService, CatalogAdapter {

  /** The Iceberg REST endpoints this server implements, announced by {@code getConfig}. */
  private static final List<Endpoint> DEFAULT_ENDPOINTS =
      List.of(
          Endpoint.V1_LIST_NAMESPACES,
          Endpoint.V1_LOAD_NAMESPACE,
          Endpoint.V1_NAMESPACE_EXISTS,
          Endpoint.V1_CREATE_NAMESPACE,
          Endpoint.V1_UPDATE_NAMESPACE,
          Endpoint.V1_DELETE_NAMESPACE,
          Endpoint.V1_LIST_TABLES,
          Endpoint.V1_LOAD_TABLE,
          Endpoint.V1_TABLE_EXISTS,
          Endpoint.V1_CREATE_TABLE,
          Endpoint.V1_UPDATE_TABLE,
          Endpoint.V1_DELETE_TABLE,
          Endpoint.V1_RENAME_TABLE,
          Endpoint.V1_REGISTER_TABLE,
          Endpoint.V1_REPORT_METRICS,
          Endpoint.V1_COMMIT_TRANSACTION,
          Endpoint.V1_TABLE_CREDENTIALS);

  /**
   * Standard Iceberg view endpoints; getConfig appends them after the defaults on every call, with
   * no feature check.
   */
  private static final List<Endpoint> VIEW_ENDPOINTS =
      List.of(
          Endpoint.V1_LIST_VIEWS,
          Endpoint.V1_LOAD_VIEW,
          Endpoint.V1_VIEW_EXISTS,
          Endpoint.V1_CREATE_VIEW,
          Endpoint.V1_UPDATE_VIEW,
          Endpoint.V1_DELETE_VIEW,
          Endpoint.V1_RENAME_VIEW);

  /**
   * Polaris-specific generic-table routes built with Endpoint.create from a method and path
   * template. getConfig adds them only when realmConfig is null or ENABLE_GENERIC_TABLES is TRUE.
   */
  private static final List<Endpoint> GENERIC_TABLE_ENDPOINTS =
      List.of(
          Endpoint.create("GET", "polaris/v1/{prefix}/namespaces/{namespace}/generic-tables"),
          Endpoint.create("POST", "polaris/v1/{prefix}/namespaces/{namespace}/generic-tables"),
          Endpoint.create("DELETE", "polaris/v1/{prefix}/namespaces/{namespace}/generic-tables/{generic-table}"),
          Endpoint.create("GET", "polaris/v1/{prefix}/namespaces/{namespace}/generic-tables/{generic-table}"));

  /**
   * Polaris policy routes, appended by getConfig after the optional generic-table block on every
   * call, whatever the feature settings.
   */
  private static final List<Endpoint> POLICY_ENDPOINTS =
      List.of(
          Endpoint.create("GET", "polaris/v1/{prefix}/namespaces/{namespace}/policies"),
          Endpoint.create("POST", "polaris/v1/{prefix}/namespaces/{namespace}/policies"),
          Endpoint.create("GET", "polaris/v1/{prefix}/namespaces/{namespace}/policies/{policy-name}"),
          Endpoint.create("PUT", "polaris/v1/{prefix}/namespaces/{namespace}/policies/{policy-name}"),
          Endpoint.create("DELETE", "polaris/v1/{prefix}/namespaces/{namespace}/policies/{policy-name}"),
          Endpoint.create("PUT", "polaris/v1/{prefix}/namespaces/{namespace}/policies/{policy-name}/mappings"),
          Endpoint.create("POST", "polaris/v1/{prefix}/namespaces/{namespace}/policies/{policy-name}/mappings"),
          Endpoint.create("GET", "polaris/v1/{prefix}/applicable-policies"));

  /**
   * Used by withCatalog to turn a prefix into a catalog name. getConfig does not read this field,
   * because its realmContext parameter shadows it there.
   */
  private final RealmContext realmContext;
  /**
   * Handed unchanged to every handler and to the resolver built in getConfig.
   */
  private final CallContext callContext;
  /**
   * Read once from callContext at construction and consulted only by getConfig for the
   * generic-tables flag.
   */
  private final RealmConfig realmConfig;
  private final CallContextCatalogFactory catalogFactory;
  private final ResolverFactory resolverFactory;
  private final ResolutionManifestFactory resolutionManifestFactory;
  private final PolarisMetaStoreManager metaStoreManager;
  private final UserSecretsManager userSecretsManager;
  private final PolarisAuthorizer polarisAuthorizer;
  private final CatalogPrefixParser prefixParser;
  private final ReservedProperties reservedProperties;
  private final CatalogHandlerUtils catalogHandlerUtils;
  private final Instance<ExternalCatalogFactory> externalCatalogFactories;

  /** For client proxies and decorator delegates. */
  protected IcebergCatalogAdapter() {
    // Every final field must be assigned even in the no-argument constructor, so all of them are
    // set to null here. The container's proxy or decorator forwards calls to an instance built by
    // the injecting constructor.
    this.realmContext = null;
    this.callContext = null;
    this.realmConfig = null;
    this.catalogFactory = null;
    this.resolverFactory = null;
    this.resolutionManifestFactory = null;
    this.metaStoreManager = null;
    this.userSecretsManager = null;
    this.polarisAuthorizer = null;
    this.prefixParser = null;
    this.reservedProperties = null;
    this.catalogHandlerUtils = null;
    this.externalCatalogFactories = null;
  }

  /**
   * The injecting constructor dereferences callContext to get the realm config, so callContext
   * must not be null. The other dependencies are stored as given.
   */
  @Inject
  public IcebergCatalogAdapter(
      RealmContext realmContext,
      CallContext callContext,
      CallContextCatalogFactory catalogFactory,
      ResolverFactory resolverFactory,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      UserSecretsManager userSecretsManager,
      PolarisAuthorizer polarisAuthorizer,
      CatalogPrefixParser prefixParser,
      ReservedProperties reservedProperties,
      CatalogHandlerUtils catalogHandlerUtils,
      @Any Instance<ExternalCatalogFactory> externalCatalogFactories) {
    this.realmContext = realmContext;
    this.callContext = callContext;
    this.realmConfig = callContext.getRealmConfig();
    this.catalogFactory = catalogFactory;
    this.resolverFactory = resolverFactory;
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.userSecretsManager = userSecretsManager;
    this.polarisAuthorizer = polarisAuthorizer;
    this.prefixParser = prefixParser;
    this.reservedProperties = reservedProperties;
    this.catalogHandlerUtils = catalogHandlerUtils;
    this.externalCatalogFactories = externalCatalogFactories;
  }

  // =========================================================================================
  // Plumbing
  // =========================================================================================

  /**
   * Runs {@code action} with a handler for the catalog designated by {@code prefix}, closing the
   * handler afterwards.
   */
  Response withCatalog(
      SecurityContext securityContext, String prefix, Function<IcebergCatalogHandler, Response> action) {
    // The prefix is mapped before the handler is built, so an unmappable prefix fails before the
    // principal is validated in newHandlerWrapper.
    String catalogName = prefixParser.prefixToCatalogName(realmContext, prefix);
    // Try-with-resources closes the handler on normal return and when the action throws. The
    // exception then propagates to the caller with the handler already closed.
    try (IcebergCatalogHandler handler = newHandlerWrapper(securityContext, catalogName)) {
      return action.apply(handler);
    }
  }

  /** A handler for one request on {@code catalogName}, after checking the caller. */
  IcebergCatalogHandler newHandlerWrapper(SecurityContext securityContext, String catalogName) {
    // The principal is checked before any handler exists, so a rejected caller never reaches
    // catalog code.
    validatePrincipal(securityContext);
    // A new handler is built per call and never cached. Every dependency passes through unchanged,
    // and catalogName is the only per-request input besides the security context.
    return new IcebergCatalogHandler(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        userSecretsManager,
        securityContext,
        catalogFactory,
        catalogName,
        polarisAuthorizer,
        reservedProperties,
        catalogHandlerUtils,
        externalCatalogFactories);
  }

  /** The modes of an {@code X-Iceberg-Access-Delegation} header; only vended credentials are served. */
  EnumSet<AccessDelegationMode> parseAccessDelegationModes(String accessDelegationMode) {
    // The header value is turned into a set of modes. The rest of this class only asks whether
    // that set is empty, which chooses between the plain and the delegating handler methods.
    EnumSet<AccessDelegationMode> modes = AccessDelegationMode.fromProtocolValuesList(accessDelegationMode);
    // An empty set passes, meaning no delegation. A non-empty set passes only when it contains
    // VENDED_CREDENTIALS, even if other modes are listed beside it; a set without it is answered
    // with 400.
    if (!modes.isEmpty() && !modes.contains(AccessDelegationMode.VENDED_CREDENTIALS)) {
      throw new BadRequestException("Unsupported access delegation mode: %s", accessDelegationMode);
    }
    return modes;
  }

  /** Adds the ETag of the table's current metadata file to a load/create response. */
  Response.ResponseBuilder tryInsertETagHeader(
      Response.ResponseBuilder builder, LoadTableResponse response, String namespace, String tableName) {
    // The ETag is computed by etagOf from the metadata location alone, so it is added only when
    // both the response and that location are non-null. Without a location the builder is returned
    // untouched.
    if (response != null && response.metadataLocation() != null) {
      builder.header(HttpHeaders.ETAG, IcebergCatalogHandler.etagOf(response.metadataLocation()));
    }
    return builder;
  }

  /**
   * A 204 response with no entity. The exists, drop, rename, commit, metrics and notification
   * endpoints return it whenever their handler call completes without throwing.
   */
  private static Response noContent() {
    return Response.status(Response.Status.NO_CONTENT).build();
  }

  /**
   * The namespace path segment is decoded into a Namespace; the table or view name is used exactly
   * as given. View endpoints reuse this for view identifiers.
   */
  private TableIdentifier tableIdentifier(String namespace, String table) {
    return TableIdentifier.of(decodeNamespace(namespace), table);
  }

  // =========================================================================================
  // Configuration
  // =========================================================================================

  @Override
  public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
    // The caller is validated before the warehouse is even checked, so an invalid principal fails
    // first, even when the warehouse is missing.
    validatePrincipal(securityContext);
    // Null, empty and whitespace-only warehouse values are all rejected with 400, because isBlank
    // is true for each of them.
    if (warehouse == null || warehouse.isBlank()) {
      throw new BadRequestException("Please specify a warehouse");
    }
    String catalogName = prefixParser.prefixToCatalogName(realmContext, warehouse);
    // The resolver is built directly rather than through a handler, because getConfig runs no
    // catalog operation and only needs the catalog entity.
    Resolver resolver = resolverFactory.createResolver(callContext, securityContext, catalogName);
    ResolverStatus status = resolver.resolveAll();
    // The principal status is tested before the general success check, so a missing caller gives
    // NotAuthorized. Every other non-success status, such as an unknown catalog, becomes NotFound
    // naming the warehouse.
    if (status.getStatus() == ResolverStatus.StatusEnum.CALLER_PRINCIPAL_DOES_NOT_EXIST) {
      throw new NotAuthorizedException("Failed to resolve caller principal");
    }
    if (status.getStatus() != ResolverStatus.StatusEnum.SUCCESS) {
      throw new NotFoundException("Unable to find warehouse %s", warehouse);
    }
    ResolvedPolarisEntity catalog = resolver.getResolvedReferenceCatalog();
    // The resolved catalog entity's properties become the client defaults. Entries whose value is
    // null are removed so that only set values are sent.
    Map<String, String> properties = PolarisEntity.of(catalog.getEntity()).getPropertiesAsMap();
    properties.values().removeIf(v -> v == null);

    // The list is built fresh for each call from 17 defaults, 7 view endpoints, the 4 optional
    // generic-table routes and 8 policy routes. That gives 32 endpoints with generic tables
    // disabled and 36 with them enabled.
    List<Endpoint> endpoints = new ArrayList<>(DEFAULT_ENDPOINTS);
    endpoints.addAll(VIEW_ENDPOINTS);
    // Boolean.TRUE.equals treats a null flag value as disabled. A null realmConfig short-circuits
    // to enabled.
    if (realmConfig == null || Boolean.TRUE.equals(realmConfig.getConfig(FeatureConfiguration.ENABLE_GENERIC_TABLES))) {
      endpoints.addAll(GENERIC_TABLE_ENDPOINTS);
    }
    endpoints.addAll(POLICY_ENDPOINTS);
    // iceberg's builders probe their arguments with contains(null): hand them mutable collections
    Map<String, String> overrides = new HashMap<>();
    // The catalog name is mapped back into a prefix, so clients receive the prefix form to use in
    // later calls, which need not equal the warehouse string they sent.
    overrides.put("prefix", prefixParser.catalogNameToPrefix(realmContext, catalogName));

    // Answers 200 with the catalog's defaults, the single prefix override and the assembled
    // endpoint list.
    return Response.ok(
            ConfigResponse.builder()
                .withDefaults(new HashMap<>(properties))
                .withOverrides(overrides)
                .withEndpoints(endpoints)
                .build())
        .build();
  }

  // =========================================================================================
  // Namespaces
  // =========================================================================================

  @Override
  public Response createNamespace(
      String prefix,
      CreateNamespaceRequest createNamespaceRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The request body goes to the handler unchanged, and its result becomes the 200 entity.
    return withCatalog(
        securityContext,
        prefix,
        catalog -> Response.ok(catalog.createNamespace(createNamespaceRequest)).build());
  }

  @Override
  public Response listNamespaces(
      String prefix,
      String pageToken,
      Integer pageSize,
      String parent,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // A null or empty parent lists from the root via Namespace.empty(); only a non-empty value is
    // decoded. For example, parent "" and a missing parent both list top-level namespaces.
    Namespace parentNamespace =
        Optional.ofNullable(parent).filter(p -> !p.isEmpty()).map(this::decodeNamespace).orElse(Namespace.empty());
    return withCatalog(
        securityContext,
        prefix,
        catalog -> Response.ok(catalog.listNamespaces(parentNamespace, pageToken, pageSize)).build());
  }

  @Override
  public Response loadNamespaceMetadata(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    // The namespace is decoded before withCatalog runs, so decoding happens ahead of prefix
    // mapping and principal validation.
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.loadNamespaceMetadata(ns)).build());
  }

  @Override
  public Response namespaceExists(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // The handler's result is not used; the endpoint answers 204 once the call completes
          // without throwing.
          catalog.namespaceExists(ns);
          return noContent();
        });
  }

  @Override
  public Response dropNamespace(
      String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // Same pattern as namespaceExists: 204 once the handler's drop completes.
          catalog.dropNamespace(ns);
          return noContent();
        });
  }

  @Override
  public Response updateProperties(
      String prefix,
      String namespace,
      UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    // The namespace comes from the path and the changes from the body; the handler's result is
    // returned as 200.
    return withCatalog(
        securityContext,
        prefix,
        catalog -> Response.ok(catalog.updateNamespaceProperties(ns, updateNamespacePropertiesRequest)).build());
  }

  // =========================================================================================
  // Tables
  // =========================================================================================

  @Override
  public Response createTable(
      String prefix,
      String namespace,
      CreateTableRequest createTableRequest,
      String accessDelegationMode,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The delegation header is parsed first, so an unsupported mode is rejected with 400 before
    // the namespace is decoded or any catalog is looked up.
    EnumSet<AccessDelegationMode> delegationModes = parseAccessDelegationModes(accessDelegationMode);
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // Two flags select among four handler methods: staged or direct, and whether delegation
          // was requested. For example, stageCreate true with no delegation header calls
          // createTableStaged.
          if (createTableRequest.stageCreate()) {
            LoadTableResponse response =
                delegationModes.isEmpty()
                    ? catalog.createTableStaged(ns, createTableRequest)
                    : catalog.createTableStagedWithWriteDelegation(ns, createTableRequest);
            // Staged creates return without an ETag header, unlike the direct branch below.
            return Response.ok(response).build();
          }
          LoadTableResponse response =
              delegationModes.isEmpty()
                  ? catalog.createTableDirect(ns, createTableRequest)
                  : catalog.createTableDirectWithWriteDelegation(ns, createTableRequest);
          // Direct creates pass through tryInsertETagHeader, so the response carries an ETag
          // whenever it has a metadata location.
          return tryInsertETagHeader(Response.ok(response), response, namespace, createTableRequest.name()).build();
        });
  }

  @Override
  public Response listTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Page token and page size pass straight to the handler; a null pageSize is forwarded as null.
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.listTables(ns, pageToken, pageSize)).build());
  }

  @Override
  public Response loadTable(
      String prefix,
      String namespace,
      String table,
      String accessDelegationMode,
      String ifNoneMatchString,
      String snapshots,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // All request inputs are parsed before the catalog is opened. IfNoneMatch is built only when
    // the header is present; otherwise null goes to the handler.
    EnumSet<AccessDelegationMode> delegationModes = parseAccessDelegationModes(accessDelegationMode);
    TableIdentifier identifier = tableIdentifier(namespace, table);
    IcebergCatalogHandler.IfNoneMatch ifNoneMatch =
        ifNoneMatchString == null ? null : IcebergCatalogHandler.IfNoneMatch.fromHeader(ifNoneMatchString);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          Optional<LoadTableResponse> response =
              delegationModes.isEmpty()
                  ? catalog.loadTableIfStale(identifier, ifNoneMatch, snapshots)
                  : catalog.loadTableWithAccessDelegationIfStale(identifier, ifNoneMatch, snapshots);
          // An empty Optional from the handler is answered with 304 Not Modified, with no entity
          // and no ETag.
          if (response.isEmpty()) {
            return Response.notModified().build();
          }
          // A loaded table is returned as 200 with an ETag derived from its metadata location,
          // which a client can send back in If-None-Match.
          return tryInsertETagHeader(Response.ok(response.get()), response.get(), namespace, table).build();
        });
  }

  @Override
  public Response tableExists(
      String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          catalog.tableExists(identifier);
          return noContent();
        });
  }

  @Override
  public Response dropTable(
      String prefix,
      String namespace,
      String table,
      Boolean purgeRequested,
      RealmContext realmContext,
      SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // Purge happens only when the flag is exactly TRUE; a null or false flag takes the
          // non-purging drop.
          if (Boolean.TRUE.equals(purgeRequested)) {
            catalog.dropTableWithPurge(identifier);
          } else {
            catalog.dropTableWithoutPurge(identifier);
          }
          return noContent();
        });
  }

  @Override
  public Response registerTable(
      String prefix,
      String namespace,
      RegisterTableRequest registerTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The metadata to register comes from the body, and the handler's result is returned as 200
    // with no ETag header.
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.registerTable(ns, registerTableRequest)).build());
  }

  @Override
  public Response renameTable(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // No namespace path parameter here: both source and destination identifiers are carried
          // in the request body.
          catalog.renameTable(renameTableRequest);
          return noContent();
        });
  }

  @Override
  public Response updateTable(
      String prefix,
      String namespace,
      String table,
      CommitTableRequest commitTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // isCreate decides whether the commit finishes a staged create or updates an existing
          // table. Each branch returns its handler result as 200.
          if (IcebergCatalogHandler.isCreate(commitTableRequest)) {
            return Response.ok(catalog.updateTableForStagedCreate(identifier, commitTableRequest)).build();
          }
          return Response.ok(catalog.updateTable(identifier, commitTableRequest)).build();
        });
  }

  @Override
  public Response commitTransaction(
      String prefix,
      CommitTransactionRequest commitTransactionRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // Several table changes arrive in one body and go through one handler call; success is
          // 204.
          catalog.commitTransaction(commitTransactionRequest);
          return noContent();
        });
  }

  @Override
  public Response reportMetrics(
      String prefix,
      String namespace,
      String table,
      ReportMetricsRequest reportMetricsRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // The metrics report is attached to the identifier built from the path; nothing is
          // returned but 204.
          catalog.reportMetrics(identifier, reportMetricsRequest);
          return noContent();
        });
  }

  @Override
  public Response sendNotification(
      String prefix,
      String namespace,
      String table,
      NotificationRequest notificationRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // The notification targets the table named in the path and is answered with 204.
          catalog.sendNotification(identifier, notificationRequest);
          return noContent();
        });
  }

  @Override
  public Response loadCredentials(
      String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
    // No delegation header is read here; the handler alone decides which credentials to return for
    // the table.
    TableIdentifier identifier = tableIdentifier(namespace, table);
    return withCatalog(securityContext, prefix, catalog -> Response.ok(catalog.loadCredentials(identifier)).build());
  }

  // =========================================================================================
  // Views
  // =========================================================================================

  @Override
  public Response listViews(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Same paging pass-through as listTables, but for views.
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.listViews(ns, pageToken, pageSize)).build());
  }

  @Override
  public Response createView(
      String prefix,
      String namespace,
      CreateViewRequest createViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The view definition comes from the body and the namespace from the path; the created view is
    // returned as 200.
    Namespace ns = decodeNamespace(namespace);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.createView(ns, createViewRequest)).build());
  }

  @Override
  public Response loadView(
      String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    // Views reuse TableIdentifier, so a view name is combined with the decoded namespace exactly
    // as a table name would be.
    TableIdentifier identifier = tableIdentifier(namespace, view);
    return withCatalog(securityContext, prefix, catalog -> Response.ok(catalog.loadView(identifier)).build());
  }

  @Override
  public Response viewExists(
      String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, view);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          catalog.viewExists(identifier);
          return noContent();
        });
  }

  @Override
  public Response dropView(
      String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
    TableIdentifier identifier = tableIdentifier(namespace, view);
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // A successful drop yields 204; unlike dropTable, there is no purge choice.
          catalog.dropView(identifier);
          return noContent();
        });
  }

  @Override
  public Response renameView(
      String prefix,
      RenameTableRequest renameTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return withCatalog(
        securityContext,
        prefix,
        catalog -> {
          // Views are renamed with the same RenameTableRequest body shape as tables, with both
          // identifiers in the body.
          catalog.renameView(renameTableRequest);
          return noContent();
        });
  }

  @Override
  public Response replaceView(
      String prefix,
      String namespace,
      String view,
      CommitViewRequest commitViewRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The view commit is applied to the path identifier, and the handler's result is returned as
    // 200.
    TableIdentifier identifier = tableIdentifier(namespace, view);
    return withCatalog(
        securityContext, prefix, catalog -> Response.ok(catalog.replaceView(identifier, commitViewRequest)).build());
  }
}
