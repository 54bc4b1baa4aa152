package org.apache.polaris.service.auth.external.tenant;

import io.smallrye.config.WithDefault;
import java.util.List;
import java.util.Optional;

/** Polaris-specific settings of one OIDC tenant. */
public interface OidcTenantConfiguration {

  /** How the Polaris principal is derived from the token claims. */
  PrincipalMapper principalMapper();

  /** How the Polaris principal roles are derived from the token claims. */
  PrincipalRolesMapper principalRolesMapper();

  /** Principal mapping settings. */
  interface PrincipalMapper {

    /** Identifier of the {@code PrincipalMapper} to use. */
    @WithDefault("default")
    String type();

    /** Path of the claim holding the principal id. */
    Optional<String> idClaimPath();

    /** Path of the claim holding the principal name. */
    Optional<String> nameClaimPath();
  }

  /** Principal roles mapping settings. */
  interface PrincipalRolesMapper {

    /** Identifier of the {@code PrincipalRolesMapper} to use. */
    @WithDefault("default")
    String type();

    /** Regular expression selecting the roles to keep; all roles are kept when absent. */
    Optional<String> filter();

    /** Rewrites applied, in order, to each role name. */
    List<RegexMapping> mappings();

    /** A regular-expression rewrite of a role name. */
    interface RegexMapping {

      /** Regular expression matched against the role name. */
      String regex();

      /** Replacement, which may reference groups of {@link #regex()}. */
      String replacement();
    }
  }
}
