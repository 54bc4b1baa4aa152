/*
 * Serves as the delegate object given to the decorator: it is a GenericTableCatalogAdapter whose
 * calls land on one GenericTableCatalogAdapter_Subclass instance. The generic-table operations,
 * validatePrincipal and decodeNamespace go to that subclass's $$superforward methods.
 * newHandlerWrapper is instead called through the plain adapter type. The subclass is fixed at
 * construction and shared by every call.
 */
package org.apache.polaris.service.catalog.generic;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/*
 * Delegate handed to the decorator; forwards calls to the non-intercepted methods of the subclass.
 */
public class CatalogGenericTableEventServiceDelegator_hHxEWK21saEfAIeg18RZfF0gibE_Delegate_Subclass
    extends org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter {
  private final GenericTableCatalogAdapter_Subclass subclass;

  /**
   * This constructor calls GenericTableCatalogAdapter's no-argument constructor implicitly, so
   * that constructor must exist and be visible here; the methods below never read the inherited
   * state it sets up.
   */
  public CatalogGenericTableEventServiceDelegator_hHxEWK21saEfAIeg18RZfF0gibE_Delegate_Subclass(
      GenericTableCatalogAdapter_Subclass subclass) {
    this.subclass = subclass;
  }

  public Response createGenericTable(
      String prefix,
      String namespace,
      CreateGenericTableRequest createGenericTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.createGenericTable$$superforward(
        prefix, namespace, createGenericTableRequest, realmContext, securityContext);
  }

  public void validatePrincipal(SecurityContext context) {
    subclass.validatePrincipal$$superforward(context);
  }

  public GenericTableCatalogHandler newHandlerWrapper(
      SecurityContext securityContext, String catalogName) {
    // Unlike the other methods, this one goes through the ordinary method, so normal dispatch runs
    // whatever override of newHandlerWrapper the subclass has.
    return ((GenericTableCatalogAdapter) subclass).newHandlerWrapper(securityContext, catalogName);
  }

  public Response dropGenericTable(
      String prefix,
      String namespace,
      String genericTableName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.dropGenericTable$$superforward(
        prefix, namespace, genericTableName, realmContext, securityContext);
  }

  public Namespace decodeNamespace(String namespace) {
    return subclass.decodeNamespace$$superforward(namespace);
  }

  public Response loadGenericTable(
      String prefix,
      String namespace,
      String genericTableName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.loadGenericTable$$superforward(
        prefix, namespace, genericTableName, realmContext, securityContext);
  }

  public Response listGenericTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.listGenericTables$$superforward(
        prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }
}
