/*
 * Drives a running catalog service end to end over HTTP, always with the root token fetched once
 * before any test runs. Each test creates its own catalog under the shared temp directory with a
 * random name suffix, so tests sharing one server do not collide. Every call goes through ok,
 * which checks the status and parses the JSON body, or through error, which also checks the
 * Iceberg error envelope. Federation tests register external catalogs that point back at this
 * service or at a warehouse written directly to disk. The purge test also reads task entities
 * straight from the metastore to see cleanup finish.
 */
package org.apache.polaris.service.catalog;

import static io.quarkus.runner.TestServer.call;
import static io.quarkus.runner.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import io.quarkus.arc.Arc;
import io.quarkus.runner.TestServer;
import java.net.URI;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.apache.hadoop.conf.Configuration;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.DataFiles;
import org.apache.iceberg.FileFormat;
import org.apache.iceberg.Schema;
import org.apache.iceberg.Table;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.hadoop.HadoopCatalog;
import org.apache.iceberg.io.OutputFile;
import org.apache.iceberg.io.PositionOutputStream;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.types.Types;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.EntityNameLookupRecord;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Iceberg REST catalog (tables, views, federated EXTERNAL catalogs), generic tables and policies over HTTP, as
 * root (service_admin, which holds catalog_admin with CATALOG_MANAGE_CONTENT on every catalog it creates), on
 * FILE-storage catalogs under a temp dir.
 */
class CatalogApiTest {
  /**
   * Iceberg REST routes take the catalog name as the prefix right after this path, as the config
   * check in the first test confirms.
   */
  private static final String ICEBERG = "/api/catalog/v1/";
  /**
   * Service-specific routes for generic tables and policies, also followed by the catalog name.
   */
  private static final String POLARIS = "/api/catalog/polaris/v1/";
  /**
   * A single required long field named id with field id 1 and schema id 0; viewVersion refers to
   * schema-id 0, and the stale commit relies on the current schema id being 0 rather than 7.
   */
  private static final String SCHEMA =
      "{\"type\":\"struct\",\"schema-id\":0,\"fields\":[{\"id\":1,\"name\":\"id\",\"required\":true,\"type\":\"long\"}]}";
  /**
   * Set once in rootToken and read by every test and helper; it stays null until that setup has
   * run.
   */
  private static String root;

  /**
   * Static, so one directory serves the whole class; each catalog gets its own subdirectory, while
   * allowedLocations covers the whole directory.
   */
  @TempDir
  static Path warehouse;

  @BeforeAll
  static void rootToken() throws Exception {
    root = TestServer.rootToken();
  }

  @Test
  void icebergTablesAreCreatedCommittedAndDroppedInFileCatalog() throws Exception {
    String c = fileCatalog(), ns = unique("ns"), t = unique("t"), tables = ICEBERG + c + "/namespaces/" + ns + "/tables";
    // The config response must report the catalog name as its prefix override, which is why the
    // paths below put the name directly after the Iceberg prefix.
    assertEquals(c, ok(200, call("GET", ICEBERG + "config?warehouse=" + c, root, null)).at("/overrides/prefix").asText());
    ok(200, call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));
    error(409, "AlreadyExistsException", call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));

    JsonNode created = ok(200, call("POST", tables, root, "{\"name\":\"" + t + "\",\"schema\":" + SCHEMA + "}"));
    String location = created.at("/metadata/location").asText();
    // The location is a file URI because the catalog's base location was built from the temp
    // directory with toUri.
    assertTrue(location.startsWith("file:" ) && location.contains(t), location);
    assertTrue(created.get("metadata-location").asText().endsWith(".metadata.json"), created.toString());
    JsonNode loaded = ok(200, call("GET", tables + "/" + t, root, null));
    assertEquals(created.at("/metadata/table-uuid"), loaded.at("/metadata/table-uuid"));
    assertEquals(List.of(t), names(ok(200, call("GET", tables, root, null)).get("identifiers")));
    error(409, "AlreadyExistsException", call("POST", tables, root, "{\"name\":\"" + t + "\",\"schema\":" + SCHEMA + "}"));

    String uuid = loaded.at("/metadata/table-uuid").asText();
    // The requirement passes because the uuid comes from the table just loaded, so the
    // set-properties update is applied.
    String commit = "{\"requirements\":[{\"type\":\"assert-table-uuid\",\"uuid\":\"" + uuid + "\"}],"
        + "\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"v\"}}]}";
    JsonNode committed = ok(200, call("POST", tables + "/" + t, root, commit));
    assertEquals("v", committed.at("/metadata/properties/k").asText());
    assertEquals("v", ok(200, call("GET", tables + "/" + t, root, null)).at("/metadata/properties/k").asText());
    // The table's current schema id is 0, taken from SCHEMA, so asserting 7 makes the commit fail
    // with 409 instead of overwriting k.
    String stale = "{\"requirements\":[{\"type\":\"assert-current-schema-id\",\"current-schema-id\":7}],"
        + "\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"w\"}}]}";
    error(409, "CommitFailedException", call("POST", tables + "/" + t, root, stale));

    // The namespace cannot be dropped while table t is still in it, so the table is deleted first
    // and the namespace only after.
    error(409, "NamespaceNotEmptyException", call("DELETE", ICEBERG + c + "/namespaces/" + ns, root, null));
    ok(204, call("DELETE", tables + "/" + t, root, null));
    error(404, "NoSuchTableException", call("GET", tables + "/" + t, root, null));
    ok(204, call("DELETE", ICEBERG + c + "/namespaces/" + ns, root, null));
    error(404, "NoSuchNamespaceException", call("GET", ICEBERG + c + "/namespaces/" + ns, root, null));
  }

  @Test
  void genericTablesAreCreatedLoadedListedAndDropped() throws Exception {
    String c = fileCatalog(), ns = unique("ns"), g = unique("g"), t = unique("t");
    String path = POLARIS + c + "/namespaces/" + ns + "/generic-tables";
    // The namespace location is read from the create response so that the generic table's location
    // property points exactly where Iceberg table t will be placed.
    String nsLocation = ok(200, call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"))
        .at("/properties/location").asText();
    String body = "{\"name\":\"" + g + "\",\"format\":\"delta\",\"doc\":\"d\",\"properties\":{\"a\":\"b\","
        + "\"location\":\"" + nsLocation + "/" + t + "\"}}";
    JsonNode created = ok(200, call("POST", path, root, body)).get("table");
    // a user property "location" is not the generic table's location: an Iceberg table may still be created there
    ok(200, call("POST", ICEBERG + c + "/namespaces/" + ns + "/tables", root, "{\"name\":\"" + t + "\",\"schema\":" + SCHEMA + "}"));
    assertEquals(g, created.get("name").asText());
    assertEquals("delta", created.get("format").asText());
    assertEquals("b", created.at("/properties/a").asText());
    error(409, "AlreadyExistsException", call("POST", path, root, body));
    // The whole table object from the load must equal the one returned on create, not just its
    // name.
    assertEquals(created, ok(200, call("GET", path + "/" + g, root, null)).get("table"));
    assertEquals(List.of(g), names(ok(200, call("GET", path, root, null)).get("identifiers")));
    ok(204, call("DELETE", path + "/" + g, root, null));
    // Only the status is checked here, because the type is passed as null.
    error(404, null, call("GET", path + "/" + g, root, null));
    assertEquals(List.of(), names(ok(200, call("GET", path, root, null)).get("identifiers")));
  }

  @Test
  void policiesAreVersionedAttachedApplicableAndDropped() throws Exception {
    String c = fileCatalog(), ns = unique("ns"), t = unique("t"), p = unique("p");
    String policies = POLARIS + c + "/namespaces/" + ns + "/policies";
    ok(200, call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));
    ok(200, call("POST", ICEBERG + c + "/namespaces/" + ns + "/tables", root, "{\"name\":\"" + t + "\",\"schema\":" + SCHEMA + "}"));
    // The policy content is itself JSON, sent as an escaped string inside the request body.
    String create = "{\"name\":\"" + p + "\",\"type\":\"system.data-compaction\",\"description\":\"d\","
        + "\"content\":\"{\\\"enable\\\":true}\"}";
    JsonNode policy = ok(200, call("POST", policies, root, create)).get("policy");
    assertEquals("system.data-compaction", policy.get("policy-type").asText());
    // A new policy starts at version 0; the update below uses that number as its expected current
    // version.
    assertEquals(0, policy.get("version").asInt());
    assertEquals(true, json(policy.get("content").asText()).get("enable").asBoolean());
    error(409, null, call("POST", policies, root, create));
    // The new name avoids the 409 for a duplicate, and replacing true with the string "maybe"
    // makes enable a non-boolean, which must be rejected with 400.
    error(400, null, call("POST", policies, root, create.replace(p, unique("bad")).replace("true", "\\\"maybe\\\"")));
    assertEquals(policy, ok(200, call("GET", policies + "/" + p, root, null)).get("policy"));
    assertEquals(List.of(p), names(ok(200, call("GET", policies, root, null)).get("identifiers")));

    // current-policy-version 0 matches the created policy, so the update succeeds and moves it to
    // version 1; sending the same body again names a stale version and gets 409.
    String update = "{\"description\":\"d2\",\"content\":\"{\\\"enable\\\":false}\",\"current-policy-version\":0}";
    JsonNode updated = ok(200, call("PUT", policies + "/" + p, root, update)).get("policy");
    assertEquals(1, updated.get("version").asInt());
    assertEquals("d2", updated.get("description").asText());
    error(409, null, call("PUT", policies + "/" + p, root, update));

    // The policy is attached to the namespace rather than the table, so for table t it is expected
    // to show up as inherited.
    String target = "{\"target\":{\"type\":\"namespace\",\"path\":[\"" + ns + "\"]}}";
    ok(204, call("PUT", policies + "/" + p + "/mappings", root, target));
    // Asks which policies apply to table t in namespace ns; this is empty once the mapping is
    // removed by the POST to the same mappings path.
    String applicable = POLARIS + c + "/applicable-policies?namespace=" + ns + "&target-name=" + t;
    JsonNode found = ok(200, call("GET", applicable, root, null)).get("applicable-policies");
    assertEquals(List.of(p), names(found));
    assertEquals(true, found.get(0).get("inherited").asBoolean());
    assertEquals(1, found.get(0).get("version").asInt());
    ok(204, call("POST", policies + "/" + p + "/mappings", root, target));
    assertEquals(List.of(), names(ok(200, call("GET", applicable, root, null)).get("applicable-policies")));

    ok(204, call("DELETE", policies + "/" + p, root, null));
    error(404, null, call("GET", policies + "/" + p, root, null));
  }

  @Test
  void viewsAreCreatedReplacedRenamedAndDropped() throws Exception {
    String c = fileCatalog(), ns = unique("ns"), views = ICEBERG + c + "/namespaces/" + ns + "/views";
    ok(200, call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));
    // The view is always named v, which is enough because the namespace is unique to this test.
    String create = "{\"name\":\"v\",\"schema\":" + SCHEMA + ",\"view-version\":" + viewVersion(1, ns) + "}";
    String uuid = ok(200, call("POST", views, root, create)).at("/metadata/view-uuid").asText();
    error(409, "AlreadyExistsException", call("POST", views, root, create));
    // The assert-view-uuid requirement holds because the uuid comes from the create response; a
    // view-version-id of -1 selects the version added in the same update, so the current version
    // becomes 2.
    String replace = "{\"requirements\":[{\"type\":\"assert-view-uuid\",\"uuid\":\"" + uuid + "\"}],\"updates\":["
        + "{\"action\":\"add-view-version\",\"view-version\":" + viewVersion(2, ns) + "},"
        + "{\"action\":\"set-current-view-version\",\"view-version-id\":-1}]}";
    ok(200, call("POST", views + "/v", root, replace));
    JsonNode replaced = ok(200, call("GET", views + "/v", root, null)).get("metadata");
    assertEquals(2, replaced.get("current-version-id").asInt());
    // Versions are listed in order, so index 1 is the second version and carries its SQL.
    assertEquals("select 2 as id", replaced.at("/versions/1/representations/0/sql").asText());

    // The rename keeps the namespace and changes only the name, so afterwards v is gone and w is
    // the only listed view.
    ok(204, call("POST", ICEBERG + c + "/views/rename", root, "{\"source\":{\"namespace\":[\"" + ns
        + "\"],\"name\":\"v\"},\"destination\":{\"namespace\":[\"" + ns + "\"],\"name\":\"w\"}}"));
    error(404, "NoSuchViewException", call("GET", views + "/v", root, null));
    assertEquals(List.of("w"), names(ok(200, call("GET", views, root, null)).get("identifiers")));
    ok(204, call("DELETE", views + "/w", root, null));
    error(404, "NoSuchViewException", call("GET", views + "/w", root, null));
  }

  @Test
  void icebergRestFederationServesTheRemoteCatalog() throws Exception {
    // The remote side is an ordinary internal catalog on this same server, and the federated
    // catalog reads it back over REST.
    String remote = fileCatalog(), ns = unique("ns"), t = unique("t"), fed = unique("fed");
    ok(200, call("POST", ICEBERG + remote + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));
    JsonNode created = ok(200, call("POST", ICEBERG + remote + "/namespaces/" + ns + "/tables", root,
        "{\"name\":\"" + t + "\",\"schema\":" + SCHEMA + "}"));
    // The connection goes to this service's own catalog API and authenticates as root with OAuth
    // client credentials, naming the remote catalog created above.
    externalCatalog(fed, "{\"connectionType\":\"ICEBERG_REST\",\"uri\":\"http://localhost:8181/api/catalog\","
        + "\"remoteCatalogName\":\"" + remote + "\",\"authenticationParameters\":{\"authenticationType\":\"OAUTH\","
        + "\"tokenUri\":\"http://localhost:8181/api/catalog/v1/oauth/tokens\",\"clientId\":\"root\","
        + "\"clientSecret\":\"s3cr3t\",\"scopes\":[\"PRINCIPAL_ROLE:ALL\"]}}");
    String tables = ICEBERG + fed + "/namespaces/" + ns + "/tables";
    assertEquals(List.of(t), names(ok(200, call("GET", tables, root, null)).get("identifiers")));
    assertEquals(created.at("/metadata/table-uuid"), ok(200, call("GET", tables + "/" + t, root, null)).at("/metadata/table-uuid"));
    // A namespace created through the federated catalog must then be readable in the remote
    // catalog, which shows that writes reach the remote side.
    String other = unique("ns");
    ok(200, call("POST", ICEBERG + fed + "/namespaces", root, "{\"namespace\":[\"" + other + "\"]}"));
    ok(200, call("GET", ICEBERG + remote + "/namespaces/" + other, root, null));
  }

  @Test
  void hadoopFederationServesALocalWarehouse() throws Exception {
    String location = warehouse.resolve(unique("hadoop")).toUri().toString(), fed = unique("fed");
    // The warehouse is written directly to disk with Iceberg's HadoopCatalog, and the catalog is
    // closed before the service is pointed at the same location.
    HadoopCatalog hadoop = new HadoopCatalog(new Configuration(), location);
    hadoop.createNamespace(Namespace.of("ns"));
    String uuid = hadoop.createTable(TableIdentifier.of("ns", "t"),
        new Schema(Types.NestedField.required(1, "id", Types.LongType.get()))).uuid().toString();
    hadoop.close();
    // Both uri and warehouse are the local location, and IMPLICIT authentication is used because
    // the warehouse is a local path.
    externalCatalog(fed, "{\"connectionType\":\"HADOOP\",\"uri\":\"" + location + "\",\"warehouse\":\"" + location
        + "\",\"authenticationParameters\":{\"authenticationType\":\"IMPLICIT\"}}");
    String tables = ICEBERG + fed + "/namespaces/ns/tables";
    assertEquals(List.of("t"), names(ok(200, call("GET", tables, root, null)).get("identifiers")));
    assertEquals(uuid, ok(200, call("GET", tables + "/t", root, null)).at("/metadata/table-uuid").asText());
  }

  @Test
  void cleanupTasksDeleteThePurgedTableFilesAndEnd() throws Exception {
    // The extra properties turn on drop-with-purge and cleanup when a namespace is dropped; they
    // start with a comma because fileCatalog inserts them right after the base location entry.
    String c = fileCatalog(",\"polaris.config.drop-with-purge.enabled\":\"true\",\"polaris.config.cleanup.on.namespace.drop\":\"true\""),
        ns = unique("ns");
    ok(200, call("POST", ICEBERG + c + "/namespaces", root, "{\"namespace\":[\"" + ns + "\"]}"));
    Table table;
    // A REST client is used here because writing data files and committing appends needs the
    // table's file IO; the table handle is still used after the client closes, but only for its
    // location.
    try (RESTCatalog client = new RESTCatalog()) {
      client.initialize("client", Map.of(CatalogProperties.URI, "http://localhost:8181/api/catalog", "warehouse", c, "token", root));
      table = client.createTable(TableIdentifier.of(ns, "t"), new Schema(Types.NestedField.required(1, "id", Types.LongType.get())));
      for (String name : List.of("a.parquet", "b.parquet")) { // two snapshots, each adding a data file in a manifest
        // Each data file holds a single byte but is registered with a record count of one, enough
        // for the commit to list it in a manifest.
        OutputFile data = table.io().newOutputFile(table.locationProvider().newDataLocation(name));
        try (PositionOutputStream out = data.create()) {
          out.write(1);
        }
        table.newAppend().appendFile(DataFiles.builder(table.spec()).withInputFile(data.toInputFile())
            .withFormat(FileFormat.PARQUET).withRecordCount(1).build()).commit();
      }
    }
    Path dir = Path.of(URI.create(table.location()));
    assertEquals(9, files(dir).size(), files(dir).toString()); // 2 data files, 2 manifests, 2 manifest lists, 3 metadata files
    // The task names present before the drop are taken as the baseline, since other tests may
    // already have left tasks behind, so the check compares against this set rather than against
    // empty.
    Set<String> tasks = taskNames();
    ok(204, call("DELETE", ICEBERG + c + "/namespaces/" + ns + "/tables/t?purgeRequested=true", root, null));
    // Polls at most 100 times at 100 ms, about ten seconds, until the table directory is empty and
    // the task set is back to the baseline; the assertions below fail if that never happens.
    for (int i = 0; i < 100 && !(files(dir).isEmpty() && taskNames().equals(tasks)); i++) {
      Thread.sleep(100);
    }
    assertEquals(List.of(), files(dir));
    assertEquals(tasks, taskNames(), "the task entity is deleted once handled");

    ok(204, call("DELETE", ICEBERG + c + "/namespaces/" + ns, root, null)); // a cleanup task with nothing to delete
    // Polls the same way until the task queued by the namespace drop has been handled and removed.
    for (int i = 0; i < 100 && !taskNames().equals(tasks); i++) {
      Thread.sleep(100);
    }
    assertEquals(tasks, taskNames());
  }

  // ---------------------------------------------------------------- helpers

  private static String unique(String prefix) {
    // The prefix plus an underscore and the first eight characters of a random UUID, such as ns_
    // followed by eight hex digits.
    return prefix + "_" + UUID.randomUUID().toString().substring(0, 8);
  }

  /** Creates a FILE-storage catalog whose base location is a fresh directory under the temp dir. */
  private static String fileCatalog() throws Exception {
    // No extra properties, so the catalog has only its default base location.
    return fileCatalog("");
  }

  /**
   * moreProperties is inserted raw into the properties object, so it must be empty or start with a
   * comma.
   */
  private static String fileCatalog(String moreProperties) throws Exception {
    String name = unique("cat");
    String base = warehouse.resolve(name).toUri().toString();
    // Allowing the whole temp directory lets this catalog use its base location and any other
    // location under the temp directory.
    String allowed = warehouse.toUri().toString();
    // Catalog creation must return 201; the catalog name is returned for building routes.
    ok(201, call("POST", "/api/management/v1/catalogs", root, "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"" + name
        + "\",\"properties\":{\"default-base-location\":\"" + base + "\"" + moreProperties + "},\"storageConfigInfo\":"
        + "{\"storageType\":\"FILE\",\"allowedLocations\":[\"" + allowed + "\"]}}}"));
    return name;
  }

  /** Creates an EXTERNAL catalog with FILE storage under the temp dir and the given connection config. */
  private static void externalCatalog(String name, String connection) throws Exception {
    // The base location is the temp subdirectory named after the catalog, and the connection text
    // is inserted raw, so it must be a complete JSON object.
    ok(201, call("POST", "/api/management/v1/catalogs", root, "{\"catalog\":{\"type\":\"EXTERNAL\",\"name\":\"" + name
        + "\",\"properties\":{\"default-base-location\":\"" + warehouse.resolve(name).toUri() + "\"},\"storageConfigInfo\":"
        + "{\"storageType\":\"FILE\",\"allowedLocations\":[\"" + warehouse.toUri() + "\"]},\"connectionConfigInfo\":"
        + connection + "}}"));
  }

  /** A view version selecting {@code <id> as id}. */
  private static String viewVersion(int id, String namespace) {
    // The id is used for the version id, the timestamp and the selected value, so version 2
    // selects 2 as id.
    return "{\"version-id\":" + id + ",\"timestamp-ms\":" + id + ",\"schema-id\":0,\"summary\":{},\"default-namespace\":[\""
        + namespace + "\"],\"representations\":[{\"type\":\"sql\",\"sql\":\"select " + id + " as id\",\"dialect\":\"spark\"}]}";
  }

  /** Asserts the status and returns the JSON body, or null if there is none. */
  private static JsonNode ok(int status, HttpResponse<String> response) throws Exception {
    // The response body is the failure message, so a wrong status shows what the server said.
    assertEquals(status, response.statusCode(), response.body());
    // An empty body, as with 204, yields null, which callers expecting 204 ignore.
    return response.body().isEmpty() ? null : json(response.body());
  }

  /** Asserts an Iceberg error response of the status (and type unless null). */
  private static void error(int status, String type, HttpResponse<String> response) throws Exception {
    // Error responses still go through ok, so the body must be non-empty and the code inside the
    // error object must match the HTTP status.
    JsonNode error = ok(status, response).get("error");
    assertEquals(status, error.get("code").asInt(), response.body());
    if (type != null) {
      assertEquals(type, error.get("type").asText(), response.body());
    }
  }

  /** The files below {@code dir}, leaving out the .crc checksum files Hadoop's local file system writes. */
  private static List<Path> files(Path dir) throws Exception {
    // Walks the tree recursively and keeps regular files only, so emptied subdirectories do not
    // count.
    try (Stream<Path> paths = Files.walk(dir)) {
      return paths.filter(p -> Files.isRegularFile(p) && !p.getFileName().toString().endsWith(".crc")).toList();
    }
  }

  /** The names of the task entities in the metastore of realm POLARIS. */
  private static Set<String> taskNames() {
    // Task entities are read for the fixed realm POLARIS.
    RealmContext realm = () -> "POLARIS";
    // The factory comes from the running application's bean container, so this only works with the
    // service in the same JVM.
    MetaStoreManagerFactory factory = Arc.container().select(MetaStoreManagerFactory.class).get();
    // A new call context and session are built on each call, so the results reflect the current
    // metastore state.
    PolarisCallContext ctx = new PolarisCallContext(realm, factory.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());
    // Lists TASK entities of any subtype, all pages at once, and reduces them to a set of names,
    // so duplicate names collapse.
    return factory.getOrCreateMetaStoreManager(realm)
        .listEntities(ctx, null, PolarisEntityType.TASK, PolarisEntitySubType.ANY_SUBTYPE, PageToken.readEverything())
        .getEntities().stream().map(EntityNameLookupRecord::name).collect(Collectors.toSet());
  }

  /**
   * Collects the name field of each array element in order, so comparing with a List also checks
   * the order.
   */
  private static List<String> names(JsonNode array) {
    List<String> names = new ArrayList<>();
    array.forEach(node -> names.add(node.get("name").asText()));
    return names;
  }
}
