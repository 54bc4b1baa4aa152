/*
 * Checks that management port 8182 serves health, liveness and Prometheus-format metrics. It also
 * checks that a listPrincipals call on the API port is recorded as a timer tagged with both the
 * principal and the realm.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ServerStartTest {

    @Test
    void healthIsUpAndMetricsAreServedOnTheManagementPort() throws Exception {
        HttpResponse<String> health = TestServer.send(TestServer.get(8182, "/q/health"));
        assertEquals(200, health.statusCode(), health.body());
        // Spaces are stripped so the check holds whether the health JSON is pretty-printed or
        // compact.
        assertTrue(health.body().replace(" ", "").contains("\"status\":\"UP\""), health.body());

        HttpResponse<String> live = TestServer.send(TestServer.get(8182, "/q/health/live"));
        assertEquals(200, live.statusCode(), live.body());

        HttpResponse<String> metrics = TestServer.send(TestServer.get(8182, "/q/metrics"));
        assertEquals(200, metrics.statusCode());
        // A "# TYPE jvm_" line is a Prometheus type declaration, so JVM metrics are registered.
        assertTrue(metrics.body().contains("# TYPE jvm_"), metrics.body());
    }

    /** src/test/resources/application.properties enables both API metric tags. */
    @Test
    void apiTimersCarryTheRealmAndPrincipalTags() throws Exception {
        assertEquals(200, TestServer.call("GET", "/api/management/v1/principals", TestServer.rootToken(), null).statusCode());
        String metrics = TestServer.send(TestServer.get(8182, "/q/metrics")).body();
        // Both tags must sit on the same count line of the timer. The order of the labels inside
        // the braces is not assumed.
        assertTrue(metrics.lines().anyMatch(l -> l.startsWith("polaris_principals_listPrincipals_seconds_count{")
            && l.contains("principal=\"root\"") && l.contains("realm_id=\"POLARIS\"")), metrics);
    }
}
