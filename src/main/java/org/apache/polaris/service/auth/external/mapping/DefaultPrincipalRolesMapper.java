package org.apache.polaris.service.auth.external.mapping;

import static org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor.tenantConfig;

import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration;

/**
 * Maps the roles of the identity to Polaris principal roles, as configured for its OIDC tenant
 * ({@code polaris.oidc.[<tenant>.]principal-roles-mapper.*}). The roles are those Quarkus OIDC
 * extracted from the token ({@code quarkus.oidc.roles.role-claim-path}, by default the {@code
 * groups} claim). Of these, the roles matching the {@code filter} regular expression in full are
 * kept (all if no filter is configured); then each {@code mappings} entry, in order, replaces every
 * match of its {@code regex} in the role name by its {@code replacement} ({@code $1} etc. refer to
 * groups). Roles that end up empty are dropped.
 *
 * <p>Polaris expects {@code PRINCIPAL_ROLE:<name>} (or {@code PRINCIPAL_ROLE:ALL}) entries, e.g.
 * {@code mappings[0].regex=polaris_(.*)}, {@code mappings[0].replacement=PRINCIPAL_ROLE:$1}.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultPrincipalRolesMapper implements PrincipalRolesMapper {

  /** Compiled patterns; the expressions come from the configuration, so this stays small. */
  private final Map<String, Pattern> patterns = new ConcurrentHashMap<>();

  /**
   * @throws java.util.regex.PatternSyntaxException if a configured expression is invalid
   * @throws IllegalStateException if the identity carries no OIDC tenant configuration
   */
  @Override
  public Set<String> mapPrincipalRoles(SecurityIdentity identity) {
    OidcTenantConfiguration.PrincipalRolesMapper config =
        tenantConfig(identity).principalRolesMapper();
    Optional<Pattern> filter = config.filter().map(this::pattern);
    List<OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping> mappings =
        config.mappings() == null ? List.of() : config.mappings();
    Set<String> roles = new LinkedHashSet<>();
    for (String role : identity.getRoles()) {
      if (filter.isPresent() && !filter.get().matcher(role).matches()) {
        continue;
      }
      String mapped = role;
      for (OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping mapping : mappings) {
        mapped = pattern(mapping.regex()).matcher(mapped).replaceAll(mapping.replacement());
      }
      if (!mapped.isEmpty()) {
        roles.add(mapped);
      }
    }
    return Set.copyOf(roles);
  }

  private Pattern pattern(String regex) {
    return patterns.computeIfAbsent(regex, Pattern::compile);
  }

  @Override
  public String toString() {
    return "DefaultPrincipalRolesMapper";
  }
}
