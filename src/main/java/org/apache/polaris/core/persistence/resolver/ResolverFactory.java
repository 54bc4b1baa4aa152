package org.apache.polaris.core.persistence.resolver;

import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.CallContext;

/** Creates {@link Resolver}s for a call. */
@FunctionalInterface
public interface ResolverFactory {
  /**
   * @param referenceCatalogName the catalog paths are resolved in, null for top-level only
   */
  Resolver createResolver(CallContext callContext, SecurityContext securityContext, String referenceCatalogName);
}
