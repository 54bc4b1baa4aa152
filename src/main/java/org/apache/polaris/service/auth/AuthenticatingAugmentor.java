package org.apache.polaris.service.auth;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves the {@link PolarisCredential} of an authenticated identity (put there by the internal
 * identity provider or the OIDC credential augmentor) to its {@link PolarisPrincipal} with the
 * realm's {@link Authenticator}, and makes that principal the identity's principal. A credential
 * that identifies no usable principal fails the authentication.
 */
@ApplicationScoped
public class AuthenticatingAugmentor implements SecurityIdentityAugmentor {
  private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticatingAugmentor.class);

  /**
   * Augmentors run by descending priority: this one after those producing the {@link
   * PolarisCredential} (higher priority) and before {@link ActiveRolesAugmentor}.
   */
  public static final int PRIORITY = 1000;

  private final Authenticator authenticator;

  /** For client proxies only. */
  protected AuthenticatingAugmentor() {
    this.authenticator = null;
  }

  @Inject
  public AuthenticatingAugmentor(Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public int priority() {
    return PRIORITY;
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity identity, AuthenticationRequestContext context) {
    if (identity.isAnonymous()) {
      return Uni.createFrom().item(identity);
    }
    PolarisCredential credential = identity.getCredential(PolarisCredential.class);
    if (credential == null) {
      LOGGER.debug("Authenticated identity {} has no Polaris credential", identity.getPrincipal());
      return Uni.createFrom()
          .failure(new AuthenticationFailedException("No Polaris credential found"));
    }
    // the authenticator looks the principal up in the metastore: blocking
    return context.runBlocking(() -> authenticatePrincipal(identity, credential));
  }

  private SecurityIdentity authenticatePrincipal(
      SecurityIdentity identity, PolarisCredential credential) {
    PolarisPrincipal principal;
    try {
      principal = authenticator.authenticate(credential);
    } catch (AuthenticationFailedException e) {
      throw e;
    } catch (RuntimeException e) {
      LOGGER.debug("Cannot authenticate {}: {}", credential, e.getMessage());
      throw new AuthenticationFailedException(e.getMessage(), e);
    }
    if (principal == null) {
      throw new AuthenticationFailedException("Unable to authenticate");
    }
    return QuarkusSecurityIdentity.builder(identity).setPrincipal(principal).build();
  }

  @Override
  public String toString() {
    return "AuthenticatingAugmentor";
  }
}
