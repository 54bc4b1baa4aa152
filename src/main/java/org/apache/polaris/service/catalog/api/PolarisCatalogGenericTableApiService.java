package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/**
 * The generic table operations served by {@link PolarisCatalogGenericTableApi}. {@code prefix} is
 * the catalog name; {@code namespace} is the decoded namespace path parameter (levels joined by
 * {@code U+001F}).
 */
public interface PolarisCatalogGenericTableApiService {

  /** Creates a generic table; answers a {@code LoadGenericTableResponse}. */
  Response createGenericTable(
      String prefix,
      String namespace,
      CreateGenericTableRequest createGenericTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Drops a generic table (204). */
  Response dropGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the generic tables of a namespace; answers a {@code ListGenericTablesResponse}. */
  Response listGenericTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Loads a generic table; answers a {@code LoadGenericTableResponse}. */
  Response loadGenericTable(
      String prefix,
      String namespace,
      String genericTable,
      RealmContext realmContext,
      SecurityContext securityContext);
}
