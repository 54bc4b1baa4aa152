package org.apache.polaris.core.storage.gcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.auth.oauth2.CredentialAccessBoundary;
import com.google.auth.oauth2.CredentialAccessBoundary.AccessBoundaryRule;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** The Credential Access Boundary handed to Google's DownscopedCredentials. */
class GcpCredentialsStorageIntegrationTest {

  @Test
  void readsAndListsAllLocationsAndWritesOnlyTheWriteLocations() {
    CredentialAccessBoundary boundary =
        GcpCredentialsStorageIntegration.accessBoundary(true, Set.of("gs://bucket-g/wh/ns/t"), Set.of("gs://bucket-w/out/"));
    List<AccessBoundaryRule> rules = boundary.getAccessBoundaryRules();
    // Rule 0 covers the read bucket, rule 1 is on the write bucket, and rule 2 carries the write
    // role for the write bucket.
    assertEquals(3, rules.size());
    assertEquals("//storage.googleapis.com/projects/_/buckets/bucket-g", rules.get(0).getAvailableResource());
    // With listing on, legacyBucketReader is added after the two object-read roles.
    assertEquals(
        List.of("inRole:roles/storage.legacyObjectReader", "inRole:roles/storage.objectViewer",
            "inRole:roles/storage.legacyBucketReader"),
        rules.get(0).getAvailablePermissions());
    assertEquals(
        "resource.name.startsWith('projects/_/buckets/bucket-g/objects/wh/ns/t')"
            + " || api.getAttribute('storage.googleapis.com/objectListPrefix', '').startsWith('wh/ns/t')",
        rules.get(0).getAvailabilityCondition().getExpression());
    assertEquals("//storage.googleapis.com/projects/_/buckets/bucket-w", rules.get(1).getAvailableResource());
    assertEquals(List.of("inRole:roles/storage.legacyBucketWriter"), rules.get(2).getAvailablePermissions());
    assertEquals(
        "resource.name.startsWith('projects/_/buckets/bucket-w/objects/out')",
        rules.get(2).getAvailabilityCondition().getExpression());
  }

  @Test
  void readOnlyWithoutListGivesOneReadRuleAndOtherSchemesAreRefused() {
    List<AccessBoundaryRule> rules =
        GcpCredentialsStorageIntegration.accessBoundary(false, Set.of("gs://b/t"), Set.of()).getAccessBoundaryRules();
    assertEquals(1, rules.size());
    assertEquals(
        List.of("inRole:roles/storage.legacyObjectReader", "inRole:roles/storage.objectViewer"),
        rules.get(0).getAvailablePermissions());
    // A location with any scheme other than gs is rejected before a rule is built.
    assertThrows(
        IllegalArgumentException.class,
        () -> GcpCredentialsStorageIntegration.accessBoundary(false, Set.of("s3://b/t"), Set.of()));
  }
}
