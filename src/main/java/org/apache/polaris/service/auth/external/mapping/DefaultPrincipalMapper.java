package org.apache.polaris.service.auth.external.mapping;

import static org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor.tenantConfig;

import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.Principal;
import java.util.Optional;
import java.util.OptionalLong;
import org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration;
import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * Maps the claims of the identity's JWT to the Polaris principal, as configured for its OIDC tenant
 * ({@code polaris.oidc.[<tenant>.]principal-mapper.*}):
 *
 * <ul>
 *   <li>the principal id is the claim at {@code id-claim-path} (a number, or a string holding one);
 *       none if the path is not configured or the claim is absent;
 *   <li>the principal name is the claim at {@code name-claim-path}; if that path is not configured,
 *       the name Quarkus OIDC gave the principal ({@code quarkus.oidc.token.principal-claim}, else
 *       {@code upn}, {@code preferred_username} or {@code sub}).
 * </ul>
 *
 * Paths are {@link ClaimsLocator} paths. The principal is looked up by id if there is one, else by
 * name.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultPrincipalMapper implements PrincipalMapper {

  private final ClaimsLocator locator;

  /** For client proxies only. */
  protected DefaultPrincipalMapper() {
    this.locator = null;
  }

  @Inject
  public DefaultPrincipalMapper(ClaimsLocator locator) {
    this.locator = locator;
  }

  /**
   * @throws IllegalArgumentException if the claim is not an integral number that fits a long
   * @throws IllegalStateException if the identity carries no OIDC tenant configuration
   */
  @Override
  public OptionalLong mapPrincipalId(SecurityIdentity identity) {
    OidcTenantConfiguration.PrincipalMapper config = tenantConfig(identity).principalMapper();
    Optional<String> path = config.idClaimPath();
    if (path.isEmpty()) {
      return OptionalLong.empty();
    }
    Object claim = locateClaim(path.get(), identity);
    return claim == null ? OptionalLong.empty() : OptionalLong.of(toLong(path.get(), claim));
  }

  /**
   * @throws IllegalArgumentException if the claim is not a string, number or boolean
   * @throws IllegalStateException if the identity carries no OIDC tenant configuration
   */
  @Override
  public Optional<String> mapPrincipalName(SecurityIdentity identity) {
    OidcTenantConfiguration.PrincipalMapper config = tenantConfig(identity).principalMapper();
    Optional<String> path = config.nameClaimPath();
    if (path.isEmpty()) {
      Principal principal = identity.getPrincipal();
      return Optional.ofNullable(principal == null ? null : principal.getName())
          .filter(name -> !name.isEmpty());
    }
    Object claim = locateClaim(path.get(), identity);
    if (claim == null) {
      return Optional.empty();
    }
    if (!(claim instanceof String || claim instanceof Number || claim instanceof Boolean)) {
      throw new IllegalArgumentException(
          "Principal name claim '" + path.get() + "' is not a string: " + claim);
    }
    String name = claim.toString();
    return name.isEmpty() ? Optional.empty() : Optional.of(name);
  }

  private Object locateClaim(String path, SecurityIdentity identity) {
    return identity.getPrincipal() instanceof JsonWebToken jwt
        ? locator.locateClaim(path, jwt)
        : null;
  }

  private static long toLong(String path, Object claim) {
    try {
      if (claim instanceof Long || claim instanceof Integer || claim instanceof Short
          || claim instanceof Byte) {
        return ((Number) claim).longValue();
      }
      if (claim instanceof BigInteger value) {
        return value.longValueExact();
      }
      if (claim instanceof Number number) {
        // e.g. 42.0, as some JSON producers write integers
        return new BigDecimal(number.toString()).longValueExact();
      }
      if (claim instanceof String value) {
        return Long.parseLong(value.trim());
      }
    } catch (ArithmeticException | NumberFormatException e) {
      throw new IllegalArgumentException(
          "Principal id claim '" + path + "' is not an integral number: " + claim, e);
    }
    throw new IllegalArgumentException(
        "Principal id claim '" + path + "' is not a number: " + claim);
  }

  @Override
  public String toString() {
    return "DefaultPrincipalMapper";
  }
}
