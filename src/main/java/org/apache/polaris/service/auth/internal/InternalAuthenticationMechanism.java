package org.apache.polaris.service.auth.internal;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.quarkus.vertx.http.runtime.security.HttpSecurityUtils;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Set;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.AuthenticationType;
import org.apache.polaris.service.auth.DecodedToken;
import org.apache.polaris.service.auth.TokenBroker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Authenticates callers presenting a Polaris-issued token ({@code Authorization: Bearer <token>}),
 * verified by the token broker of the request's realm.
 *
 * <p>The realm's {@link AuthenticationRealmConfiguration} and {@link TokenBroker} are request-scoped
 * beans produced from the request's {@code RealmContext}, which {@code RealmContextFilter} resolves
 * in a pre-matching RESTEasy filter. This works because HTTP authentication is not proactive
 * ({@code quarkus.http.auth.proactive=false}): the identity is only computed when the security
 * check of a {@code @RolesAllowed} endpoint asks for it, after the realm filter ran.
 *
 * <p>A request without a bearer token yields no credential (anonymous identity), so secured
 * endpoints answer 401 with the {@linkplain #getChallenge challenge} {@code WWW-Authenticate:
 * Bearer}. An invalid token fails the authentication (401 as well), except in realms of type
 * {@link AuthenticationType#MIXED}, where it is left to the other (OIDC) mechanism. In realms of
 * type {@link AuthenticationType#EXTERNAL} this mechanism does nothing.
 */
@ApplicationScoped
public class InternalAuthenticationMechanism implements HttpAuthenticationMechanism {
  private static final Logger LOGGER = LoggerFactory.getLogger(InternalAuthenticationMechanism.class);

  /**
   * Tried before the OIDC mechanism (priority {@code DEFAULT_PRIORITY + 1}), so that Polaris tokens
   * are recognised first in mixed realms.
   */
  public static final int PRIORITY = HttpAuthenticationMechanism.DEFAULT_PRIORITY + 2000;

  static final String BEARER = "Bearer";

  private final AuthenticationRealmConfiguration configuration;
  private final TokenBroker tokenBroker;

  /** For client proxies only. */
  protected InternalAuthenticationMechanism() {
    this.configuration = null;
    this.tokenBroker = null;
  }

  @Inject
  public InternalAuthenticationMechanism(
      AuthenticationRealmConfiguration configuration, TokenBroker tokenBroker) {
    this.configuration = configuration;
    this.tokenBroker = tokenBroker;
  }

  @Override
  public Uni<SecurityIdentity> authenticate(
      RoutingContext context, IdentityProviderManager identityProviderManager) {
    String token = bearerToken(context.request().getHeader(HttpHeaderNames.AUTHORIZATION));
    if (token == null) {
      return Uni.createFrom().nullItem();
    }
    AuthenticationType type;
    try {
      type = configuration.type();
    } catch (RuntimeException e) {
      // e.g. the realm of the request could not be determined
      LOGGER.debug("No authentication configuration for the request", e);
      return Uni.createFrom().failure(new AuthenticationFailedException(e));
    }
    if (type == AuthenticationType.EXTERNAL) {
      return Uni.createFrom().nullItem();
    }
    DecodedToken decodedToken;
    try {
      decodedToken = tokenBroker.verify(token);
    } catch (RuntimeException e) {
      LOGGER.debug("Invalid Polaris token: {}", e.getMessage());
      return type == AuthenticationType.MIXED
          ? Uni.createFrom().nullItem()
          : Uni.createFrom().failure(new AuthenticationFailedException(e.getMessage(), e));
    }
    return identityProviderManager.authenticate(
        HttpSecurityUtils.setRoutingContextAttribute(
            new InternalAuthenticationRequest(decodedToken), context));
  }

  @Override
  public Uni<ChallengeData> getChallenge(RoutingContext context) {
    return Uni.createFrom()
        .item(
            new ChallengeData(
                HttpResponseStatus.UNAUTHORIZED.code(), HttpHeaderNames.WWW_AUTHENTICATE, BEARER));
  }

  @Override
  public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
    return Set.of(InternalAuthenticationRequest.class);
  }

  @Override
  public Uni<HttpCredentialTransport> getCredentialTransport(RoutingContext context) {
    return Uni.createFrom()
        .item(new HttpCredentialTransport(HttpCredentialTransport.Type.AUTHORIZATION, BEARER.toLowerCase()));
  }

  @Override
  public int getPriority() {
    return PRIORITY;
  }

  /** The token of an {@code Authorization: Bearer <token>} header value, else null. */
  static String bearerToken(String authorization) {
    if (authorization == null) {
      return null;
    }
    String value = authorization.trim();
    int space = value.indexOf(' ');
    if (space <= 0 || !value.substring(0, space).equalsIgnoreCase(BEARER)) {
      return null;
    }
    String token = value.substring(space + 1).trim();
    return token.isEmpty() ? null : token;
  }

  @Override
  public String toString() {
    return "InternalAuthenticationMechanism";
  }
}
