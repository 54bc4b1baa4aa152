/*
 * Runs one generic-table operation for one request. Each public method first authorizes through
 * the inherited authorize helpers, then calls initializeCatalog to choose the GenericTableCatalog,
 * then delegates to it and converts the entity into the REST model. The order matters because
 * initializeCatalog reads the resolved catalog entity and the resolution manifest, which are
 * resolved during authorization. Every initializeCatalog call reassigns genericTableCatalog, so
 * the handler holds only the catalog of its latest operation.
 */
package org.apache.polaris.service.catalog.generic;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.core.SecurityContext;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.table.GenericTableEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.common.CatalogContentHandler;
import org.apache.polaris.service.types.GenericTable;
import org.apache.polaris.service.types.ListGenericTablesResponse;
import org.apache.polaris.service.types.LoadGenericTableResponse;

/**
 * The generic-table operations of one request on one catalog: resolution and authorization of the
 * entities concerned, then the operation on the catalog's {@link GenericTableCatalog} — the
 * Polaris-managed {@link PolarisGenericTableCatalog}, or for an external (federated) catalog the
 * one its {@link ExternalCatalogFactory} creates.
 *
 * <p>Privileges: listing needs {@code TABLE_LIST} on the namespace, creating {@code TABLE_CREATE}
 * on the namespace, loading {@code TABLE_READ_DATA} and dropping {@code TABLE_DROP} on the table
 * (see {@link PolarisAuthorizableOperation}).
 */
public class GenericTableCatalogHandler extends CatalogContentHandler {
  /**
   * Handed to the external factory together with the catalog's connection config.
   */
  private final UserSecretsManager userSecretsManager;
  /**
   * May be null; initializeCatalog then treats every federated catalog as unsupported.
   */
  private final Instance<ExternalCatalogFactory> externalCatalogFactories;

  /**
   * Set by initializeCatalog; null until the first operation runs.
   */
  private GenericTableCatalog genericTableCatalog;

  public GenericTableCatalogHandler(
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      SecurityContext securityContext,
      String catalogName,
      PolarisAuthorizer authorizer,
      UserSecretsManager userSecretsManager,
      Instance<ExternalCatalogFactory> externalCatalogFactories) {
    super(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        securityContext,
        catalogName,
        authorizer);
    this.userSecretsManager = userSecretsManager;
    this.externalCatalogFactories = externalCatalogFactories;
  }

  /** Federated generic tables live in the remote catalog; authorize them on the catalog. */
  @Override
  protected boolean authorizeOnCatalogForPassthroughFacades() {
    return true;
  }

  /** Creates the catalog the operation runs on, after the resolution of its entities. */
  protected void initializeCatalog() {
    // A connection config on the catalog entity marks the catalog as federated; without one the
    // catalog is managed by Polaris.
    Optional<ConnectionConfigInfoDpo> connection =
        ConnectionConfigInfoDpo.fromCatalogEntity(resolvedCatalogEntity());
    if (connection.isPresent()) {
      // Federation needs its own realm switch in addition to ENABLE_GENERIC_TABLES, and a null
      // setting counts as off.
      if (!Boolean.TRUE.equals(realmConfig.getConfig(FeatureConfiguration.ENABLE_CATALOG_FEDERATION))) {
        throw new UnsupportedOperationException(
            "External catalog federation is not enabled ("
                + FeatureConfiguration.ENABLE_CATALOG_FEDERATION.key()
                + ")");
      }
      String factoryIdentifier = connection.get().getFactoryIdentifier();
      // Picks the bean qualified with @Identifier equal to the connection's factory identifier.
      // isResolvable is false when no bean matches or several do.
      Instance<ExternalCatalogFactory> factory =
          externalCatalogFactories == null
              ? null
              : externalCatalogFactories.select(Identifier.Literal.of(factoryIdentifier));
      if (factory == null || !factory.isResolvable()) {
        throw new UnsupportedOperationException(
            "External catalog factory for type '" + factoryIdentifier + "' is unavailable.");
      }
      // The remote catalog is used as the factory returns it, with no initialize call.
      genericTableCatalog = factory.get().createGenericCatalog(connection.get(), userSecretsManager);
    } else {
      // The managed catalog reads entities from the same resolutionManifest that authorization
      // filled, so it works on the entities that were authorized.
      genericTableCatalog =
          new PolarisGenericTableCatalog(metaStoreManager, callContext, resolutionManifest);
      // Names the catalog after the requested catalog; the empty map passes no properties.
      genericTableCatalog.initialize(catalogName, Map.of());
    }
  }

  public ListGenericTablesResponse listGenericTables(
      Namespace parent, String pageToken, Integer pageSize) {
    // Listing authorizes on the namespace, because there is no table name to check.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_GENERIC_TABLES, parent);
    initializeCatalog();
    // Token and size may both be null, which is what the one-argument overload passes.
    PageToken request = pageToken(pageToken, pageSize);
    Page<TableIdentifier> page = genericTableCatalog.listGenericTables(parent, request);
    // List.copyOf makes an immutable copy of the page items and rejects null entries. The
    // next-page token is whatever the page encodes.
    return ListGenericTablesResponse.builder()
        .setIdentifiers(List.copyOf(page.items()))
        .setNextPageToken(page.encodedResponseToken())
        .build();
  }

  public ListGenericTablesResponse listGenericTables(Namespace parent) {
    return listGenericTables(parent, null, null);
  }

  public LoadGenericTableResponse createGenericTable(
      TableIdentifier identifier,
      String format,
      String baseLocation,
      String doc,
      Map<String, String> properties) {
    // Create authorizes on the parent namespace of the identifier, because the table itself does
    // not exist yet.
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.CREATE_GENERIC_TABLE, identifier);
    initializeCatalog();
    GenericTableEntity created =
        genericTableCatalog.createGenericTable(identifier, format, baseLocation, doc, properties);
    // The response reflects the entity the catalog returns after creating it.
    return new LoadGenericTableResponse(toGenericTable(created));
  }

  public boolean dropGenericTable(TableIdentifier identifier) {
    // Drop and load authorize on the table itself, resolved with subtype GENERIC_TABLE.
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.DROP_GENERIC_TABLE,
        PolarisEntitySubType.GENERIC_TABLE,
        identifier,
        "Generic table");
    initializeCatalog();
    // Returns the catalog's answer unchanged; the adapter turns false into NoSuchTableException.
    return genericTableCatalog.dropGenericTable(identifier);
  }

  public LoadGenericTableResponse loadGenericTable(TableIdentifier identifier) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.LOAD_GENERIC_TABLE,
        PolarisEntitySubType.GENERIC_TABLE,
        identifier,
        "Generic table");
    initializeCatalog();
    GenericTableEntity loaded = genericTableCatalog.loadGenericTable(identifier);
    // Covers catalogs that report a missing table as null instead of throwing.
    if (loaded == null) {
      throw new NoSuchTableException("Generic table does not exist: %s", identifier);
    }
    return new LoadGenericTableResponse(toGenericTable(loaded));
  }

  /** The REST model of a generic table entity. */
  public static GenericTable toGenericTable(GenericTableEntity entity) {
    // When getPropertiesAsMap gives null, the REST model gets an empty map, so the properties
    // field is never null.
    Map<String, String> properties = entity.getPropertiesAsMap();
    return GenericTable.builder()
        .setName(entity.getName())
        .setFormat(entity.getFormat())
        .setBaseLocation(entity.getBaseLocation())
        .setDoc(entity.getDoc())
        .setProperties(properties == null ? Map.of() : properties)
        .build();
  }
}
