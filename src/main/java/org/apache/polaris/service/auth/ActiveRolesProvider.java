package org.apache.polaris.service.auth;

import java.util.Set;
import org.apache.polaris.core.auth.PolarisPrincipal;

/**
 * Determines which principal roles are active for an authenticated principal in the current
 * request. Implementations are CDI beans qualified with {@code @Identifier}, selected by {@code
 * polaris.authentication.active-roles-provider.type}.
 */
public interface ActiveRolesProvider {

  /** Names of the principal roles active for {@code principal}. */
  Set<String> getActiveRoles(PolarisPrincipal principal);
}
