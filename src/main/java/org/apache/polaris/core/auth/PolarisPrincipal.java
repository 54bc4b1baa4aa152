package org.apache.polaris.core.auth;

import java.security.Principal;
import java.util.Map;
import java.util.Set;
import org.apache.polaris.core.entity.PrincipalEntity;

/**
 * An authenticated Polaris principal: the name of its principal entity, that entity's internal
 * properties and the principal roles activated for the current request.
 */
public interface PolarisPrincipal extends Principal {

  /**
   * The principal described by {@code principalEntity}, with the given activated roles. Its
   * properties are the entity's internal properties, where the service keeps state such as {@code
   * PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE} that the authorizer checks.
   */
  static PolarisPrincipal of(PrincipalEntity principalEntity, Set<String> roles) {
    return of(principalEntity.getName(), principalEntity.getInternalPropertiesAsMap(), roles);
  }

  /** A principal with the given name, properties and activated roles. */
  static PolarisPrincipal of(String name, Map<String, String> properties, Set<String> roles) {
    return new ImmutablePolarisPrincipal(name, properties, roles);
  }

  /** The principal's name (the name of its principal entity). */
  @Override
  String getName();

  /** Names of the principal roles activated for the current request. */
  Set<String> getRoles();

  /** The internal properties of the principal entity. */
  Map<String, String> getProperties();

  /** Value-based implementation of {@link PolarisPrincipal}. */
  record ImmutablePolarisPrincipal(String name, Map<String, String> properties, Set<String> roles)
      implements PolarisPrincipal {

    public ImmutablePolarisPrincipal {
      if (name == null) {
        throw new IllegalArgumentException("principal name must not be null");
      }
      properties = properties == null ? Map.of() : Map.copyOf(properties);
      roles = roles == null ? Set.of() : Set.copyOf(roles);
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public Set<String> getRoles() {
      return roles;
    }

    @Override
    public Map<String, String> getProperties() {
      return properties;
    }

    @Override
    public String toString() {
      return "principal:" + name + ";roles:" + roles;
    }
  }
}
