/*
 * Checks the IAM session policy JSON built by policyString by parsing it with Jackson and keeping
 * only its Statement array. It covers a read/write policy with listing, a read-only policy without
 * listing, and the case with no locations at all.
 */
package org.apache.polaris.core.storage.aws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** The IAM session policy that scopes vended S3 credentials to the requested locations. */
class AwsCredentialsStorageIntegrationTest {

  @Test
  void writesOnlyBelowWriteLocationsAndListsOnlyTheLocationsPrefixes() throws Exception {
    JsonNode statements =
        policy(true, Set.of("s3://bucket/wh/a", "s3://bucket/wh/b"), Set.of("s3://bucket/wh/b"));
    // With listing on and one write location there are four statements, in this order: read,
    // write, list and bucket location.
    assertEquals(4, statements.size(), statements.toString());
    assertStatement(statements.get(0), "[\"s3:GetObject\",\"s3:GetObjectVersion\"]",
        "arn:aws:s3:::bucket/wh/a/*", "arn:aws:s3:::bucket/wh/b/*");
    assertStatement(statements.get(1), "[\"s3:DeleteObject\",\"s3:PutObject\"]", "arn:aws:s3:::bucket/wh/b/*");
    assertStatement(statements.get(2), "[\"s3:ListBucket\"]", "arn:aws:s3:::bucket");
    assertEquals(Set.of("wh/a/*", "wh/b/*"), Set.of(
        statements.get(2).at("/Condition/StringLike/s3:prefix/0").asText(),
        statements.get(2).at("/Condition/StringLike/s3:prefix/1").asText()));
    assertStatement(statements.get(3), "[\"s3:GetBucketLocation\"]", "arn:aws:s3:::bucket");

    JsonNode readOnly = policy(false, Set.of("s3://bucket"), Set.of());
    assertEquals(2, readOnly.size(), readOnly.toString());
    assertStatement(readOnly.get(0), "[\"s3:GetObject\",\"s3:GetObjectVersion\"]", "arn:aws:s3:::bucket/*");
    assertStatement(readOnly.get(1), "[\"s3:GetBucketLocation\"]", "arn:aws:s3:::bucket");

    JsonNode nothing = policy(true, Set.of(), Set.of());
    // With no locations the policy is a single explicit deny of all S3 actions on every resource,
    // compared as exact JSON text.
    assertEquals("[{\"Effect\":\"Deny\",\"Action\":\"s3:*\",\"Resource\":\"*\"}]", nothing.toString());
  }

  private static JsonNode policy(boolean list, Set<String> read, Set<String> write) throws Exception {
    // The first argument, "aws", matches the partition in every ARN expected here.
    return new ObjectMapper()
        .readTree(AwsCredentialsStorageIntegration.policyString("aws", list, read, write))
        .get("Statement");
  }

  private static void assertStatement(JsonNode statement, String actions, String... resources) {
    assertEquals("Allow", statement.get("Effect").asText());
    // Actions are compared as JSON text, so their order within the array matters.
    assertEquals(actions, statement.get("Action").toString());
    Set<String> actual = new HashSet<>();
    // Resources are collected into a set, so only their membership counts, not their order.
    statement.get("Resource").forEach(resource -> actual.add(resource.asText()));
    assertEquals(Set.of(resources), actual);
  }
}
