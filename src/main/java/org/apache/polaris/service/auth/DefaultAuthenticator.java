package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks the principal of a credential up in the realm's metastore, by id if the credential has
 * one, else by name. The resulting principal carries the principal roles the credential requests
 * ({@value #PRINCIPAL_ROLE_ALL} or {@value #PRINCIPAL_ROLE_PREFIX}{@code <name>} entries); which
 * of them are active is decided later by the {@link ActiveRolesProvider}.
 */
@RequestScoped
@Identifier("default")
public class DefaultAuthenticator implements Authenticator {
  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAuthenticator.class);

  /** Prefix of principal-role entries in a token scope. */
  public static final String PRINCIPAL_ROLE_PREFIX = "PRINCIPAL_ROLE:";

  /** Scope entry requesting all principal roles granted to the principal. */
  public static final String PRINCIPAL_ROLE_ALL = PRINCIPAL_ROLE_PREFIX + "ALL";

  @Inject CallContext callContext;
  @Inject MetaStoreManagerFactory metaStoreManagerFactory;

  @Override
  public PolarisPrincipal authenticate(PolarisCredential credentials)
      throws NotAuthorizedException, ServiceFailureException {
    LOGGER.debug("Resolving principal for credentials={}", credentials);
    PrincipalEntity principalEntity = null;
    try {
      PolarisMetaStoreManager metaStoreManager =
          metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());
      Long principalId = credentials.getPrincipalId();
      // A positive id takes precedence over the name. With a null or non-positive id and no name,
      // no lookup happens and authentication fails.
      if (principalId != null && principalId > 0) {
        EntityResult result =
            metaStoreManager.loadEntity(
                callContext.getPolarisCallContext(), PolarisEntityConstants.NULL_ID, principalId, PolarisEntityType.PRINCIPAL);
        // A failed load leaves the entity null, which is reported as not authorized rather than as
        // a service failure.
        if (result.isSuccess()) {
          principalEntity = PrincipalEntity.of(result.getEntity());
        }
      } else if (credentials.getPrincipalName() != null) {
        principalEntity =
            metaStoreManager
                .findPrincipalByName(callContext.getPolarisCallContext(), credentials.getPrincipalName())
                .orElse(null);
      }
    } catch (RuntimeException e) {
      LOGGER.error("Unable to fetch the principal of credentials={}", credentials, e);
      throw new ServiceFailureException(e, "Unable to fetch principal entity");
    }
    // This also rejects an entity found by id that is not a principal.
    if (principalEntity == null || principalEntity.getType() != PolarisEntityType.PRINCIPAL) {
      LOGGER.warn("Failed to resolve principal from credentials={}", credentials);
      throw new NotAuthorizedException("Unable to authenticate");
    }
    LOGGER.debug("Resolved principal: {}", principalEntity);
    // The requested roles are passed on unfiltered; the ActiveRolesProvider later keeps only those
    // actually granted.
    return PolarisPrincipal.of(principalEntity, credentials.getPrincipalRoles());
  }
}
