/*
 * Tests the management REST API end to end through TestServer: catalogs, principals and their
 * credential rotation, principal and catalog roles, grants, and authorization of a principal that
 * holds no admin role. Requests go out with the root token fetched once before all tests, unless a
 * test passes its own token to call. Each test makes its own random names, so tests can share
 * server state. ok checks a status and parses the body, and error builds on ok to check the
 * Iceberg error envelope.
 */
package org.apache.polaris.service.admin;

import static io.quarkus.runner.TestServer.accessToken;
import static io.quarkus.runner.TestServer.call;
import static io.quarkus.runner.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import io.quarkus.runner.TestServer;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The management API over HTTP, as root (service_admin) unless a test says otherwise; names are unique per test. */
class ManagementApiTest {
  private static final String API = "/api/management/v1";
  /**
   * Set once in rootToken before any test runs and read by admin, so every test depends on it.
   */
  private static String root;

  @BeforeAll
  static void rootToken() throws Exception {
    root = TestServer.rootToken();
  }

  @Test
  void catalogsAreCreatedUpdatedAtTheirCurrentVersionAndDeletedOnlyWhenEmpty() throws Exception {
    // The random suffix keeps this catalog from clashing with catalogs left by other tests.
    String c = unique("cat");
    JsonNode created = ok(201, admin("POST", "/catalogs", catalog(c, "\"default-base-location\":\"s3://bucket/" + c + "\"")));
    // The type and storage type echo the request body that catalog builds.
    assertEquals("INTERNAL", created.get("type").asText());
    assertEquals("S3", created.at("/storageConfigInfo/storageType").asText());
    // A read returns exactly the body that the create returned.
    assertEquals(created, ok(200, admin("GET", "/catalogs/" + c, null)));
    assertTrue(names(ok(200, admin("GET", "/catalogs", null)).get("catalogs")).contains(c));

    // The update must carry the current entity version, which the create response supplies.
    int version = created.get("entityVersion").asInt();
    String update = "{\"currentEntityVersion\":" + version
        + ",\"properties\":{\"default-base-location\":\"s3://bucket/" + c + "\",\"k\":\"v\"}}";
    JsonNode updated = ok(200, admin("PUT", "/catalogs/" + c, update));
    assertEquals("v", updated.at("/properties/k").asText());
    assertEquals(version + 1, updated.get("entityVersion").asInt());
    // Sending the same update again carries a version that is now one behind, so it is refused as
    // a concurrent change.
    error(409, "CommitFailedException", admin("PUT", "/catalogs/" + c, update));
    // Names must be unique even when the properties differ.
    error(409, "AlreadyExistsException", admin("POST", "/catalogs", catalog(c, "\"default-base-location\":\"s3://other\"")));

    String noBase = unique("cat");
    // Only the status is checked here (type null); the message must name the missing property.
    assertTrue(error(400, null, admin("POST", "/catalogs", catalog(noBase, "\"k\":\"v\""))).contains("default-base-location"));
    // The refused catalog was not created at all.
    error(404, "NotFoundException", admin("GET", "/catalogs/" + noBase, null));

    ok(201, admin("POST", "/catalogs/" + c + "/catalog-roles", "{\"catalogRole\":{\"name\":\"reader\"}}"));
    // A catalog that still holds a role the test created cannot be deleted; once "reader" is
    // removed, the delete succeeds.
    error(400, "BadRequestException", admin("DELETE", "/catalogs/" + c, null));
    ok(204, admin("DELETE", "/catalogs/" + c + "/catalog-roles/reader", null));
    ok(204, admin("DELETE", "/catalogs/" + c, null));
    error(404, "NotFoundException", admin("GET", "/catalogs/" + c, null));
  }

  @Test
  void principalsGetCredentialsForTokensAndRotationKeepsOnlyThePreviousSecret() throws Exception {
    String p = unique("p");
    JsonNode created = ok(201, admin("POST", "/principals", "{\"principal\":{\"name\":\"" + p + "\"}}"));
    // The client id and secret come back only in the create response, so they are captured here.
    String clientId = created.at("/credentials/clientId").asText();
    String first = created.at("/credentials/clientSecret").asText();
    assertEquals(clientId, ok(200, admin("GET", "/principals/" + p, null)).get("clientId").asText());
    error(409, "AlreadyExistsException", admin("POST", "/principals", "{\"principal\":{\"name\":\"" + p + "\"}}"));

    // a principal may rotate its own credentials without any grant
    String own = accessToken(clientId, first);
    // The call uses the principal's own token rather than root's, which shows that no grant is
    // needed to rotate one's own secret.
    String second = ok(200, call("POST", API + "/principals/" + p + "/rotate", own, null)).at("/credentials/clientSecret").asText();
    assertNotEquals(first, second);
    accessToken(clientId, second);
    accessToken(clientId, first); // the previous secret stays valid until the next rotation
    // A second rotation makes the second secret the previous one, so the first secret now gets 401
    // while the second and third both work.
    String third = ok(200, admin("POST", "/principals/" + p + "/rotate", null)).at("/credentials/clientSecret").asText();
    assertEquals(401, TestServer.token(clientId, first).statusCode());
    accessToken(clientId, second);
    accessToken(clientId, third);

    ok(204, admin("DELETE", "/principals/" + p, null));
    error(404, "NotFoundException", admin("GET", "/principals/" + p, null));
    // Deleting a principal also stops its current secret from getting a token.
    assertEquals(401, TestServer.token(clientId, third).statusCode());
    // The root principal cannot be deleted.
    error(400, "BadRequestException", admin("DELETE", "/principals/root", null));
  }

  @Test
  void principalRolesAreAssignedToPrincipalsAndGetCatalogRoles() throws Exception {
    String p = unique("p"), pr = unique("pr"), c = unique("cat"), cr = unique("cr");
    ok(201, admin("POST", "/principals", "{\"principal\":{\"name\":\"" + p + "\"}}"));
    ok(201, admin("POST", "/catalogs", catalog(c, "\"default-base-location\":\"s3://bucket/" + c + "\"")));
    ok(201, admin("POST", "/catalogs/" + c + "/catalog-roles", "{\"catalogRole\":{\"name\":\"" + cr + "\"}}"));
    String role = "{\"principalRole\":{\"name\":\"" + pr + "\"}}";
    // A principal role created without further settings is not federated.
    assertEquals(false, ok(201, admin("POST", "/principal-roles", role)).get("federated").asBoolean());
    error(409, "AlreadyExistsException", admin("POST", "/principal-roles", role));

    ok(201, admin("PUT", "/principals/" + p + "/principal-roles", role));
    assertEquals(List.of(pr), names(ok(200, admin("GET", "/principals/" + p + "/principal-roles", null)).get("roles")));
    assertEquals(List.of(p), names(ok(200, admin("GET", "/principal-roles/" + pr + "/principals", null)).get("principals")));
    // The catalog role is granted to the principal role within catalog c, and it can be seen from
    // both sides below.
    ok(201, admin("PUT", "/principal-roles/" + pr + "/catalog-roles/" + c, "{\"catalogRole\":{\"name\":\"" + cr + "\"}}"));
    assertEquals(List.of(cr), names(ok(200, admin("GET", "/principal-roles/" + pr + "/catalog-roles/" + c, null)).get("roles")));
    assertEquals(List.of(pr), names(ok(200, admin("GET", "/catalogs/" + c + "/catalog-roles/" + cr + "/principal-roles", null)).get("roles")));

    // Revoking names the catalog and the catalog role in the path; assigning them used a body
    // instead.
    ok(204, admin("DELETE", "/principal-roles/" + pr + "/catalog-roles/" + c + "/" + cr, null));
    assertEquals(List.of(), names(ok(200, admin("GET", "/principal-roles/" + pr + "/catalog-roles/" + c, null)).get("roles")));
    ok(204, admin("DELETE", "/principals/" + p + "/principal-roles/" + pr, null));
    assertEquals(List.of(), names(ok(200, admin("GET", "/principal-roles/" + pr + "/principals", null)).get("principals")));
    // Removing an assignment that no longer exists returns 404 rather than succeeding quietly.
    error(404, "NotFoundException", admin("DELETE", "/principals/" + p + "/principal-roles/" + pr, null));
    // Assigning a principal role that does not exist is also a 404.
    error(404, "NotFoundException", admin("PUT", "/principals/" + p + "/principal-roles", "{\"principalRole\":{\"name\":\"none\"}}"));
    ok(204, admin("DELETE", "/principal-roles/" + pr, null));
    error(404, "NotFoundException", admin("GET", "/principal-roles/" + pr, null));
  }

  @Test
  void catalogRoleGrantsAreAddedListedAndRevoked() throws Exception {
    String c = unique("cat"), cr = unique("cr");
    ok(201, admin("POST", "/catalogs", catalog(c, "\"default-base-location\":\"s3://bucket/" + c + "\"")));
    ok(201, admin("POST", "/catalogs/" + c + "/catalog-roles", "{\"catalogRole\":{\"name\":\"" + cr + "\"}}"));
    String grants = "/catalogs/" + c + "/catalog-roles/" + cr + "/grants";
    // A catalog-level grant of TABLE_READ_DATA; the list below returns it in the same shape.
    String grant = "{\"grant\":{\"type\":\"catalog\",\"privilege\":\"TABLE_READ_DATA\"}}";

    ok(201, admin("PUT", grants, grant));
    assertEquals(json("[{\"type\":\"catalog\",\"privilege\":\"TABLE_READ_DATA\"}]"), ok(200, admin("GET", grants, null)).get("grants"));
    // A revoke is a POST to the same grants path; with cascade=false it returns 201 and the list
    // is empty again.
    ok(201, admin("POST", grants + "?cascade=false", grant));
    assertEquals(json("[]"), ok(200, admin("GET", grants, null)).get("grants"));
    // Revoking a grant that is no longer there is a 404.
    error(404, "NotFoundException", admin("POST", grants, grant));
    // A table grant on a namespace and table that do not exist is refused with 404.
    error(404, "NotFoundException", admin("PUT", grants,
        "{\"grant\":{\"type\":\"table\",\"namespace\":[\"ns\"],\"tableName\":\"t\",\"privilege\":\"TABLE_READ_DATA\"}}"));
  }

  @Test
  void principalsAreAuthorizedOnlyByGrantsReachingTheSecurable() throws Exception {
    String p = unique("p"), pr = unique("pr"), c = unique("cat"), other = unique("cat"), cr = unique("cr");
    JsonNode credentials = ok(201, admin("POST", "/principals", "{\"principal\":{\"name\":\"" + p + "\"}}")).get("credentials");
    String token = accessToken(credentials.get("clientId").asText(), credentials.get("clientSecret").asText());
    String newCatalog = catalog(unique("cat"), "\"default-base-location\":\"s3://bucket/x\"");
    // A new principal with no roles may not create catalogs, list principals or rotate another
    // principal's secret.
    error(403, "ForbiddenException", call("POST", API + "/catalogs", token, newCatalog));
    error(403, "ForbiddenException", call("GET", API + "/principals", token, null));
    error(403, "ForbiddenException", call("POST", API + "/principals/root/rotate", token, null));
    assertTrue(names(ok(200, admin("GET", "/principals", null)).get("principals")).containsAll(List.of("root", p)));
    // Root creates the catalog from the same body, so the 403 above came from authorization, not
    // from the request content.
    ok(201, admin("POST", "/catalogs", newCatalog));

    // CATALOG_MANAGE_ACCESS on one catalog, through principal role -> catalog role, covers what is in that catalog
    for (String name : List.of(c, other)) {
      ok(201, admin("POST", "/catalogs", catalog(name, "\"default-base-location\":\"s3://bucket/" + name + "\"")));
    }
    ok(201, admin("POST", "/catalogs/" + c + "/catalog-roles", "{\"catalogRole\":{\"name\":\"" + cr + "\"}}"));
    String grants = "/catalogs/" + c + "/catalog-roles/" + cr + "/grants";
    String grant = "{\"grant\":{\"type\":\"catalog\",\"privilege\":\"CATALOG_MANAGE_ACCESS\"}}";
    ok(201, admin("PUT", grants, grant));
    ok(201, admin("POST", "/principal-roles", "{\"principalRole\":{\"name\":\"" + pr + "\"}}"));
    ok(201, admin("PUT", "/principal-roles/" + pr + "/catalog-roles/" + c, "{\"catalogRole\":{\"name\":\"" + cr + "\"}}"));
    // The chain is principal, then principal role, then catalog role, then CATALOG_MANAGE_ACCESS
    // on c; every link is needed for the reads below.
    ok(201, admin("PUT", "/principals/" + p + "/principal-roles", "{\"principalRole\":{\"name\":\"" + pr + "\"}}"));

    String adminRole = "/catalogs/" + c + "/catalog-roles/catalog_admin";
    assertEquals("catalog_admin", ok(200, call("GET", API + adminRole, token, null)).get("name").asText());
    // The grant reaches only catalog c, so the same read on the other catalog is refused.
    error(403, "ForbiddenException", call("GET", API + "/catalogs/" + other + "/catalog-roles/catalog_admin", token, null));
    // Access to a catalog gives no service-level rights, such as listing principals.
    error(403, "ForbiddenException", call("GET", API + "/principals", token, null));
    // POST on the grants path revokes the grant, after which the same read is refused, so access
    // follows the current grants.
    ok(201, admin("POST", grants, grant));
    error(403, "ForbiddenException", call("GET", API + adminRole, token, null));
  }

  // ---------------------------------------------------------------- helpers

  private static String unique(String prefix) {
    // The first 8 characters of a random UUID, so "cat" becomes something like "cat_" plus 8 hex
    // digits, 12 characters in all.
    return prefix + "_" + UUID.randomUUID().toString().substring(0, 8);
  }

  private static String catalog(String name, String properties) {
    // The JSON is built by string concatenation, so the name and properties go in as they are and
    // must already be valid JSON; properties is a list of key-value pairs without the braces.
    return "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"" + name + "\",\"properties\":{" + properties + "},"
        + "\"storageConfigInfo\":{\"storageType\":\"S3\",\"roleArn\":\"arn:aws:iam::123456789012:role/r\","
        + "\"allowedLocations\":[\"s3://bucket/\"]}}}";
  }

  private static HttpResponse<String> admin(String method, String path, String body) throws Exception {
    // Paths are relative to the management API root, and the root token is always used.
    return call(method, API + path, root, body);
  }

  /** Asserts the status and returns the JSON body, or null if there is none. */
  private static JsonNode ok(int status, HttpResponse<String> response) throws Exception {
    assertEquals(status, response.statusCode(), response.body());
    // An empty body, as with a 204, gives null, so callers use the result only for statuses that
    // return content.
    return response.body().isEmpty() ? null : json(response.body());
  }

  /** Asserts an Iceberg error response of the status (and type unless null); returns its message. */
  private static String error(int status, String type, HttpResponse<String> response) throws Exception {
    // The HTTP status is checked by ok, and the envelope's own code must match it too.
    JsonNode error = ok(status, response).get("error");
    assertEquals(status, error.get("code").asInt(), response.body());
    if (type != null) {
      assertEquals(type, error.get("type").asText(), response.body());
    }
    return error.get("message").asText();
  }

  private static List<String> names(JsonNode array) {
    List<String> names = new ArrayList<>();
    // Names keep the order of the array, so comparisons with List.of also check the order.
    array.forEach(node -> names.add(node.get("name").asText()));
    return names;
  }
}
