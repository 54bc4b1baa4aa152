/*
 * Starts the server that StsStandIn.start returns and an S3Proxy over an in-memory blob store with
 * one bucket. It then creates an S3 catalog whose S3 and STS endpoints point at these two local
 * servers. The test checks that a new table's metadata file appears in the bucket. It also checks
 * that loading the table with vended-credentials delegation returns temporary STS credentials,
 * endpoint settings and an expiry about an hour ahead. Finally, the credentials endpoint must hand
 * out the same keys for the table's prefix. Both local servers stop after all tests.
 */
package org.apache.polaris.service.catalog;

import static io.quarkus.runner.TestServer.call;
import static io.quarkus.runner.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import io.quarkus.runner.TestServer;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;
import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.StsStandIn;

/**
 * An S3 catalog over HTTP: table metadata written through S3FileIO to S3Proxy (in-memory) with
 * credentials the server got from the STS stand-in, and those credentials vended to clients.
 */
class S3CatalogTest {
  /**
   * Created in the blob store during start. All catalog locations in the test lie under it.
   */
  private static final String BUCKET = "polaris-test";
  private static HttpServer sts;
  private static S3Proxy s3;
  /**
   * Kept so the test can look objects up directly in memory, bypassing S3.
   */
  private static BlobStore blobStore;
  /**
   * Set once in start and sent as the bearer token on every call.
   */
  private static String root;

  @BeforeAll
  static void start() throws Exception {
    // S3Proxy 2.6 reads neither the trailing checksums the AWS SDK sends by default nor its CRC32 headers.
    System.setProperty("aws.requestChecksumCalculation", "WHEN_REQUIRED");
    // Port 0 picks a free port, read back later through getAddress for the catalog's stsEndpoint.
    sts = StsStandIn.start(0);
    // jclouds' transient provider keeps every blob in memory.
    blobStore = ContextBuilder.newBuilder("transient").build(BlobStoreContext.class).getBlobStore();
    blobStore.createContainerInLocation(null, BUCKET);
    // Port 0 again picks a free port, read back with getPort. NONE authentication accepts requests
    // with whatever credentials the server got from STS.
    s3 = S3Proxy.builder().blobStore(blobStore).endpoint(URI.create("http://localhost:0"))
        .awsAuthentication(AuthenticationType.NONE, null, null).ignoreUnknownHeaders(true).build();
    s3.start();
    // start can return before the proxy is serving, so the test waits until its state reports
    // STARTED.
    while (!"STARTED".equals(s3.getState())) {
      Thread.sleep(10);
    }
    root = TestServer.rootToken();
  }

  @AfterAll
  static void stop() throws Exception {
    s3.stop();
    sts.stop(0);
  }

  @Test
  void tableMetadataGoesToS3AndStsCredentialsAreVended() throws Exception {
    // A random catalog name gives each run its own prefix in the shared bucket.
    String c = "s3_" + UUID.randomUUID().toString().substring(0, 8), base = "s3://" + BUCKET + "/" + c;
    String s3Endpoint = "http://localhost:" + s3.getPort();
    // Path-style access keeps the bucket in the URL path, so requests reach the localhost endpoint
    // as given.
    ok(201, call("POST", "/api/management/v1/catalogs", root, "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"" + c
        + "\",\"properties\":{\"default-base-location\":\"" + base + "\"},\"storageConfigInfo\":{\"storageType\":\"S3\","
        + "\"roleArn\":\"arn:aws:iam::123456789012:role/polaris\",\"allowedLocations\":[\"" + base + "\"],"
        + "\"region\":\"us-east-1\",\"endpoint\":\"" + s3Endpoint + "\",\"stsEndpoint\":\"http://localhost:"
        + sts.getAddress().getPort() + "\",\"pathStyleAccess\":true}}}"));
    String tables = "/api/catalog/v1/" + c + "/namespaces/ns/tables";
    ok(200, call("POST", "/api/catalog/v1/" + c + "/namespaces", root, "{\"namespace\":[\"ns\"]}"));
    JsonNode created = ok(200, call("POST", tables, root, "{\"name\":\"t\",\"schema\":{\"type\":\"struct\","
        + "\"schema-id\":0,\"fields\":[{\"id\":1,\"name\":\"id\",\"required\":true,\"type\":\"long\"}]}}"));
    String metadataFile = created.get("metadata-location").asText();
    assertTrue(metadataFile.startsWith(base + "/ns/t/metadata/"), metadataFile);
    assertTrue(blobStore.blobExists(BUCKET, metadataFile.substring(("s3://" + BUCKET + "/").length())), metadataFile);

    // Taken before the load so the expiry window below has a fixed lower reference point.
    long now = System.currentTimeMillis();
    JsonNode config = loadWithVendedCredentials(tables + "/t").get("config");
    // Temporary STS access keys begin with ASIA, and the secret key is 40 characters long.
    assertTrue(config.get("s3.access-key-id").asText().startsWith("ASIA"), config.toString());
    assertEquals(40, config.get("s3.secret-access-key").asText().length());
    assertTrue(!config.get("s3.session-token").asText().isEmpty());
    long expiresAt = config.get("s3.session-token-expires-at-ms").asLong();
    // The expiry must fall between 3500 and 3700 seconds after now, so about one hour.
    assertTrue(expiresAt > now + 3_500_000 && expiresAt < now + 3_700_000, "expiry " + expiresAt);
    assertEquals(s3Endpoint, config.get("s3.endpoint").asText());
    assertEquals("true", config.get("s3.path-style-access").asText());
    assertEquals("us-east-1", config.get("client.region").asText());
    // A second load must return an identical config, credentials included.
    assertEquals(config, loadWithVendedCredentials(tables + "/t").get("config"));

    JsonNode credential = ok(200, call("GET", tables + "/t/credentials", root, null)).at("/storage-credentials/0");
    // The credentials are scoped to the table's own location under the catalog base.
    assertEquals(base + "/ns/t", credential.get("prefix").asText());
    assertEquals(config.get("s3.access-key-id"), credential.at("/config/s3.access-key-id"));
    assertEquals(config.get("s3.session-token"), credential.at("/config/s3.session-token"));
  }

  private static JsonNode loadWithVendedCredentials(String path) throws Exception {
    // The X-Iceberg-Access-Delegation header asks the server to include vended credentials in the
    // load response's config.
    return ok(200, TestServer.send(HttpRequest.newBuilder(URI.create("http://localhost:8181" + path))
        .header("Authorization", "Bearer " + root)
        .header("X-Iceberg-Access-Delegation", "vended-credentials")));
  }

  private static JsonNode ok(int status, HttpResponse<String> response) throws Exception {
    assertEquals(status, response.statusCode(), response.body());
    // Parses the body unconditionally, so callers expect a JSON response.
    return json(response.body());
  }
}
