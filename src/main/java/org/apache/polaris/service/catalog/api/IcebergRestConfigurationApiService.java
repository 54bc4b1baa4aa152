package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;

/** The Iceberg REST configuration endpoint served by {@link IcebergRestConfigurationApi}. */
public interface IcebergRestConfigurationApiService {

  /**
   * Returns the client configuration of a catalog ({@code ConfigResponse}); its {@code
   * overrides.prefix} is the catalog name.
   *
   * @param warehouse the {@code warehouse} query parameter: the catalog name
   */
  Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext);
}
