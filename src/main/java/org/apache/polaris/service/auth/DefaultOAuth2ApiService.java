/*
 * Implements the Iceberg REST token endpoint. The broker must first support the grant type and the
 * requested token type. Client credentials may then come from an HTTP Basic header when no form
 * secret was sent. The request then takes one of two paths: the client-credentials path, which
 * needs a secret, or the exchange of an access token. The broker's TokenResponse becomes either a
 * 200 OAuthTokenResponse JSON with no-store caching or an OAuth error body built by errorResponse.
 * Checks run in that order, so an unsupported grant type yields unsupported_grant_type even when
 * the Basic header is malformed.
 */
package org.apache.polaris.service.auth;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.apache.iceberg.rest.auth.OAuth2Properties;
import org.apache.iceberg.rest.auth.OAuth2Util;
import org.apache.iceberg.rest.responses.OAuthTokenResponse;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.types.TokenType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Iceberg REST token endpoint backed by the realm's {@link TokenBroker}: the client-credentials
 * grant (client id and secret as form fields or as HTTP Basic credentials) checked against the
 * principal secrets in the metastore, and the exchange of a valid Polaris access token for a new
 * one. Successful responses are the Iceberg {@code OAuthTokenResponse} JSON; failures are OAuth
 * error responses ({@code {"error": ..., "error_description": ...}}, RFC 6749 section 5.2) with 401
 * for client authentication failures and 400 otherwise.
 */
@RequestScoped
@Identifier("default")
public class DefaultOAuth2ApiService implements IcebergRestOAuth2ApiService {
  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultOAuth2ApiService.class);

  /**
   * Shared Jackson mapper used only to serialise error bodies; a configured ObjectMapper may be
   * used concurrently, so one static instance serves all requests.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();
  /**
   * Includes the trailing space and is matched case-insensitively, so "basic eA==" is accepted but
   * "Basicx" is not; its length (6) is also the offset where the encoded part starts.
   */
  private static final String BASIC_PREFIX = "Basic ";
  /**
   * Sent as token_type in every successful response, whatever the requested token type.
   */
  private static final String BEARER = "bearer";

  /**
   * Broker and call context are the per-request collaborators; the call context supplies the
   * Polaris call context that both broker paths need.
   */
  private final TokenBroker tokenBroker;
  private final CallContext callContext;

  /** For client proxies only. */
  protected DefaultOAuth2ApiService() {
    this.tokenBroker = null;
    this.callContext = null;
  }

  /**
   * Injection constructor; the protected no-arg one leaves both fields null.
   */
  @Inject
  public DefaultOAuth2ApiService(TokenBroker tokenBroker, CallContext callContext) {
    this.tokenBroker = tokenBroker;
    this.callContext = callContext;
  }

  @Override
  public Response getToken(
      String authHeader,
      String grantType,
      String scope,
      String clientId,
      String clientSecret,
      TokenType requestedTokenType,
      String subjectToken,
      TokenType subjectTokenType,
      String actorToken,
      TokenType actorTokenType,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // First gate: an unknown grant type is answered with 400 unsupported_grant_type before the
    // credentials or tokens are inspected.
    if (!tokenBroker.supportsGrantType(grantType)) {
      LOGGER.debug("Unsupported grant type {}", grantType);
      return errorResponse(TokenResponse.Error.unsupported_grant_type);
    }
    // An unsupported requested token type is reported as 400 invalid_request rather than as a
    // grant error.
    if (!tokenBroker.supportsRequestedTokenType(requestedTokenType)) {
      return errorResponse(TokenResponse.Error.invalid_request);
    }
    // RFC 6749 section 2.3.1: client credentials may be sent as HTTP Basic authentication
    if (clientSecret == null && authHeader != null && startsWithIgnoreCase(authHeader, BASIC_PREFIX)) {
      // The header is read only when no form secret was sent; a form secret always wins. The part
      // after the prefix is trimmed before decoding, so "Basic   eA==" still decodes.
      String[] credentials = decodeBasicCredentials(authHeader.substring(BASIC_PREFIX.length()).trim());
      // An undecodable header is a client authentication failure, so 401 invalid_client.
      if (credentials == null) {
        return errorResponse(TokenResponse.Error.invalid_client);
      }
      // A form client_id that differs from the header's id is a conflicting request (400). A
      // matching id or an absent form id is accepted.
      if (clientId != null && !clientId.equals(credentials[0])) {
        return errorResponse(TokenResponse.Error.invalid_request);
      }
      // Header values replace the form ones for the rest of the method.
      clientId = credentials[0];
      clientSecret = credentials[1];
    }

    TokenResponse tokenResponse;
    // No subject token type selects the client-credentials path. A missing secret here gives 401
    // invalid_client, but clientId may still be null and is passed to the broker as is.
    if (subjectTokenType == null) {
      if (clientSecret == null) {
        return errorResponse(TokenResponse.Error.invalid_client);
      }
      tokenResponse =
          tokenBroker.generateFromClientSecrets(
              clientId,
              clientSecret,
              grantType,
              scope,
              callContext.getPolarisCallContext(),
              requestedTokenType);
    } else if (subjectTokenType == TokenType.ACCESS_TOKEN) {
      // Only access tokens are exchanged; the subject token string itself is not checked for null
      // here and goes straight to the broker.
      tokenResponse =
          tokenBroker.generateFromToken(
              subjectTokenType,
              subjectToken,
              grantType,
              scope,
              callContext.getPolarisCallContext(),
              requestedTokenType);
    } else {
      // ID, refresh, JWT and SAML subject tokens are not exchanged
      tokenResponse = new TokenResponse(TokenResponse.Error.invalid_request);
    }

    // A null broker result is reported as 400 unsupported_grant_type.
    if (tokenResponse == null) {
      return errorResponse(TokenResponse.Error.unsupported_grant_type);
    }
    // The broker's error code is mapped to its status by errorResponse, so a broker invalid_client
    // still yields 401.
    if (!tokenResponse.isValid()) {
      return errorResponse(tokenResponse.getError());
    }
    // The expiry is passed through unchanged from the broker; the issued token type is always the
    // access-token type.
    OAuthTokenResponse body =
        OAuthTokenResponse.builder()
            .withToken(tokenResponse.getAccessToken())
            .withTokenType(BEARER)
            .withIssuedTokenType(OAuth2Properties.ACCESS_TOKEN_TYPE)
            .setExpirationInSeconds(tokenResponse.getExpiresIn())
            .build();
    return Response.ok(OAuth2Util.tokenResponseToJson(body), MediaType.APPLICATION_JSON_TYPE)
        .header(HttpHeaders.CACHE_CONTROL, "no-store")
        .header("Pragma", "no-cache")
        .build();
  }

  /**
   * The OAuth error response for {@code error}: 401 for client authentication failures ({@code
   * invalid_client}, {@code unauthorized_client}), 400 for the others (RFC 6749 section 5.2).
   */
  public static Response errorResponse(TokenResponse.Error error) {
    // Maps each error to a status and a fixed description. For example, invalid_client gives 401
    // with {"error":"invalid_client","error_description":"The client is invalid"}. The enum
    // constant's name is written as the wire error code.
    Response.Status status;
    String description;
    switch (error) {
      case invalid_client -> {
        status = Response.Status.UNAUTHORIZED;
        description = "The client is invalid";
      }
      case unauthorized_client -> {
        status = Response.Status.UNAUTHORIZED;
        description = "The client is not authorized";
      }
      case invalid_grant -> {
        status = Response.Status.BAD_REQUEST;
        description = "The grant is invalid";
      }
      case unsupported_grant_type -> {
        status = Response.Status.BAD_REQUEST;
        description = "The grant type is unsupported";
      }
      case invalid_scope -> {
        status = Response.Status.BAD_REQUEST;
        description = "The scope is invalid";
      }
      // Catches invalid_request and any other constant, all answered with 400.
      default -> {
        status = Response.Status.BAD_REQUEST;
        description = "The request is invalid";
      }
    }
    ObjectNode body = MAPPER.createObjectNode();
    body.put("error", error.name());
    body.put("error_description", description);
    String json;
    try {
      json = MAPPER.writeValueAsString(body);
    } catch (JsonProcessingException e) {
      // Wrapped as unchecked so that callers need no checked-exception handling.
      throw new IllegalStateException(e);
    }
    return Response.status(status)
        .entity(json)
        .type(MediaType.APPLICATION_JSON_TYPE)
        .header(HttpHeaders.CACHE_CONTROL, "no-store")
        .build();
  }

  /** {@code [clientId, clientSecret]} from base64 {@code id:secret}, null if malformed. */
  private static String[] decodeBasicCredentials(String encoded) {
    // Base64's basic decoder throws IllegalArgumentException on characters outside its alphabet;
    // that case returns null, which getToken reports as invalid_client.
    String decoded;
    try {
      decoded = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return null;
    }
    int colon = decoded.indexOf(':');
    // Splits on the first colon only. With no colon (-1) or an empty id (0) the result is null.
    // "a:" gives ["a", ""], and "a:b:c" gives ["a", "b:c"], so a secret may contain colons.
    if (colon <= 0) {
      return null;
    }
    // Each half is form-url-decoded, so "+" becomes a space and "%3A" a colon. A broken escape
    // such as "%G1" throws IllegalArgumentException and yields null.
    try {
      // RFC 6749 section 2.3.1: both parts are form-url-encoded
      return new String[] {
        URLDecoder.decode(decoded.substring(0, colon), StandardCharsets.UTF_8),
        URLDecoder.decode(decoded.substring(colon + 1), StandardCharsets.UTF_8)
      };
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  private static boolean startsWithIgnoreCase(String value, String prefix) {
    // A case-insensitive comparison over the prefix length; a value shorter than the prefix gives
    // false rather than an exception.
    return value.regionMatches(true, 0, prefix, 0, prefix.length());
  }

  @Override
  public String toString() {
    // Fixed name, independent of the injected state.
    return "DefaultOAuth2ApiService";
  }
}
