/*
 * Vends Azure Data Lake access as a user delegation SAS for one file system. All read and write
 * locations are parsed into AdlsPath values and reduced with common to the deepest shared
 * directory, and locations in different file systems or accounts fail. A user delegation key valid
 * from now until the configured duration signs a SAS with permissions from sasValues. The token
 * and its expiry are returned under property names that end with the account host.
 */
package org.apache.polaris.core.storage.azure;

import com.azure.identity.DefaultAzureCredentialBuilder;
import com.azure.storage.file.datalake.DataLakeFileSystemClient;
import com.azure.storage.file.datalake.DataLakeServiceClient;
import com.azure.storage.file.datalake.DataLakeServiceClientBuilder;
import com.azure.storage.file.datalake.models.UserDelegationKey;
import com.azure.storage.file.datalake.sas.DataLakeServiceSasSignatureValues;
import com.azure.storage.file.datalake.sas.PathSasPermission;
import java.time.Clock;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.StorageAccessProperty;
import org.apache.polaris.core.storage.StorageLocation;

/**
 * Vends Azure Data Lake Storage access as a user delegation SAS: the service's Azure credentials
 * (azure-identity's default chain, for the configuration's tenant) get a user delegation key, which
 * signs a SAS for the requested locations' file system and directory with read (and list, and
 * write) permissions.
 */
public class AzureCredentialsStorageIntegration extends PolarisStorageIntegration<AzureStorageConfigurationInfo> {
  /**
   * Both the SAS start and its expiry are read from this clock rather than the system time.
   */
  private final Clock clock;

  public AzureCredentialsStorageIntegration(AzureStorageConfigurationInfo config, Clock clock) {
    super(config, AzureCredentialsStorageIntegration.class.getName());
    this.clock = clock;
  }

  @Override
  public AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    // Null sets count as empty. Whether the write set is empty alone decides if write permissions
    // are granted.
    Set<String> writeLocations = allowedWriteLocations == null ? Set.of() : allowedWriteLocations;
    Set<String> locations = new LinkedHashSet<>(allowedReadLocations == null ? Set.of() : allowedReadLocations);
    locations.addAll(writeLocations);
    // A single location reduces to itself, and no location at all throws. For example, directories
    // "wh/a/t1" and "wh/b" in the same file system reduce to "wh".
    AdlsPath path =
        locations.stream()
            .map(AdlsPath::of)
            .reduce(AdlsPath::common)
            .orElseThrow(() -> new IllegalArgumentException("No location to vend Azure credentials for"));
    OffsetDateTime start = OffsetDateTime.now(clock);
    OffsetDateTime expiry =
        start.plusSeconds(configValue(realmConfig, FeatureConfiguration.STORAGE_CREDENTIAL_DURATION_SECONDS));
    // Permissions apply to the whole reduced directory. Reading "wh/a" and writing "wh/b"
    // therefore yields a write-capable SAS on "wh".
    DataLakeServiceSasSignatureValues sasValues = sasValues(allowListOperation, !writeLocations.isEmpty(), expiry);

    // A new service client and credential are built on each call. The endpoint is the account host
    // over https, and the credential lookup is limited to the configured tenant.
    DataLakeServiceClient service =
        new DataLakeServiceClientBuilder()
            .endpoint("https://" + path.accountHost())
            .credential(new DefaultAzureCredentialBuilder().tenantId(getStorageConfig().getTenantId()).build())
            .buildClient();
    // The key is requested for exactly the SAS window, so the key and the token expire together.
    UserDelegationKey key = service.getUserDelegationKey(start, expiry);
    DataLakeFileSystemClient fileSystem = service.getFileSystemClient(path.fileSystem());
    // An empty common directory means the SAS is signed for the whole file system instead of a
    // directory.
    String sasToken =
        path.directory().isEmpty()
            ? fileSystem.generateUserDelegationSas(sasValues, key)
            : fileSystem.getDirectoryClient(path.directory()).generateUserDelegationSas(sasValues, key);

    String expiresAtMillis = String.valueOf(expiry.toInstant().toEpochMilli());
    // The prefix constants end in a dot, so appending the account host gives keys such as
    // "adls.sas-token." followed by the host. The generic expiry carries the same milliseconds.
    AccessConfig.Builder accessConfig =
        AccessConfig.builder()
            .putCredential(StorageAccessProperty.AZURE_SAS_TOKEN.getPropertyName() + path.accountHost(), sasToken)
            .putExtraProperty(
                StorageAccessProperty.AZURE_SAS_TOKEN_EXPIRES_AT_MS.getPropertyName() + path.accountHost(),
                expiresAtMillis)
            .put(StorageAccessProperty.EXPIRATION_TIME, expiresAtMillis);
    refreshCredentialsEndpoint.ifPresent(
        endpoint -> accessConfig.put(StorageAccessProperty.AZURE_REFRESH_CREDENTIALS_ENDPOINT, endpoint));
    return accessConfig.build();
  }

  /** The SAS: read, and list if allowed, and add, create, write and delete for writes. */
  static DataLakeServiceSasSignatureValues sasValues(boolean allowList, boolean allowWrite, OffsetDateTime expiry) {
    // Listing follows the caller's flag, while read is always granted.
    PathSasPermission permissions = new PathSasPermission().setReadPermission(true).setListPermission(allowList);
    if (allowWrite) {
      permissions.setAddPermission(true).setCreatePermission(true).setWritePermission(true).setDeletePermission(true);
    }
    return new DataLakeServiceSasSignatureValues(expiry, permissions);
  }

  /** File system, account host and directory of an {@code abfss://file-system@account-host/directory} location. */
  record AdlsPath(String fileSystem, String accountHost, String directory) {
    /**
     * The authority is the text before the first slash, and "@" must appear after at least one
     * character. For example, "fs@host/a/b" gives file system "fs", host "host" and directory
     * "a/b". No slash gives an empty directory.
     */
    static AdlsPath of(String location) {
      StorageLocation normalized = StorageLocation.of(location);
      String rest = normalized.withoutScheme();
      int slash = rest.indexOf('/');
      String authority = slash < 0 ? rest : rest.substring(0, slash);
      int at = authority.indexOf('@');
      if (!normalized.scheme().equals("abfss") || at <= 0) {
        throw new IllegalArgumentException("Not an ADLS location abfss://<file-system>@<account-host>/...: " + location);
      }
      return new AdlsPath(
          authority.substring(0, at), authority.substring(at + 1), slash < 0 ? "" : rest.substring(slash + 1));
    }

    /** The deepest directory holding both paths, which must be in one file system. */
    AdlsPath common(AdlsPath other) {
      // Only paths in the same file system on the same account host can be merged; any other pair
      // throws.
      if (!fileSystem.equals(other.fileSystem) || !accountHost.equals(other.accountHost)) {
        throw new IllegalArgumentException("Azure credentials cover one file system, not both " + this + " and " + other);
      }
      // Directories are compared segment by segment from the start. An empty directory splits to a
      // single empty segment, so merging it with anything yields "", the file-system root.
      String[] mine = directory.split("/");
      String[] theirs = other.directory.split("/");
      int n = 0;
      while (n < mine.length && n < theirs.length && mine[n].equals(theirs[n])) {
        n++;
      }
      return new AdlsPath(fileSystem, accountHost, String.join("/", Arrays.asList(mine).subList(0, n)));
    }
  }
}
