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
        assertTrue(health.body().replace(" ", "").contains("\"status\":\"UP\""), health.body());

        HttpResponse<String> live = TestServer.send(TestServer.get(8182, "/q/health/live"));
        assertEquals(200, live.statusCode(), live.body());

        HttpResponse<String> metrics = TestServer.send(TestServer.get(8182, "/q/metrics"));
        assertEquals(200, metrics.statusCode());
        assertTrue(metrics.body().contains("# TYPE jvm_"), metrics.body());
    }
}
