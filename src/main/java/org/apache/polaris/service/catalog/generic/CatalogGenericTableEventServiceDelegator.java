package org.apache.polaris.service.catalog.generic;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/**
 * CDI decorator of {@link GenericTableCatalogAdapter}, the hook for emitting events around the
 * generic-table operations. Polaris defines no generic-table events, so every call is forwarded
 * unchanged to the decorated adapter (including the {@link CatalogAdapter} methods, so that the
 * adapter's own versions run).
 */
@Decorator
@Priority(1000)
public class CatalogGenericTableEventServiceDelegator
    implements PolarisCatalogGenericTableApiService, CatalogAdapter {

  /** Set by the bean (field injection from the same package), hence not private. */
  @Inject @Delegate @Any GenericTableCatalogAdapter delegate;

  @Override
  public Response createGenericTable(
      String prefix,
      String namespace,
      CreateGenericTableRequest createGenericTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createGenericTable(
        prefix, namespace, createGenericTableRequest, realmContext, securityContext);
  }

  @Override
  public Response dropGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.dropGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
  }

  @Override
  public Response listGenericTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listGenericTables(
        prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  @Override
  public Response loadGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.loadGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
  }

  @Override
  public Namespace decodeNamespace(String namespace) {
    return delegate.decodeNamespace(namespace);
  }

  @Override
  public void validatePrincipal(SecurityContext securityContext) {
    delegate.validatePrincipal(securityContext);
  }
}
