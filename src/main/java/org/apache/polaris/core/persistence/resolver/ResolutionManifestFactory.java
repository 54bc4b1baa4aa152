/*
 * Declares how to build a PolarisResolutionManifest for one call from its call context, security
 * context and reference catalog name.
 */
package org.apache.polaris.core.persistence.resolver;

import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.CallContext;

/** Creates {@link PolarisResolutionManifest}s for a call. */
public interface ResolutionManifestFactory {
  PolarisResolutionManifest createResolutionManifest(
      CallContext callContext, SecurityContext securityContext, String referenceCatalogName);
}
