/*
 * Implements the manifest factory by passing the ResolverFactory given at construction, along with
 * each call's contexts and catalog name, to a new PolarisResolutionManifest. The factory keeps no
 * per-call state, so one instance can serve any number of calls.
 */
package org.apache.polaris.core.persistence.resolver;

import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.CallContext;

/** Creates manifests whose resolvers come from a {@link ResolverFactory}. */
public class ResolutionManifestFactoryImpl implements ResolutionManifestFactory {
  private final ResolverFactory resolverFactory;

  public ResolutionManifestFactoryImpl(ResolverFactory resolverFactory) {
    this.resolverFactory = resolverFactory;
  }

  @Override
  public PolarisResolutionManifest createResolutionManifest(
      CallContext callContext, SecurityContext securityContext, String referenceCatalogName) {
    return new PolarisResolutionManifest(callContext, resolverFactory, securityContext, referenceCatalogName);
  }
}
