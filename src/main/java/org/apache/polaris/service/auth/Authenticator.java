package org.apache.polaris.service.auth;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.PolarisPrincipal;

/**
 * Resolves a {@link PolarisCredential} to the Polaris principal it identifies. Implementations are
 * CDI beans qualified with {@code @Identifier}, selected by {@code
 * polaris.authentication.authenticator.type}.
 */
public interface Authenticator {

  /**
   * @throws NotAuthorizedException if the credential does not identify a usable principal
   * @throws ServiceFailureException if the principal cannot be looked up
   */
  PolarisPrincipal authenticate(PolarisCredential credentials)
      throws NotAuthorizedException, ServiceFailureException;
}
