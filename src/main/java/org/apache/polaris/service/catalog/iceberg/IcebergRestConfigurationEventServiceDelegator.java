package org.apache.polaris.service.catalog.iceberg;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService;

/**
 * Decorator of the Iceberg REST configuration service ({@code getConfig}), the hook point for its
 * events; {@link org.apache.polaris.service.events.PolarisEventListener} has no configuration hook
 * in this version, so the call is forwarded unchanged.
 */
@Decorator
@Priority(1000)
public class IcebergRestConfigurationEventServiceDelegator implements IcebergRestConfigurationApiService {

  /** Set by the decorator's bean (same package), hence not private. */
  @Inject @Delegate @Any IcebergCatalogAdapter delegate;

  @Override
  public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
    return delegate.getConfig(warehouse, realmContext, securityContext);
  }
}
