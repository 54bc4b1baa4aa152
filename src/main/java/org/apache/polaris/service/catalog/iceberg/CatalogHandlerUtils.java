/*
 * Carries out the Iceberg REST catalog operations on any Iceberg Catalog, SupportsNamespaces or
 * ViewCatalog. Each method validates the request where the request type allows, calls the catalog
 * and builds the matching REST response. Paged listings pass the PageToken down when the catalog
 * is an IcebergCatalog; for other catalogs they list everything and slice it in memory with
 * paginate. Table and view updates go through the two commit methods, which re-read metadata on
 * each attempt, check requirements, apply updates and retry only concurrent-commit failures, as
 * many times as the realm configuration allows. The only state is the injected RealmConfig.
 */
package org.apache.polaris.service.catalog.iceberg;

import static org.apache.iceberg.TableProperties.COMMIT_MAX_RETRY_WAIT_MS_DEFAULT;
import static org.apache.iceberg.TableProperties.COMMIT_MIN_RETRY_WAIT_MS_DEFAULT;
import static org.apache.iceberg.TableProperties.COMMIT_TOTAL_RETRY_TIME_MS_DEFAULT;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import org.apache.iceberg.BaseMetadataTable;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.BaseTransaction;
import org.apache.iceberg.MetadataUpdate.UpgradeFormatVersion;
import org.apache.iceberg.PartitionSpec;
import org.apache.iceberg.Schema;
import org.apache.iceberg.SortOrder;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableOperations;
import org.apache.iceberg.Transaction;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.ViewCatalog;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.responses.CreateNamespaceResponse;
import org.apache.iceberg.rest.responses.GetNamespaceResponse;
import org.apache.iceberg.rest.responses.ImmutableLoadViewResponse;
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.iceberg.rest.responses.LoadViewResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;
import org.apache.iceberg.util.Tasks;
import org.apache.iceberg.view.BaseView;
import org.apache.iceberg.view.SQLViewRepresentation;
import org.apache.iceberg.view.View;
import org.apache.iceberg.view.ViewBuilder;
import org.apache.iceberg.view.ViewMetadata;
import org.apache.iceberg.view.ViewOperations;
import org.apache.iceberg.view.ViewRepresentation;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;

/**
 * The Iceberg REST operations on an Iceberg {@link Catalog} / {@link SupportsNamespaces} / {@link
 * ViewCatalog}, as iceberg-core's {@code CatalogHandlers} implements them, with the number of
 * commit retries taken from the realm configuration ({@code ICEBERG_COMMIT_MAX_RETRIES}) and
 * Polaris page tokens for the paged listings.
 */
@ApplicationScoped
public class CatalogHandlerUtils {
  /**
   * Placeholder schema for the create-or-replace transaction in updateTable; the request's own
   * updates set the real schema.
   */
  private static final Schema EMPTY_SCHEMA = new Schema();

  /**
   * Null only after the no-argument proxy constructor; maxCommitRetries then falls back to the
   * setting's default.
   */
  private final RealmConfig realmConfig;

  /** For client proxies. */
  protected CatalogHandlerUtils() {
    this.realmConfig = null;
  }

  @Inject
  public CatalogHandlerUtils(RealmConfig realmConfig) {
    this.realmConfig = realmConfig;
  }

  private int maxCommitRetries() {
    // Uses the realm value, or the setting's default when there is no realm config.
    Integer value =
        realmConfig == null
            ? FeatureConfiguration.ICEBERG_COMMIT_MAX_RETRIES.defaultValue()
            : realmConfig.getConfig(FeatureConfiguration.ICEBERG_COMMIT_MAX_RETRIES);
    // Null becomes 4 and negatives are clamped to 0. For example, a configured -3 gives 0, so
    // Tasks makes only the first attempt.
    return value == null ? 4 : Math.max(0, value);
  }

  /** Thrown inside the retry loop when a requirement fails; unwrapped outside (no retry). */
  private static final class ValidationFailureException extends RuntimeException {
    /**
     * The original requirement failure; commit rethrows it, so callers never see the wrapper.
     */
    private final CommitFailedException wrapped;

    private ValidationFailureException(CommitFailedException cause) {
      super(cause);
      this.wrapped = cause;
    }
  }

  private static <T> Page<T> paginate(List<T> all, String pageToken, Integer pageSize) {
    // Slices a complete list in memory. The token and size are parsed into a PageToken, and
    // Page.pageOf picks the matching items and the next token.
    return Page.pageOf(PageToken.build(pageToken, pageSize), all);
  }

  // ------------------------------------------------------------------------------- namespaces

  public ListNamespacesResponse listNamespaces(SupportsNamespaces catalog, Namespace parent) {
    // An empty parent lists the top-level namespaces through the no-argument method.
    List<Namespace> results = parent.isEmpty() ? catalog.listNamespaces() : catalog.listNamespaces(parent);
    return ListNamespacesResponse.builder().addAll(new ArrayList<>(results)).build();
  }

  public ListNamespacesResponse listNamespaces(
      SupportsNamespaces catalog, Namespace parent, String pageToken, Integer pageSize) {
    Page<Namespace> page;
    // Only an IcebergCatalog pages in its own store. For any other catalog the full list is
    // fetched and sliced, so every page request costs a full listing.
    if (catalog instanceof IcebergCatalog polarisCatalog) {
      page = polarisCatalog.listNamespaces(parent, PageToken.build(pageToken, pageSize));
    } else {
      List<Namespace> results = parent.isEmpty() ? catalog.listNamespaces() : catalog.listNamespaces(parent);
      page = paginate(results, pageToken, pageSize);
    }
    return ListNamespacesResponse.builder()
        .addAll(new ArrayList<>(page.items()))
        .nextPageToken(page.encodedResponseToken())
        .build();
  }

  public CreateNamespaceResponse createNamespace(
      SupportsNamespaces catalog, CreateNamespaceRequest request) {
    Namespace namespace = request.namespace();
    catalog.createNamespace(namespace, request.properties());
    // The response properties are read back from the catalog after the create, so they include any
    // the catalog added, not only the request's.
    return CreateNamespaceResponse.builder()
        .withNamespace(namespace)
        .setProperties(catalog.loadNamespaceMetadata(namespace))
        .build();
  }

  public void namespaceExists(SupportsNamespaces catalog, Namespace namespace) {
    // Returns normally only when the namespace exists.
    if (!catalog.namespaceExists(namespace)) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
  }

  public GetNamespaceResponse loadNamespace(SupportsNamespaces catalog, Namespace namespace) {
    Map<String, String> properties = catalog.loadNamespaceMetadata(namespace);
    return GetNamespaceResponse.builder().withNamespace(namespace).setProperties(properties).build();
  }

  public void dropNamespace(SupportsNamespaces catalog, Namespace namespace) {
    // A false from dropNamespace is reported as a missing namespace.
    if (!catalog.dropNamespace(namespace)) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
  }

  public UpdateNamespacePropertiesResponse updateNamespaceProperties(
      SupportsNamespaces catalog, Namespace namespace, UpdateNamespacePropertiesRequest request) {
    // The request is validated before anything is loaded or changed.
    request.validate();
    Set<String> removals = new HashSet<>(request.removals());
    Map<String, String> updates = request.updates();

    // Missing keys are computed from the properties before any change: the removals that were
    // never set. For example, start {a, b}, removals {b, c} and updates {d} give missing {c},
    // removed {b}, updated {d}.
    Map<String, String> startProperties = catalog.loadNamespaceMetadata(namespace);
    Set<String> missing = new HashSet<>(removals);
    missing.removeAll(startProperties.keySet());

    // Each call is skipped when its set is empty, so a request with no changes touches nothing.
    // Updates run before removals.
    if (!updates.isEmpty()) {
      catalog.setProperties(namespace, updates);
    }
    if (!removals.isEmpty()) {
      catalog.removeProperties(namespace, removals);
    }
    // removed is derived from the requested removals minus missing, not read back from the
    // catalog.
    Set<String> removed = new HashSet<>(removals);
    removed.removeAll(missing);
    return UpdateNamespacePropertiesResponse.builder()
        .addMissing(missing)
        .addUpdated(updates.keySet())
        .addRemoved(removed)
        .build();
  }

  // ------------------------------------------------------------------------------- tables

  public ListTablesResponse listTables(Catalog catalog, Namespace namespace) {
    return ListTablesResponse.builder().addAll(new ArrayList<>(catalog.listTables(namespace))).build();
  }

  public ListTablesResponse listTables(
      Catalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
    Page<TableIdentifier> page;
    // Same split as for namespaces: paging is passed down only to an IcebergCatalog.
    if (catalog instanceof IcebergCatalog polarisCatalog) {
      page = polarisCatalog.listTables(namespace, PageToken.build(pageToken, pageSize));
    } else {
      page = paginate(catalog.listTables(namespace), pageToken, pageSize);
    }
    return ListTablesResponse.builder()
        .addAll(new ArrayList<>(page.items()))
        .nextPageToken(page.encodedResponseToken())
        .build();
  }

  public LoadTableResponse stageTableCreate(
      Catalog catalog, Namespace namespace, CreateTableRequest request) {
    // Staging commits nothing to the catalog; the response only carries metadata for a table at
    // the chosen location.
    request.validate();

    TableIdentifier ident = TableIdentifier.of(namespace, request.name());
    // An existing table fails fast, before any location lookup.
    if (catalog.tableExists(ident)) {
      throw new AlreadyExistsException("Table already exists: %s", ident);
    }

    Map<String, String> properties = new HashMap<>();
    // created-at is set first and putAll runs after it, so a created-at given in the request
    // replaces the server time.
    properties.put("created-at", OffsetDateTime.now(ZoneOffset.UTC).toString());
    properties.putAll(request.properties());

    String location;
    if (request.location() != null) {
      location = request.location();
    } else {
      // Without a requested location, a create transaction is built only to ask the catalog for
      // its default location; the transaction is never committed.
      location =
          catalog
              .buildTable(ident, request.schema())
              .withPartitionSpec(request.spec())
              .withSortOrder(request.writeOrder())
              .withProperties(properties)
              .createTransaction()
              .table()
              .location();
    }

    // A missing spec or write order falls back to unpartitioned or unsorted, because
    // newTableMetadata needs concrete values.
    TableMetadata metadata =
        TableMetadata.newTableMetadata(
            request.schema(),
            request.spec() != null ? request.spec() : PartitionSpec.unpartitioned(),
            request.writeOrder() != null ? request.writeOrder() : SortOrder.unsorted(),
            location,
            properties);

    return LoadTableResponse.builder().withTableMetadata(metadata).build();
  }

  public LoadTableResponse createTable(
      Catalog catalog, Namespace namespace, CreateTableRequest request) {
    request.validate();

    TableIdentifier ident = TableIdentifier.of(namespace, request.name());
    // create commits the new table; a null location, spec or order in the request leaves the
    // builder's own choice.
    Table table =
        catalog
            .buildTable(ident, request.schema())
            .withLocation(request.location())
            .withPartitionSpec(request.spec())
            .withSortOrder(request.writeOrder())
            .withProperties(request.properties())
            .create();

    // Only a BaseTable exposes its TableOperations, whose current metadata fills the response; any
    // other Table type is refused.
    if (table instanceof BaseTable baseTable) {
      return LoadTableResponse.builder().withTableMetadata(baseTable.operations().current()).build();
    }
    throw new IllegalStateException("Cannot wrap catalog that does not produce BaseTable");
  }

  public LoadTableResponse registerTable(
      Catalog catalog, Namespace namespace, RegisterTableRequest request) {
    request.validate();

    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    // Registers the existing metadata file at metadataLocation under the given identifier.
    Table table = catalog.registerTable(identifier, request.metadataLocation());
    if (table instanceof BaseTable baseTable) {
      return LoadTableResponse.builder().withTableMetadata(baseTable.operations().current()).build();
    }
    throw new IllegalStateException("Cannot wrap catalog that does not produce BaseTable");
  }

  public void dropTable(Catalog catalog, TableIdentifier ident) {
    // Purge flag false: only the table entry is dropped, while purgeTable below passes true. A
    // false return means no table was dropped.
    if (!catalog.dropTable(ident, false)) {
      throw new NoSuchTableException("Table does not exist: %s", ident);
    }
  }

  public void purgeTable(Catalog catalog, TableIdentifier ident) {
    if (!catalog.dropTable(ident, true)) {
      throw new NoSuchTableException("Table does not exist: %s", ident);
    }
  }

  public void tableExists(Catalog catalog, TableIdentifier ident) {
    if (!catalog.tableExists(ident)) {
      throw new NoSuchTableException("Table does not exist: %s", ident);
    }
  }

  public LoadTableResponse loadTable(Catalog catalog, TableIdentifier ident) {
    Table table = catalog.loadTable(ident);
    // The response holds the table's current metadata as its operations see it.
    if (table instanceof BaseTable baseTable) {
      return LoadTableResponse.builder().withTableMetadata(baseTable.operations().current()).build();
    } else if (table instanceof BaseMetadataTable) {
      // metadata tables are loaded on the client side
      throw new NoSuchTableException("Table does not exist: %s", ident.toString());
    }
    throw new IllegalStateException("Cannot wrap catalog that does not produce BaseTable");
  }

  public LoadTableResponse updateTable(
      Catalog catalog, TableIdentifier ident, UpdateTableRequest request) {
    TableMetadata finalMetadata;
    // A create-style commit has no committed table to load, so it uses the operations under a
    // create-or-replace transaction instead.
    if (isCreate(request)) {
      // TableOperations of a table not yet committed, through a create-or-replace transaction
      Transaction transaction = catalog.buildTable(ident, EMPTY_SCHEMA).createOrReplaceTransaction();
      if (transaction instanceof BaseTransaction baseTransaction) {
        finalMetadata = create(baseTransaction.underlyingOps(), request);
      } else {
        throw new IllegalStateException("Cannot wrap catalog that does not produce BaseTransaction");
      }
    } else {
      // Ordinary updates load the committed table and go through the retrying commit.
      Table table = catalog.loadTable(ident);
      if (table instanceof BaseTable baseTable) {
        finalMetadata = commit(baseTable.operations(), request);
      } else {
        throw new IllegalStateException("Cannot wrap catalog that does not produce BaseTable");
      }
    }
    return LoadTableResponse.builder().withTableMetadata(finalMetadata).build();
  }

  public void renameTable(Catalog catalog, RenameTableRequest request) {
    catalog.renameTable(request.source(), request.destination());
  }

  /** True if the request creates the table (its only requirement is that the table does not exist). */
  static boolean isCreate(UpdateTableRequest request) {
    // For example, requirements [AssertTableDoesNotExist] make a create, and adding
    // AssertCurrentSchemaId to that list is rejected with IllegalArgumentException. A list without
    // AssertTableDoesNotExist, an empty one included, is an update.
    boolean isCreate =
        request.requirements().stream().anyMatch(UpdateRequirement.AssertTableDoesNotExist.class::isInstance);
    if (isCreate) {
      List<UpdateRequirement> invalid =
          request.requirements().stream()
              .filter(req -> !(req instanceof UpdateRequirement.AssertTableDoesNotExist))
              .collect(Collectors.toList());
      if (!invalid.isEmpty()) {
        throw new IllegalArgumentException("Invalid create requirements: " + invalid);
      }
    }
    return isCreate;
  }

  private static TableMetadata create(TableOperations ops, UpdateTableRequest request) {
    // Requirements are checked against the current metadata of the underlying operations, so
    // AssertTableDoesNotExist fails when the table already exists.
    request.requirements().forEach(requirement -> requirement.validate(ops.current()));
    // The first UpgradeFormatVersion update chooses the format version of the empty builder, and
    // without one the default is used. The full update list is still applied below, that update
    // included.
    Optional<Integer> formatVersion =
        request.updates().stream()
            .filter(update -> update instanceof UpgradeFormatVersion)
            .map(update -> ((UpgradeFormatVersion) update).formatVersion())
            .findFirst();

    TableMetadata.Builder builder =
        formatVersion.map(TableMetadata::buildFromEmpty).orElseGet(TableMetadata::buildFromEmpty);
    request.updates().forEach(update -> update.applyTo(builder));
    // create transactions do not retry: if the table exists, retrying is no solution
    ops.commit(null, builder.build());
    // Returns the metadata the operations hold after the commit.
    return ops.current();
  }

  /**
   * Applies the updates of {@code request} to the current metadata of {@code ops} after checking
   * its requirements, retrying on {@link CommitFailedException} (a concurrent commit) up to the
   * configured number of times against refreshed metadata.
   */
  public TableMetadata commit(TableOperations ops, UpdateTableRequest request) {
    // Shared across attempts: the first attempt reads the cached metadata, and each later attempt
    // refreshes to pick up the commit that beat the previous one.
    AtomicBoolean isRetry = new AtomicBoolean(false);
    try {
      // Runs the single ops object with exponential backoff, using Iceberg's default commit wait
      // times. Only CommitFailedException is retried, up to maxCommitRetries() times.
      Tasks.foreach(ops)
          .retry(maxCommitRetries())
          .exponentialBackoff(
              COMMIT_MIN_RETRY_WAIT_MS_DEFAULT,
              COMMIT_MAX_RETRY_WAIT_MS_DEFAULT,
              COMMIT_TOTAL_RETRY_TIME_MS_DEFAULT,
              2.0 /* exponential */)
          .onlyRetryOn(CommitFailedException.class)
          .run(
              taskOps -> {
                TableMetadata base = isRetry.get() ? taskOps.refresh() : taskOps.current();
                isRetry.set(true);
                try {
                  request.requirements().forEach(requirement -> requirement.validate(base));
                } catch (CommitFailedException e) {
                  // Requirement checks also throw CommitFailedException. Wrapping them in a type
                  // that onlyRetryOn does not cover ends the loop at once instead of retrying
                  // them.
                  throw new ValidationFailureException(e);
                }
                // Updates are applied in request order to a builder seeded from base.
                TableMetadata.Builder metadataBuilder = TableMetadata.buildFrom(base);
                request.updates().forEach(update -> update.applyTo(metadataBuilder));
                TableMetadata updated = metadataBuilder.build();
                // A request that changes nothing commits nothing; the method then returns the
                // metadata that is already current.
                if (updated.changes().isEmpty()) {
                  return; // nothing changed, nothing to commit
                }
                // commit(base, updated) throws CommitFailedException when base is no longer
                // current, which starts the next retry.
                taskOps.commit(base, updated);
              });
    } catch (ValidationFailureException e) {
      // Rethrows the original requirement failure, unwrapped.
      throw e.wrapped;
    }
    // Read after the loop, so it is either the newly committed metadata or, when nothing changed,
    // the unchanged current one.
    return ops.current();
  }

  // ------------------------------------------------------------------------------- views

  private static BaseView asBaseView(View view) {
    // Views must be BaseView to reach their ViewOperations; any other implementation is refused.
    if (!(view instanceof BaseView baseView)) {
      throw new IllegalStateException("Cannot wrap catalog that does not produce BaseView");
    }
    return baseView;
  }

  public ListTablesResponse listViews(ViewCatalog catalog, Namespace namespace) {
    return ListTablesResponse.builder().addAll(new ArrayList<>(catalog.listViews(namespace))).build();
  }

  public ListTablesResponse listViews(
      ViewCatalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
    Page<TableIdentifier> page;
    // Same split as for tables: paging is passed down only to an IcebergCatalog.
    if (catalog instanceof IcebergCatalog polarisCatalog) {
      page = polarisCatalog.listViews(namespace, PageToken.build(pageToken, pageSize));
    } else {
      page = paginate(catalog.listViews(namespace), pageToken, pageSize);
    }
    return ListTablesResponse.builder()
        .addAll(new ArrayList<>(page.items()))
        .nextPageToken(page.encodedResponseToken())
        .build();
  }

  public LoadViewResponse createView(
      ViewCatalog catalog, Namespace namespace, CreateViewRequest request) {
    request.validate();

    // The builder takes the schema, properties, default namespace and default catalog from the
    // request's view version, plus the location. Nothing is committed until create.
    ViewBuilder viewBuilder =
        catalog
            .buildView(TableIdentifier.of(namespace, request.name()))
            .withSchema(request.schema())
            .withProperties(request.properties())
            .withDefaultNamespace(request.viewVersion().defaultNamespace())
            .withDefaultCatalog(request.viewVersion().defaultCatalog())
            .withLocation(request.location());

    // Collects the types of all non-SQL representations; any one found fails the request before
    // the view is created.
    Set<String> unsupportedRepresentations =
        request.viewVersion().representations().stream()
            .filter(r -> !(r instanceof SQLViewRepresentation))
            .map(ViewRepresentation::type)
            .collect(Collectors.toSet());
    if (!unsupportedRepresentations.isEmpty()) {
      throw new IllegalStateException(
          String.format("Found unsupported view representations: %s", unsupportedRepresentations));
    }

    // Each SQL representation adds its query under its own dialect.
    request.viewVersion().representations().stream()
        .filter(SQLViewRepresentation.class::isInstance)
        .map(SQLViewRepresentation.class::cast)
        .forEach(r -> viewBuilder.withQuery(r.dialect(), r.sql()));

    // create commits the view, and the response is built from its current metadata.
    return viewResponse(viewBuilder.create());
  }

  private static LoadViewResponse viewResponse(View view) {
    // The response carries the metadata and the location of the metadata file it came from.
    ViewMetadata metadata = asBaseView(view).operations().current();
    return ImmutableLoadViewResponse.builder()
        .metadata(metadata)
        .metadataLocation(metadata.metadataFileLocation())
        .build();
  }

  public void viewExists(ViewCatalog catalog, TableIdentifier viewIdentifier) {
    // Returns normally only when the view exists.
    if (!catalog.viewExists(viewIdentifier)) {
      throw new NoSuchViewException("View does not exist: %s", viewIdentifier);
    }
  }

  public LoadViewResponse loadView(ViewCatalog catalog, TableIdentifier viewIdentifier) {
    return viewResponse(catalog.loadView(viewIdentifier));
  }

  public LoadViewResponse updateView(
      ViewCatalog catalog, TableIdentifier ident, UpdateTableRequest request) {
    // Loads the committed view and applies the request through the view commit overload, with the
    // same retry rules as tables.
    View view = catalog.loadView(ident);
    ViewMetadata metadata = commit(asBaseView(view).operations(), request);
    return ImmutableLoadViewResponse.builder()
        .metadata(metadata)
        .metadataLocation(metadata.metadataFileLocation())
        .build();
  }

  public void renameView(ViewCatalog catalog, RenameTableRequest request) {
    catalog.renameView(request.source(), request.destination());
  }

  public void dropView(ViewCatalog catalog, TableIdentifier viewIdentifier) {
    // A false from dropView is reported as a missing view.
    if (!catalog.dropView(viewIdentifier)) {
      throw new NoSuchViewException("View does not exist: %s", viewIdentifier);
    }
  }

  /** Like {@link #commit(TableOperations, UpdateTableRequest)}, for views. */
  public ViewMetadata commit(ViewOperations ops, UpdateTableRequest request) {
    AtomicBoolean isRetry = new AtomicBoolean(false);
    try {
      Tasks.foreach(ops)
          .retry(maxCommitRetries())
          .exponentialBackoff(
              COMMIT_MIN_RETRY_WAIT_MS_DEFAULT,
              COMMIT_MAX_RETRY_WAIT_MS_DEFAULT,
              COMMIT_TOTAL_RETRY_TIME_MS_DEFAULT,
              2.0 /* exponential */)
          .onlyRetryOn(CommitFailedException.class)
          .run(
              taskOps -> {
                // Same scheme as the table commit: the first attempt uses the cached metadata,
                // later ones refresh.
                ViewMetadata base = isRetry.get() ? taskOps.refresh() : taskOps.current();
                isRetry.set(true);
                try {
                  request.requirements().forEach(requirement -> requirement.validate(base));
                } catch (CommitFailedException e) {
                  // Keeps requirement failures out of the retries, as in the table commit.
                  throw new ValidationFailureException(e);
                }
                ViewMetadata.Builder metadataBuilder = ViewMetadata.buildFrom(base);
                request.updates().forEach(update -> update.applyTo(metadataBuilder));
                ViewMetadata updated = metadataBuilder.build();
                if (updated.changes().isEmpty()) {
                  // No changes, so nothing is committed.
                  return;
                }
                taskOps.commit(base, updated);
              });
    } catch (ValidationFailureException e) {
      throw e.wrapped;
    }
    // The current view metadata after the loop, whether newly committed or unchanged.
    return ops.current();
  }
}
