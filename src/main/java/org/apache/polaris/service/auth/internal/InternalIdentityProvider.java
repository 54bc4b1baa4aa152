package org.apache.polaris.service.auth.internal;

import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import org.apache.polaris.service.auth.DecodedToken;

/**
 * Turns a verified Polaris token into a security identity carrying the token as its {@link
 * org.apache.polaris.service.auth.PolarisCredential}. The identity's principal is provisional (named
 * after the token subject, the principal id): {@code AuthenticatingAugmentor} replaces it with the
 * {@code PolarisPrincipal} looked up in the metastore, and {@code ActiveRolesAugmentor} adds the
 * activated principal roles.
 */
@ApplicationScoped
public class InternalIdentityProvider implements IdentityProvider<InternalAuthenticationRequest> {

  @Override
  public Class<InternalAuthenticationRequest> getRequestType() {
    return InternalAuthenticationRequest.class;
  }

  @Override
  public Uni<SecurityIdentity> authenticate(
      InternalAuthenticationRequest request, AuthenticationRequestContext context) {
    DecodedToken token = request.getToken();
    String name =
        token.getPrincipalName() != null
            ? token.getPrincipalName()
            : token.getSub() != null ? token.getSub() : String.valueOf(token.getPrincipalId());
    return Uni.createFrom()
        .item(
            QuarkusSecurityIdentity.builder()
                .setPrincipal(new QuarkusPrincipal(name))
                .addCredential(token)
                .addAttributes(request.getAttributes())
                .build());
  }

  @Override
  public int priority() {
    return IdentityProvider.super.priority();
  }

  @Override
  public String toString() {
    return "InternalIdentityProvider";
  }
}
