package org.apache.polaris.service.catalog.common;

import jakarta.ws.rs.core.SecurityContext;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.rest.RESTUtil;
import org.apache.polaris.core.auth.PolarisPrincipal;

/**
 * Common behaviour of the catalog REST adapters (Iceberg REST, generic tables, policies): decoding
 * the namespace path parameter and checking that the request carries an authenticated Polaris
 * principal.
 */
public interface CatalogAdapter {

  /**
   * The namespace named by a {@code {namespace}} path parameter as the JAX-RS runtime decoded it:
   * the levels joined by the unit separator {@code U+001F} (sent as {@code %1F}).
   */
  default Namespace decodeNamespace(String namespace) {
    if (namespace == null) {
      throw new IllegalArgumentException("Namespace must not be null");
    }
    return RESTUtil.decodeNamespace(URLEncoder.encode(namespace, StandardCharsets.UTF_8));
  }

  /**
   * Throws {@link NotAuthorizedException} unless the security context holds an authenticated
   * {@link PolarisPrincipal}.
   */
  default void validatePrincipal(SecurityContext securityContext) {
    if (securityContext == null || securityContext.getUserPrincipal() == null) {
      throw new NotAuthorizedException("Failed to find authenticatedPrincipal in SecurityContext");
    }
    if (!(securityContext.getUserPrincipal() instanceof PolarisPrincipal)) {
      throw new NotAuthorizedException(
          "Unexpected principal type: %s", securityContext.getUserPrincipal().getClass().getName());
    }
  }
}
