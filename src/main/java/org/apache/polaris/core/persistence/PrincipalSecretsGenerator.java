package org.apache.polaris.core.persistence;

import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;

/** Produces the client credentials of a newly created principal. */
@FunctionalInterface
public interface PrincipalSecretsGenerator {

  /** Random client id and secret for every principal. */
  PrincipalSecretsGenerator RANDOM_SECRETS = (principalName, principalId) -> new PolarisPrincipalSecrets(principalId);

  PolarisPrincipalSecrets produceSecrets(String principalName, long principalId);

  /**
   * Uses the credentials configured for {@code realmName} in {@code rootCredentialsSet} for the
   * root principal, random secrets for every other principal (and for root when none are set).
   */
  static PrincipalSecretsGenerator bootstrap(String realmName, RootCredentialsSet rootCredentialsSet) {
    RootCredentials root =
        rootCredentialsSet == null ? null : rootCredentialsSet.credentials().get(realmName);
    if (root == null) {
      return RANDOM_SECRETS;
    }
    return (principalName, principalId) ->
        PolarisEntityConstants.ROOT_PRINCIPAL_NAME.equals(principalName)
            ? new PolarisPrincipalSecrets(principalId, root.clientId(), root.clientSecret(), root.clientSecret())
            : new PolarisPrincipalSecrets(principalId);
  }
}
