/*
 * Checks the two inputs to an ADLS user delegation SAS: the permission string and expiry that
 * sasValues produces from its flags, and AdlsPath parsing with the common directory of two
 * locations. Locations in different containers, or URLs without a container, are expected to be
 * refused with IllegalArgumentException.
 */
package org.apache.polaris.core.storage.azure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.azure.storage.file.datalake.sas.DataLakeServiceSasSignatureValues;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import org.apache.polaris.core.storage.azure.AzureCredentialsStorageIntegration.AdlsPath;
import org.junit.jupiter.api.Test;

/** The user delegation SAS: its permissions and expiry, and the directory it is signed for. */
class AzureCredentialsStorageIntegrationTest {
  /**
   * A fixed UTC instant lets the expiry be compared exactly with what sasValues returns.
   */
  private static final OffsetDateTime EXPIRY = OffsetDateTime.of(2030, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);

  @Test
  void permissionsAreReadListOrReadWrite() {
    // The flags map to permission strings: (true, false) gives "rl", (false, false) gives "r", and
    // (true, true) gives "racwdl".
    DataLakeServiceSasSignatureValues read = AzureCredentialsStorageIntegration.sasValues(true, false, EXPIRY);
    assertEquals("rl", read.getPermissions());
    assertEquals(EXPIRY, read.getExpiryTime());
    assertEquals("r", AzureCredentialsStorageIntegration.sasValues(false, false, EXPIRY).getPermissions());
    assertEquals("racwdl", AzureCredentialsStorageIntegration.sasValues(true, true, EXPIRY).getPermissions());
  }

  @Test
  void signedPathIsTheLocationsCommonDirectoryInOneFileSystem() {
    AdlsPath table = AdlsPath.of("abfss://container@account.dfs.core.windows.net/wh/ns/t1/");
    // The trailing slash is dropped from the directory, and the full endpoint host is kept as the
    // account part.
    assertEquals(new AdlsPath("container", "account.dfs.core.windows.net", "wh/ns/t1"), table);
    assertEquals(
        "wh/ns",
        table.common(AdlsPath.of("wasbs://container@account.blob.core.windows.net/wh/ns/t10/data")).directory());
    // A URL with no path yields the empty directory, and the common directory with it is empty
    // too.
    assertEquals("", table.common(AdlsPath.of("abfss://container@account.dfs.core.windows.net")).directory());
    assertThrows(
        IllegalArgumentException.class,
        () -> table.common(AdlsPath.of("abfss://other@account.dfs.core.windows.net/wh")));
    // Without "container@" before the host the URL cannot be parsed.
    assertThrows(IllegalArgumentException.class, () -> AdlsPath.of("abfss://account.dfs.core.windows.net/wh"));
  }
}
