package io.quarkus.runner;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Starts the server once per test JVM through ApplicationImpl, as GeneratedMain does, and talks HTTP to it. */
public final class TestServer {

    /**
     * Set once by start() and never cleared; guarded by the class lock.
     */
    private static ApplicationImpl application;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();

    private TestServer() {
    }

    /**
     * Synchronized so that concurrent tests start only one server; later calls return at once.
     */
    public static synchronized void start() {
        if (application == null) {
            application = new ApplicationImpl();
            application.start(new String[0]);
            // Closes the server when the test JVM exits, since no test stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(application::close));
        }
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // Every request starts the server first, so tests need no setup method.
        start();
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpRequest.Builder get(int port, String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).GET();
    }

    /** POSTs client credentials (scope PRINCIPAL_ROLE:ALL) to the token endpoint. */
    public static HttpResponse<String> token(String clientId, String clientSecret) throws Exception {
        // Client id and secret are inserted without form encoding, so they must not contain
        // characters such as & or =.
        return send(HttpRequest.newBuilder(URI.create("http://localhost:8181/api/catalog/v1/oauth/tokens"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials&client_id=" + clientId
                + "&client_secret=" + clientSecret + "&scope=PRINCIPAL_ROLE:ALL")));
    }

    /** A bearer token for the given credentials; fails unless the token endpoint answers 200. */
    public static String accessToken(String clientId, String clientSecret) throws Exception {
        HttpResponse<String> response = token(clientId, clientSecret);
        if (response.statusCode() != 200) {
            // An AssertionError makes JUnit report a failed token request as a test failure.
            throw new AssertionError("token for " + clientId + ": " + response.statusCode() + " " + response.body());
        }
        return json(response.body()).get("access_token").asText();
    }

    /** A bearer token of the bootstrapped root principal (service_admin). */
    public static String rootToken() throws Exception {
        return accessToken("root", "s3cr3t");
    }

    /** A JSON request to the HTTP port with a bearer token; {@code body} may be null. */
    public static HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        // A null body is sent as an empty request body.
        return send(HttpRequest.newBuilder(URI.create("http://localhost:8181" + path))
            .header("Authorization", "Bearer " + token)
            .header("Content-Type", "application/json")
            .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    public static JsonNode json(String text) throws Exception {
        return JSON.readTree(text);
    }
}
