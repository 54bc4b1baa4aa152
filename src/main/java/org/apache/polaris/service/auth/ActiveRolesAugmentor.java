package org.apache.polaris.service.auth;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Set;
import org.apache.polaris.core.auth.PolarisPrincipal;

/**
 * Activates the principal roles of an authenticated {@link PolarisPrincipal}: the names returned by
 * the realm's {@link ActiveRolesProvider} become the roles of the security identity (so that {@code
 * SecurityContext.isUserInRole(name)} holds for them) and the roles of the principal.
 */
@ApplicationScoped
public class ActiveRolesAugmentor implements SecurityIdentityAugmentor {

  /** Runs after {@link AuthenticatingAugmentor} (augmentors run by descending priority). */
  public static final int PRIORITY = AuthenticatingAugmentor.PRIORITY - 1;

  private final ActiveRolesProvider activeRolesProvider;

  /** For client proxies only. */
  protected ActiveRolesAugmentor() {
    this.activeRolesProvider = null;
  }

  @Inject
  public ActiveRolesAugmentor(ActiveRolesProvider activeRolesProvider) {
    this.activeRolesProvider = activeRolesProvider;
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
    if (!(identity.getPrincipal() instanceof PolarisPrincipal principal)) {
      return Uni.createFrom()
          .failure(new AuthenticationFailedException("No Polaris principal found"));
    }
    // the provider loads the principal's grants from the metastore: blocking
    return context.runBlocking(() -> activateRoles(identity, principal));
  }

  private SecurityIdentity activateRoles(SecurityIdentity identity, PolarisPrincipal principal) {
    Set<String> activeRoles;
    try {
      activeRoles = activeRolesProvider.getActiveRoles(principal);
    } catch (AuthenticationFailedException e) {
      throw e;
    } catch (RuntimeException e) {
      throw new AuthenticationFailedException(e.getMessage(), e);
    }
    return QuarkusSecurityIdentity.builder(identity)
        .setPrincipal(PolarisPrincipal.of(principal.getName(), principal.getProperties(), activeRoles))
        .addRoles(activeRoles)
        .build();
  }

  @Override
  public String toString() {
    return "ActiveRolesAugmentor";
  }
}
