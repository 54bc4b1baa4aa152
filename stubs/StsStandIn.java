/*
 * Stand-in for AWS STS (Security Token Service), which cannot be reached here: a small HTTP server
 * answering the AWS query protocol's AssumeRole action the way STS does, for the S3 catalogs'
 * stsEndpoint. Each call gets fresh random credentials, Expiration = now + DurationSeconds (default
 * 3600) and the assumed-role user derived from RoleArn and RoleSessionName. Request signatures and
 * the session policy are not checked.
 *
 * Start it with: java stubs/StsStandIn.java <port>    (the tests compile and start it in-process)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StsStandIn {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

  private StsStandIn() {}

  public static void main(String[] args) throws Exception {
    HttpServer sts = start(Integer.parseInt(args[0]));
    System.out.println("STS stand-in at http://localhost:" + sts.getAddress().getPort());
  }

  /** Starts the STS stand-in on {@code port} (0: any free port) of localhost. */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", StsStandIn::handle);
    server.start();
    return server;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      Map<String, String> params = new HashMap<>(form(exchange.getRequestURI().getRawQuery()));
      params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      String requestId = UUID.randomUUID().toString();
      if (!"AssumeRole".equals(params.get("Action"))) {
        reply(exchange, 400, error("InvalidAction", "Unsupported action " + params.get("Action"), requestId));
        return;
      }
      String roleArn = params.get("RoleArn");
      String sessionName = params.get("RoleSessionName");
      int duration = Integer.parseInt(params.getOrDefault("DurationSeconds", "3600"));
      // Only the ARN's shape and the presence of RoleSessionName are checked. AWS STS also
      // requires the session name to be 2 to 64 characters from a limited set. It rejects a role
      // that does not exist or that the caller may not assume, whereas this stub issues
      // credentials for any well-formed ARN.
      if (roleArn == null || !roleArn.matches("arn:[^:]+:iam::\\d{12}:role/.+") || sessionName == null) {
        reply(exchange, 400, error("ValidationError", "Invalid RoleArn or missing RoleSessionName", requestId));
        return;
      }
      // AWS STS caps DurationSeconds at the role's configured maximum session duration, which is
      // one hour by default. This stub accepts up to 43200 for every role.
      if (duration < 900 || duration > 43200) {
        reply(exchange, 400, error("ValidationError", "DurationSeconds must be between 900 and 43200", requestId));
        return;
      }
      String[] arn = roleArn.split(":", 6); // arn, partition, iam, "", account, role/path/name
      String roleName = arn[5].substring(arn[5].lastIndexOf('/') + 1);
      Instant expiration = Instant.now().plusSeconds(duration).truncatedTo(ChronoUnit.SECONDS);
      String body =
          "<AssumeRoleResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\"><AssumeRoleResult>"
              + "<Credentials><AccessKeyId>ASIA" + random(16) + "</AccessKeyId>"
              + "<SecretAccessKey>" + random(40) + "</SecretAccessKey>"
              + "<SessionToken>" + random(64) + "</SessionToken>"
              + "<Expiration>" + expiration + "</Expiration></Credentials>"
              + "<AssumedRoleUser><AssumedRoleId>AROA" + random(17) + ":" + xml(sessionName) + "</AssumedRoleId>"
              + "<Arn>arn:" + arn[1] + ":sts::" + arn[4] + ":assumed-role/" + xml(roleName) + "/" + xml(sessionName)
              + "</Arn></AssumedRoleUser></AssumeRoleResult>"
              + "<ResponseMetadata><RequestId>" + requestId + "</RequestId></ResponseMetadata></AssumeRoleResponse>";
      System.out.println("AssumeRole " + roleArn + " session " + sessionName + " until " + expiration);
      reply(exchange, 200, body);
    } catch (RuntimeException e) {
      reply(exchange, 400, error("ValidationError", String.valueOf(e.getMessage()), UUID.randomUUID().toString()));
    }
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> params = new HashMap<>();
    if (encoded != null && !encoded.isEmpty()) {
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        String name = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
    }
    return params;
  }

  private static String error(String code, String message, String requestId) {
    return "<ErrorResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\"><Error><Type>Sender</Type>"
        + "<Code>" + code + "</Code><Message>" + xml(message) + "</Message></Error>"
        + "<RequestId>" + requestId + "</RequestId></ErrorResponse>";
  }

  private static void reply(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/xml");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String random(int length) {
    StringBuilder s = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      s.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
    }
    return s.toString();
  }

  private static String xml(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
