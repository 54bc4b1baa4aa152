package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor;
import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * Attaches the Polaris configuration of its OIDC tenant (found by the {@link OidcTenantResolver})
 * to an identity authenticated by Quarkus OIDC, as attribute {@value #TENANT_CONFIG_ATTRIBUTE}, for
 * the {@link OidcPolarisCredentialAugmentor} and the principal (roles) mappers.
 *
 * <p>Identities not authenticated by Quarkus OIDC (anonymous ones, those of the internal mechanism)
 * are left alone: their principal is not a {@link JsonWebToken}.
 */
@ApplicationScoped
public class OidcTenantResolvingAugmentor implements SecurityIdentityAugmentor {

  /** Runs before {@link OidcPolarisCredentialAugmentor} (augmentors run by descending priority). */
  public static final int PRIORITY = OidcPolarisCredentialAugmentor.PRIORITY + 100;

  /** Identity attribute holding the {@link OidcTenantConfiguration} of the identity's tenant. */
  public static final String TENANT_CONFIG_ATTRIBUTE = "polaris-oidc-tenant-config";

  private final OidcTenantResolver resolver;

  /** For client proxies only. */
  protected OidcTenantResolvingAugmentor() {
    this.resolver = null;
  }

  @Inject
  public OidcTenantResolvingAugmentor(OidcTenantResolver resolver) {
    this.resolver = resolver;
  }

  /** Whether {@code identity} was authenticated by Quarkus OIDC (with a bearer JWT). */
  public static boolean isOidcIdentity(SecurityIdentity identity) {
    return !identity.isAnonymous() && identity.getPrincipal() instanceof JsonWebToken;
  }

  /**
   * The tenant configuration this augmentor attached to {@code identity}.
   *
   * @throws IllegalStateException if there is none
   */
  public static OidcTenantConfiguration tenantConfig(SecurityIdentity identity) {
    Object config = identity.getAttribute(TENANT_CONFIG_ATTRIBUTE);
    if (!(config instanceof OidcTenantConfiguration tenantConfig)) {
      throw new IllegalStateException("No Polaris OIDC tenant configuration on the identity");
    }
    return tenantConfig;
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
    return Uni.createFrom().item(() -> setTenantConfig(identity));
  }

  private SecurityIdentity setTenantConfig(SecurityIdentity identity) {
    OidcTenantConfiguration config;
    try {
      config = resolver.resolveConfig(identity);
    } catch (AuthenticationFailedException e) {
      throw e;
    } catch (RuntimeException e) {
      throw new AuthenticationFailedException(e.getMessage(), e);
    }
    if (config == null) {
      throw new AuthenticationFailedException("No Polaris configuration for the OIDC tenant");
    }
    return QuarkusSecurityIdentity.builder(identity)
        .addAttribute(TENANT_CONFIG_ATTRIBUTE, config)
        .build();
  }

  @Override
  public String toString() {
    return "OidcTenantResolvingAugmentor";
  }
}
