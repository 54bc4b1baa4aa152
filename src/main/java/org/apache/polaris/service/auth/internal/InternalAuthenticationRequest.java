package org.apache.polaris.service.auth.internal;

import io.quarkus.security.identity.request.BaseAuthenticationRequest;
import java.util.Objects;
import org.apache.polaris.service.auth.DecodedToken;

/**
 * Authentication request of a caller presenting a Polaris-issued bearer token that the realm's
 * token broker has verified.
 */
public class InternalAuthenticationRequest extends BaseAuthenticationRequest {

  private final DecodedToken token;

  public InternalAuthenticationRequest(DecodedToken token) {
    this.token = Objects.requireNonNull(token, "token");
  }

  /** The verified token. */
  public DecodedToken getToken() {
    return token;
  }

  @Override
  public String toString() {
    return "InternalAuthenticationRequest{" + token + "}";
  }
}
