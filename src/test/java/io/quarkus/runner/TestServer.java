package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Starts the server once per test JVM through ApplicationImpl, as GeneratedMain does, and talks HTTP to it. */
public final class TestServer {

    private static ApplicationImpl application;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private TestServer() {
    }

    public static synchronized void start() {
        if (application == null) {
            application = new ApplicationImpl();
            application.start(new String[0]);
            Runtime.getRuntime().addShutdownHook(new Thread(application::close));
        }
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        start();
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpRequest.Builder get(int port, String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).GET();
    }
}
