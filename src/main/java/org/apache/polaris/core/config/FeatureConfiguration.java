/*
 * Declares feature flags and numeric limits as typed constants, each built with
 * PolarisConfiguration.builder() and finished with buildFeatureConfiguration. A constant may name
 * a per-catalog property through catalogConfig and a second, unprefixed name through
 * catalogConfigUnsafe. Constants that call neither have no per-catalog name.
 * ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING is read by PolarisAuthorizerImpl on each
 * authorization.
 */
package org.apache.polaris.core.config;

import java.util.List;
import java.util.Optional;

/**
 * Feature flags: settings that switch optional or potentially unsafe functionality on or off.
 * Configured with {@code polaris.features."<key>"=<json value>}, per realm with {@code
 * polaris.features.realm-overrides."<realm>"."<key>"=<json value>}, and, where a catalog property
 * is declared, per catalog.
 */
public class FeatureConfiguration<T> extends PolarisConfiguration<T> {

  /**
   * Receives the optional catalog property names, which are empty unless the builder set them, and
   * passes them to the base class.
   */
  protected FeatureConfiguration(
      String key,
      String description,
      T defaultValue,
      Optional<String> catalogConfig,
      Optional<String> catalogConfigUnsafe) {
    super(key, description, defaultValue, catalogConfig, catalogConfigUnsafe);
  }

  /**
   * Read in PolarisAuthorizerImpl.authorizeOrThrow, where only a Boolean.TRUE value turns the
   * check on. A principal carrying the rotation-required property may then perform only
   * ROTATE_CREDENTIALS.
   */
  public static final FeatureConfiguration<Boolean> ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING =
      PolarisConfiguration.<Boolean>builder()
          .key("ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING")
          .description(
              "If true, principals created with 'credentialRotationRequired' cannot use the service"
                  + " until they have rotated their credentials.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Per catalog, this flag is set by 'polaris.config.allow.overlapping.table.location' or by its
   * unprefixed form 'allow.overlapping.table.location'. Constants below with both names follow the
   * same pattern.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_TABLE_LOCATION_OVERLAP =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_TABLE_LOCATION_OVERLAP")
          .catalogConfig("polaris.config.allow.overlapping.table.location")
          .catalogConfigUnsafe("allow.overlapping.table.location")
          .description("If true, a table or view location may overlap the location of another table or view.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * No catalog property is declared, so this can be changed only globally or per realm.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_NAMESPACE_LOCATION_OVERLAP =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_NAMESPACE_LOCATION_OVERLAP")
          .description("If true, a namespace location may overlap the location of another namespace.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, keeping metadata files within the table location.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_EXTERNAL_METADATA_FILE_LOCATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_EXTERNAL_METADATA_FILE_LOCATION")
          .description("If true, table metadata files may be written outside of the table location.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so a new catalog whose default base location overlaps an existing one is
   * not allowed.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_OVERLAPPING_CATALOG_URLS =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_OVERLAPPING_CATALOG_URLS")
          .description("If true, the default base locations of two catalogs may overlap.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so locations must lie below their namespace location unless the catalog or
   * realm allows otherwise.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_UNSTRUCTURED_TABLE_LOCATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_UNSTRUCTURED_TABLE_LOCATION")
          .catalogConfig("polaris.config.allow.unstructured.table.location")
          .catalogConfigUnsafe("allow.unstructured.table.location")
          .description(
              "If true, a table or view location need not be below the location of its namespace.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, keeping tables and views under their catalog's default base location.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_EXTERNAL_TABLE_LOCATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_EXTERNAL_TABLE_LOCATION")
          .catalogConfig("polaris.config.allow.external.table.location")
          .catalogConfigUnsafe("allow.external.table.location")
          .description(
              "If true, a table or view location may be outside of the default base location of its catalog.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * One of the few flags defaulting to true; a catalog can turn it off with either of its two
   * property names.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_EXTERNAL_CATALOG_CREDENTIAL_VENDING =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_EXTERNAL_CATALOG_CREDENTIAL_VENDING")
          .catalogConfig("polaris.config.enable.credential.vending")
          .catalogConfigUnsafe("enable.credential.vending")
          .description("If true, storage credentials are vended for tables of external catalogs too.")
          .defaultValue(true)
          .buildFeatureConfiguration();

  /**
   * The default lists S3, AZURE and GCS, so FILE must be added explicitly.
   * ALLOW_INSECURE_STORAGE_TYPES is the separate switch for storage types considered insecure.
   */
  public static final FeatureConfiguration<List<String>> SUPPORTED_CATALOG_STORAGE_TYPES =
      PolarisConfiguration.<List<String>>builder()
          .key("SUPPORTED_CATALOG_STORAGE_TYPES")
          .catalogConfig("polaris.config.supported.storage.types")
          .catalogConfigUnsafe("supported.storage.types")
          .description(
              "The storage types (S3, GCS, AZURE, FILE) that catalogs may use. FILE is insecure and"
                  + " meant for tests only.")
          .defaultValue(List.of("S3", "AZURE", "GCS"))
          .buildFeatureConfiguration();

  /**
   * Defaults to false; the description restricts enabling it to tests.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_INSECURE_STORAGE_TYPES =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_INSECURE_STORAGE_TYPES")
          .description(
              "If true, FileIO implementations and storage types considered insecure (such as the"
                  + " local file system) may be used. This exposes the service to severe security"
                  + " risks and must only be enabled for tests.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so an 'io-impl' catalog property has no effect on the FileIO choice.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_SPECIFYING_FILE_IO_IMPL =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_SPECIFYING_FILE_IO_IMPL")
          .description(
              "If true, the FileIO implementation may be chosen with the 'io-impl' catalog property."
                  + " Must only be enabled in development and test environments.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to true, so custom S3 and STS endpoints are accepted unless a realm sets false.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_SETTING_S3_ENDPOINTS =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_SETTING_S3_ENDPOINTS")
          .description("If true, S3 storage configurations may specify custom S3 and STS endpoints.")
          .defaultValue(true)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so '*' as an allowed location does not allow any location.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_WILDCARD_LOCATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_WILDCARD_LOCATION")
          .description("If true, '*' as an allowed location of a storage configuration allows any location.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * The default holds only ICEBERG_REST, so HADOOP or HIVE connections need to be listed
   * explicitly.
   */
  public static final FeatureConfiguration<List<String>> SUPPORTED_CATALOG_CONNECTION_TYPES =
      PolarisConfiguration.<List<String>>builder()
          .key("SUPPORTED_CATALOG_CONNECTION_TYPES")
          .description("The connection types (ICEBERG_REST, HADOOP, HIVE) that external catalogs may use.")
          .defaultValue(List.of("ICEBERG_REST"))
          .buildFeatureConfiguration();

  /**
   * The default holds only OAUTH; the other three types must be added to be usable.
   */
  public static final FeatureConfiguration<List<String>> SUPPORTED_EXTERNAL_CATALOG_AUTHENTICATION_TYPES =
      PolarisConfiguration.<List<String>>builder()
          .key("SUPPORTED_EXTERNAL_CATALOG_AUTHENTICATION_TYPES")
          .description(
              "The authentication types (OAUTH, BEARER, SIGV4, IMPLICIT) that connections to"
                  + " external catalogs may use.")
          .defaultValue(List.of("OAUTH"))
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so external catalogs with a connection configuration cannot be created
   * until enabled.
   */
  public static final FeatureConfiguration<Boolean> ENABLE_CATALOG_FEDERATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ENABLE_CATALOG_FEDERATION")
          .description("If true, external catalogs with a connection configuration may be created.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Declares only the prefixed catalog property. Without catalogConfigUnsafe there is no
   * unprefixed name for this flag.
   */
  public static final FeatureConfiguration<Boolean> ENABLE_SUB_CATALOG_RBAC_FOR_FEDERATED_CATALOGS =
      PolarisConfiguration.<Boolean>builder()
          .key("ENABLE_SUB_CATALOG_RBAC_FOR_FEDERATED_CATALOGS")
          .catalogConfig("polaris.config.enable-sub-catalog-rbac-for-federated-catalogs")
          .description(
              "If true, privileges can be granted on namespaces and tables of federated catalogs.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so a non-empty federated catalog cannot be dropped.
   */
  public static final FeatureConfiguration<Boolean> ALLOW_DROPPING_NON_EMPTY_PASSTHROUGH_FACADE_CATALOG =
      PolarisConfiguration.<Boolean>builder()
          .key("ALLOW_DROPPING_NON_EMPTY_PASSTHROUGH_FACADE_CATALOG")
          .description("If true, a federated (passthrough facade) catalog may be dropped while not empty.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so a namespace's attached policy mappings are kept when it is dropped.
   */
  public static final FeatureConfiguration<Boolean> CLEANUP_ON_NAMESPACE_DROP =
      PolarisConfiguration.<Boolean>builder()
          .key("CLEANUP_ON_NAMESPACE_DROP")
          .catalogConfig("polaris.config.cleanup.on.namespace.drop")
          .description("If true, dropping a namespace also drops the policy mappings attached to it.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so a catalog's attached policy mappings are kept when it is dropped.
   */
  public static final FeatureConfiguration<Boolean> CLEANUP_ON_CATALOG_DROP =
      PolarisConfiguration.<Boolean>builder()
          .key("CLEANUP_ON_CATALOG_DROP")
          .catalogConfig("polaris.config.cleanup.on.catalog.drop")
          .description("If true, dropping a catalog also drops the policy mappings attached to it.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so a drop with 'purgeRequested' does not delete files unless the catalog or
   * realm enables it.
   */
  public static final FeatureConfiguration<Boolean> DROP_WITH_PURGE_ENABLED =
      PolarisConfiguration.<Boolean>builder()
          .key("DROP_WITH_PURGE_ENABLED")
          .catalogConfig("polaris.config.drop-with-purge.enabled")
          .catalogConfigUnsafe("drop-with-purge.enabled")
          .description("If true, tables may be dropped with 'purgeRequested', deleting their files.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Must stay above STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS. Lowering it to 900, the minimum the
   * description gives, requires lowering the cache duration below 900 too.
   */
  public static final FeatureConfiguration<Integer> STORAGE_CREDENTIAL_DURATION_SECONDS =
      PolarisConfiguration.<Integer>builder()
          .key("STORAGE_CREDENTIAL_DURATION_SECONDS")
          .description(
              "Lifetime in seconds of vended storage credentials (AWS requires at least 900, at most"
                  + " 43200 depending on the role).")
          .defaultValue(3600)
          .buildFeatureConfiguration();

  /**
   * With the defaults, 1800 is half of 3600, which keeps the rule that the cache duration must be
   * less than the credential duration.
   */
  public static final FeatureConfiguration<Integer> STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS =
      PolarisConfiguration.<Integer>builder()
          .key("STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS")
          .description(
              "How long in seconds vended storage credentials are cached. Must be less than"
                  + " STORAGE_CREDENTIAL_DURATION_SECONDS.")
          .defaultValue(1800)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so FileIOs get credentials scoped down to the table.
   */
  public static final FeatureConfiguration<Boolean> SKIP_CREDENTIAL_SUBSCOPING_INDIRECTION =
      PolarisConfiguration.<Boolean>builder()
          .key("SKIP_CREDENTIAL_SUBSCOPING_INDIRECTION")
          .description(
              "If true, FileIOs are created with the service's own storage credentials instead of"
                  + " credentials scoped down to the table.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Default 2: up to two retries of a metadata read.
   */
  public static final FeatureConfiguration<Integer> MAX_METADATA_REFRESH_RETRIES =
      PolarisConfiguration.<Integer>builder()
          .key("MAX_METADATA_REFRESH_RETRIES")
          .description("How many times reading table or view metadata is retried.")
          .defaultValue(2)
          .buildFeatureConfiguration();

  /**
   * Default 4: up to four retries of a table commit after a conflict.
   */
  public static final FeatureConfiguration<Integer> ICEBERG_COMMIT_MAX_RETRIES =
      PolarisConfiguration.<Integer>builder()
          .key("ICEBERG_COMMIT_MAX_RETRIES")
          .description("How many times a table commit is retried after a conflict.")
          .defaultValue(4)
          .buildFeatureConfiguration();

  /**
   * Declares only the prefixed catalog property, so there is no unprefixed name.
   */
  public static final FeatureConfiguration<Boolean> ICEBERG_ROLLBACK_COMPACTION_ON_CONFLICTS =
      PolarisConfiguration.<Boolean>builder()
          .key("ICEBERG_ROLLBACK_COMPACTION_ON_CONFLICTS")
          .catalogConfig("polaris.config.rollback.compaction.on-conflicts.enabled")
          .description(
              "If true, a commit that conflicts with a concurrent compaction (replace) snapshot"
                  + " rolls the compaction back instead of failing.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to false, so page-size and page-token are ignored unless the catalog or realm enables
   * pagination.
   */
  public static final FeatureConfiguration<Boolean> LIST_PAGINATION_ENABLED =
      PolarisConfiguration.<Boolean>builder()
          .key("LIST_PAGINATION_ENABLED")
          .catalogConfig("polaris.config.list-pagination-enabled")
          .catalogConfigUnsafe("list-pagination-enabled")
          .description("If true, list operations honour the page-size and page-token parameters.")
          .defaultValue(false)
          .buildFeatureConfiguration();

  /**
   * Defaults to true, so the generic table API is on unless a realm sets false.
   */
  public static final FeatureConfiguration<Boolean> ENABLE_GENERIC_TABLES =
      PolarisConfiguration.<Boolean>builder()
          .key("ENABLE_GENERIC_TABLES")
          .description("If true, the generic table API is enabled.")
          .defaultValue(true)
          .buildFeatureConfiguration();

  /**
   * Defaults to true, and a catalog can override it through its single prefixed property.
   */
  public static final FeatureConfiguration<Boolean> ADD_TRAILING_SLASH_TO_LOCATION =
      PolarisConfiguration.<Boolean>builder()
          .key("ADD_TRAILING_SLASH_TO_LOCATION")
          .catalogConfig("polaris.config.add-trailing-slash-to-location")
          .description("If true, a trailing slash is added to generated namespace, table and view locations.")
          .defaultValue(true)
          .buildFeatureConfiguration();

  /**
   * The L suffix makes the product a long, 104,857,600 bytes, which boxes to the Long type
   * parameter. An int literal would box to Integer and not match.
   */
  public static final FeatureConfiguration<Long> ENTITY_CACHE_WEIGHER_TARGET =
      PolarisConfiguration.<Long>builder()
          .key("ENTITY_CACHE_WEIGHER_TARGET")
          .description("Approximate maximum size in bytes of the entity cache of a realm.")
          .defaultValue(100L * 1024 * 1024)
          .buildFeatureConfiguration();

  /**
   * By the description, purging a table with 25 metadata files at the default of 10 takes three
   * cleanup tasks, of 10, 10 and 5 files.
   */
  public static final FeatureConfiguration<Integer> TABLE_METADATA_CLEANUP_BATCH_SIZE =
      PolarisConfiguration.<Integer>builder()
          .key("TABLE_METADATA_CLEANUP_BATCH_SIZE")
          .description("Number of metadata files deleted by one cleanup task when a table is purged.")
          .defaultValue(10)
          .buildFeatureConfiguration();

  /**
   * Defaults to false; the description restricts enabling it to tests.
   */
  public static final FeatureConfiguration<Boolean> INITIALIZE_DEFAULT_CATALOG_FILEIO_FOR_TEST =
      PolarisConfiguration.<Boolean>builder()
          .key("INITIALIZE_DEFAULT_CATALOG_FILEIO_FOR_TEST")
          .description("If true, catalogs get a default FileIO when none is configured. For tests only.")
          .defaultValue(false)
          .buildFeatureConfiguration();
}
