/*
 * Stands in for the request-scoped GenericTableCatalogAdapter. As a subclass it can be injected
 * wherever the adapter is expected. Each overridden method sends the call to the current
 * contextual instance, found through the bean and context fixed in the constructor. When bean is
 * null, the call runs the inherited adapter code on the proxy itself instead.
 * GenericTableCatalogAdapter_Bean.get hands out one such proxy for all callers.
 */
package org.apache.polaris.service.catalog.generic;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/*
 * Client proxy that forwards calls to the current contextual instance of the bean, or to the
 * superclass when no bean is set.
 */
public class GenericTableCatalogAdapter_ClientProxy extends GenericTableCatalogAdapter
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * The superclass constructor runs before these assignments, so any overridden method it calls
   * sees bean still null and falls back to super. Once this constructor finishes, bean is
   * non-null, because a missing bean would already have failed on getScope.
   */
  public GenericTableCatalogAdapter_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = (InjectableBean) container.bean(beanId);
    // Takes the first context registered for the bean's scope, which for this bean is the request
    // context.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Resolves the instance anew on every call instead of caching it, so one proxy serves each
   * active request with that request's adapter.
   */
  private GenericTableCatalogAdapter delegate() {
    InjectableBean bean = this.bean;
    return (GenericTableCatalogAdapter) ClientProxies.getSingleContextDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public Response createGenericTable(
      String prefix,
      String namespace,
      CreateGenericTableRequest createGenericTableRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The result and any exception are the delegate's own; the proxy adds nothing on either path.
    return this.bean != null
        ? this.delegate()
            .createGenericTable(
                prefix, namespace, createGenericTableRequest, realmContext, securityContext)
        : super.createGenericTable(
            prefix, namespace, createGenericTableRequest, realmContext, securityContext);
  }

  public void validatePrincipal(SecurityContext context) {
    if (this.bean != null) {
      this.delegate().validatePrincipal(context);
    } else {
      super.validatePrincipal(context);
    }
  }

  public Response dropGenericTable(
      String prefix,
      String namespace,
      String genericTableName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return this.bean != null
        ? this.delegate()
            .dropGenericTable(prefix, namespace, genericTableName, realmContext, securityContext)
        : super.dropGenericTable(
            prefix, namespace, genericTableName, realmContext, securityContext);
  }

  public Namespace decodeNamespace(String namespace) {
    return this.bean != null
        ? this.delegate().decodeNamespace(namespace)
        : super.decodeNamespace(namespace);
  }

  public String toString() {
    // toString resolves the instance like the business methods, so printing the proxy shows the
    // delegate's text.
    return this.bean != null ? this.delegate().toString() : super.toString();
  }

  public Response loadGenericTable(
      String prefix,
      String namespace,
      String genericTableName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return this.bean != null
        ? this.delegate()
            .loadGenericTable(prefix, namespace, genericTableName, realmContext, securityContext)
        : super.loadGenericTable(
            prefix, namespace, genericTableName, realmContext, securityContext);
  }

  public Response listGenericTables(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // pageToken and pageSize go through as given, including null.
    return this.bean != null
        ? this.delegate()
            .listGenericTables(
                prefix, namespace, pageToken, pageSize, realmContext, securityContext)
        : super.listGenericTables(
            prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }
}
