/*
 * Serves the generic-table REST endpoints. Each method checks and decodes its input, then asks
 * newHandlerWrapper for a fresh GenericTableCatalogHandler bound to the catalog that the prefix
 * names, runs one operation on it and wraps the result in a JAX-RS Response. The fields are
 * injected through the constructor and passed unchanged to every handler; nothing else is kept
 * between calls. The create body checks run before the feature switch and the principal check, so
 * a malformed create body is rejected even when generic tables are off.
 */
package org.apache.polaris.service.catalog.generic;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.types.CreateGenericTableRequest;
import org.apache.polaris.service.types.ListGenericTablesResponse;
import org.apache.polaris.service.types.LoadGenericTableResponse;

/**
 * The generic-table REST service ({@code /api/catalog/polaris/v1/{prefix}/namespaces/{namespace}
 * /generic-tables}): decodes the request, maps the prefix to the catalog name with the {@link
 * CatalogPrefixParser} and runs the operation in a {@link GenericTableCatalogHandler}. Answers 200
 * with a {@link LoadGenericTableResponse} / {@link ListGenericTablesResponse}, 204 for drops.
 *
 * <p>The whole API is refused (406, {@link UnsupportedOperationException}) unless the realm
 * setting {@code ENABLE_GENERIC_TABLES} holds (the default).
 */
@RequestScoped
public class GenericTableCatalogAdapter
    implements PolarisCatalogGenericTableApiService, CatalogAdapter {

  /**
   * Passed with the prefix to CatalogPrefixParser to find the catalog name.
   */
  private RealmContext realmContext;
  /**
   * Supplies the realm configuration for the feature check, and is passed on to each handler.
   */
  private CallContext callContext;
  private ResolutionManifestFactory resolutionManifestFactory;
  private PolarisMetaStoreManager metaStoreManager;
  private PolarisAuthorizer polarisAuthorizer;
  private CatalogPrefixParser prefixParser;
  private ReservedProperties reservedProperties;
  private UserSecretsManager userSecretsManager;
  private Instance<ExternalCatalogFactory> externalCatalogFactories;

  /** For the CDI client proxy and the decorator delegate. */
  protected GenericTableCatalogAdapter() {}

  /**
   * Every dependency is stored as given and only used when a handler is built, so none is checked
   * here.
   */
  @Inject
  public GenericTableCatalogAdapter(
      RealmContext realmContext,
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      PolarisAuthorizer polarisAuthorizer,
      CatalogPrefixParser prefixParser,
      ReservedProperties reservedProperties,
      UserSecretsManager userSecretsManager,
      @Any Instance<ExternalCatalogFactory> externalCatalogFactories) {
    this.realmContext = realmContext;
    this.callContext = callContext;
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.polarisAuthorizer = polarisAuthorizer;
    this.prefixParser = prefixParser;
    this.reservedProperties = reservedProperties;
    this.userSecretsManager = userSecretsManager;
    this.externalCatalogFactories = externalCatalogFactories;
  }

  /**
   * A handler for one operation of this request on the catalog that {@code prefix} designates.
   * Checks that generic tables are enabled and that the caller is an authenticated Polaris
   * principal.
   */
  GenericTableCatalogHandler newHandlerWrapper(SecurityContext securityContext, String prefix) {
    // Boolean.TRUE.equals treats a null setting like false, so a realm whose config yields no
    // value is refused as well.
    if (!Boolean.TRUE.equals(
        callContext.getRealmConfig().getConfig(FeatureConfiguration.ENABLE_GENERIC_TABLES))) {
      throw new UnsupportedOperationException(
          "Generic table support is not enabled ("
              + FeatureConfiguration.ENABLE_GENERIC_TABLES.key()
              + ")");
    }
    // The principal is checked after the feature switch, so a disabled realm fails the same way
    // for every caller.
    validatePrincipal(securityContext);
    // A new handler for each call, because the handler keeps the catalog it opens for one
    // operation in a field.
    return new GenericTableCatalogHandler(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        securityContext,
        prefixParser.prefixToCatalogName(realmContext, prefix),
        polarisAuthorizer,
        userSecretsManager,
        externalCatalogFactories);
  }

  @Override
  public Response createGenericTable(
      String prefix,
      String namespace,
      CreateGenericTableRequest createGenericTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // A missing body is rejected before any namespace decoding, resolution or authorization.
    if (createGenericTableRequest == null) {
      throw new BadRequestException("A CreateGenericTableRequest body is required");
    }
    String name = createGenericTableRequest.getName();
    // The name check uses isEmpty, so only null or "" fail here. The format check below uses
    // isBlank, so a whitespace-only format such as "  " fails too.
    if (name == null || name.isEmpty()) {
      throw new BadRequestException("Generic table name must not be empty");
    }
    String format = createGenericTableRequest.getFormat();
    if (format == null || format.isBlank()) {
      throw new BadRequestException("Generic table format must not be empty");
    }
    Namespace ns = decodeNamespace(namespace);
    GenericTableCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // baseLocation, doc and properties go through unchecked; the handler and catalog decide what a
    // null means.
    LoadGenericTableResponse response =
        handler.createGenericTable(
            TableIdentifier.of(ns, name),
            format,
            createGenericTableRequest.getBaseLocation(),
            createGenericTableRequest.getDoc(),
            createGenericTableRequest.getProperties());
    // 200 with the table as the catalog stored it, rendered by toGenericTable, not an echo of the
    // request.
    return Response.ok(response).build();
  }

  @Override
  public Response dropGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    GenericTableCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    TableIdentifier identifier = TableIdentifier.of(ns, genericTable);
    // A false from the handler means nothing was dropped; it becomes NoSuchTableException instead
    // of a 204.
    if (!handler.dropGenericTable(identifier)) {
      throw new NoSuchTableException("Generic table does not exist: %s", identifier);
    }
    return Response.noContent().build();
  }

  @Override
  public Response listGenericTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    GenericTableCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // pageToken and pageSize may both be null. The handler turns them into a PageToken, and the
    // response carries the token for the following page.
    ListGenericTablesResponse response = handler.listGenericTables(ns, pageToken, pageSize);
    return Response.ok(response).build();
  }

  @Override
  public Response loadGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    GenericTableCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // The handler throws NoSuchTableException when nothing is found, so the response here never
    // wraps a null table.
    LoadGenericTableResponse response =
        handler.loadGenericTable(TableIdentifier.of(ns, genericTable));
    return Response.ok(response).build();
  }
}
