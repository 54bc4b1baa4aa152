package org.apache.polaris.service.context.catalog;

import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;

/** Creates the Iceberg catalog that serves one call on an INTERNAL Polaris catalog. */
public interface CallContextCatalogFactory {

  /**
   * An initialized catalog for the reference catalog of {@code resolvedManifest} (already
   * resolved), acting for {@code authenticatedPrincipal}.
   */
  Catalog createCallContextCatalog(
      CallContext context,
      PolarisPrincipal authenticatedPrincipal,
      SecurityContext securityContext,
      PolarisResolutionManifest resolvedManifest);
}
