package org.apache.polaris.service.auth.external;

import static org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor.isOidcIdentity;
import static org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor.tenantConfig;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Set;
import org.apache.polaris.service.auth.AuthenticatingAugmentor;
import org.apache.polaris.service.auth.PolarisCredential;
import org.apache.polaris.service.auth.external.mapping.PrincipalMapper;
import org.apache.polaris.service.auth.external.mapping.PrincipalRolesMapper;
import org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration;
import org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives an identity authenticated by Quarkus OIDC its {@link PolarisCredential}: the principal id
 * and name from the {@link PrincipalMapper}, the requested principal roles from the {@link
 * PrincipalRolesMapper} — both selected by the {@code type} configured for the identity's OIDC
 * tenant, whose configuration the {@link OidcTenantResolvingAugmentor} attached before. The {@link
 * AuthenticatingAugmentor} then resolves the credential to the Polaris principal.
 *
 * <p>Identities not authenticated by Quarkus OIDC (anonymous ones, those of the internal mechanism,
 * which carry their own credential) are left alone.
 */
@ApplicationScoped
public class OidcPolarisCredentialAugmentor implements SecurityIdentityAugmentor {
  private static final Logger LOGGER = LoggerFactory.getLogger(OidcPolarisCredentialAugmentor.class);

  /** Runs before {@link AuthenticatingAugmentor} (augmentors run by descending priority). */
  public static final int PRIORITY = AuthenticatingAugmentor.PRIORITY + 100;

  private final Instance<PrincipalMapper> principalMappers;
  private final Instance<PrincipalRolesMapper> principalRolesMappers;

  /** For client proxies only. */
  protected OidcPolarisCredentialAugmentor() {
    this.principalMappers = null;
    this.principalRolesMappers = null;
  }

  @Inject
  public OidcPolarisCredentialAugmentor(
      @Any Instance<PrincipalMapper> principalMappers,
      @Any Instance<PrincipalRolesMapper> principalRolesMappers) {
    this.principalMappers = principalMappers;
    this.principalRolesMappers = principalRolesMappers;
  }

  @Override
  public int priority() {
    return PRIORITY;
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity identity, AuthenticationRequestContext context) {
    if (!isOidcIdentity(identity)) {
      return Uni.createFrom().item(identity);
    }
    return Uni.createFrom()
        .item(
            () -> {
              try {
                OidcTenantConfiguration config = tenantConfig(identity);
                PrincipalMapper principalMapper =
                    select(
                        principalMappers,
                        config.principalMapper().type(),
                        "polaris.oidc.[<tenant>.]principal-mapper.type");
                PrincipalRolesMapper principalRolesMapper =
                    select(
                        principalRolesMappers,
                        config.principalRolesMapper().type(),
                        "polaris.oidc.[<tenant>.]principal-roles-mapper.type");
                return setPolarisCredential(identity, principalMapper, principalRolesMapper);
              } catch (AuthenticationFailedException e) {
                throw e;
              } catch (RuntimeException e) {
                LOGGER.debug("Cannot map OIDC identity {}: {}", identity.getPrincipal(), e.toString());
                throw new AuthenticationFailedException(e.getMessage(), e);
              }
            });
  }

  /**
   * {@code identity} with the {@link PolarisCredential} the mappers derive from it.
   *
   * @throws AuthenticationFailedException if the mapper yields neither a principal id nor a name
   */
  public SecurityIdentity setPolarisCredential(
      SecurityIdentity identity,
      PrincipalMapper principalMapper,
      PrincipalRolesMapper principalRolesMapper) {
    OptionalLong principalId = principalMapper.mapPrincipalId(identity);
    Optional<String> principalName = principalMapper.mapPrincipalName(identity);
    if (principalId.isEmpty() && principalName.isEmpty()) {
      throw new AuthenticationFailedException("No principal id or name found in the OIDC token");
    }
    Set<String> principalRoles = principalRolesMapper.mapPrincipalRoles(identity);
    PolarisCredential credential =
        PolarisCredential.of(
            principalId.isPresent() ? principalId.getAsLong() : null,
            principalName.orElse(null),
            principalRoles);
    LOGGER.debug("OIDC identity {} mapped to {}", identity.getPrincipal().getName(), credential);
    return QuarkusSecurityIdentity.builder(identity).addCredential(credential).build();
  }

  /** The bean among {@code candidates} qualified with {@code @Identifier(type)}. */
  private static <T> T select(Instance<T> candidates, String type, String property) {
    Instance<T> selected = candidates.select(Identifier.Literal.of(type));
    if (selected.isUnsatisfied()) {
      throw new IllegalStateException(
          "No implementation with identifier '" + type + "' found for " + property);
    }
    if (selected.isAmbiguous()) {
      throw new IllegalStateException(
          "Several implementations with identifier '" + type + "' found for " + property);
    }
    return selected.get();
  }

  @Override
  public String toString() {
    return "OidcPolarisCredentialAugmentor";
  }
}
