/*
 * Serves as the delegate object given to the policy decorator. It is a PolicyCatalogAdapter whose
 * overridden methods call the matching $$superforward variants on the wrapped
 * PolicyCatalogAdapter_Subclass. Each passes its arguments unchanged and in the same order and
 * returns the result as given. The one exception is newHandlerWrapper, which is called on the
 * subclass through an ordinary virtual call.
 */
package org.apache.polaris.service.catalog.policy;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

@SuppressWarnings("deprecation")
/*
 * Delegate handed to the decorator; forwards each call to the super implementation of the
 * intercepted subclass.
 */
public class CatalogPolicyEventServiceDelegator_g_MGDMECk_DoYwRwCRQWyv8hLl4_Delegate_Subclass
    extends PolicyCatalogAdapter {
  /**
   * The adapter instance that holds the real dependencies; every forwarded call runs against it
   * rather than against this object's inherited state.
   */
  private final PolicyCatalogAdapter_Subclass subclass;

  public CatalogPolicyEventServiceDelegator_g_MGDMECk_DoYwRwCRQWyv8hLl4_Delegate_Subclass(
      PolicyCatalogAdapter_Subclass subclass) {
    // No null check here: a null subclass only fails, with NullPointerException, when a method is
    // first called.
    this.subclass = subclass;
  }

  @Override
  public Response createPolicy(
      String prefix,
      String encodedNamespace,
      CreatePolicyRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Arguments pass through unchanged and in order, and the Response comes straight from the
    // adapter.
    return subclass.createPolicy$$superforward(
        prefix, encodedNamespace, request, realmContext, securityContext);
  }

  @Override
  public void validatePrincipal(SecurityContext securityContext) {
    // Forwarded as well, so when the decorator validates the principal through its delegate, the
    // adapter's own check runs.
    subclass.validatePrincipal$$superforward(securityContext);
  }

  @Override
  public Response dropPolicy(
      String prefix,
      String encodedNamespace,
      String policyName,
      Boolean detachAll,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.dropPolicy$$superforward(
        prefix, encodedNamespace, policyName, detachAll, realmContext, securityContext);
  }

  @Override
  public Response loadPolicy(
      String prefix,
      String encodedNamespace,
      String policyName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.loadPolicy$$superforward(
        prefix, encodedNamespace, policyName, realmContext, securityContext);
  }

  @Override
  public Response updatePolicy(
      String prefix,
      String encodedNamespace,
      String policyName,
      UpdatePolicyRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.updatePolicy$$superforward(
        prefix, encodedNamespace, policyName, request, realmContext, securityContext);
  }

  @Override
  public Namespace decodeNamespace(String namespace) {
    // The adapter's own decoding is used when a decorator decodes a namespace through its
    // delegate.
    return subclass.decodeNamespace$$superforward(namespace);
  }

  @Override
  public Response attachPolicy(
      String prefix,
      String namespace,
      String policyName,
      AttachPolicyRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.attachPolicy$$superforward(
        prefix, namespace, policyName, request, realmContext, securityContext);
  }

  @Override
  public Response listPolicies(
      String prefix,
      String namespace,
      String policyType,
      Integer pageSize,
      String pageToken,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The order is policyType, then pageSize, then pageToken, and it must match the forwarded
    // method's parameters exactly.
    return subclass.listPolicies$$superforward(
        prefix, namespace, policyType, pageSize, pageToken, realmContext, securityContext);
  }

  @Override
  public Response getApplicablePolicies(
      String prefix,
      String namespace,
      Integer pageSize,
      String policyType,
      String targetName,
      String pageToken,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Here pageSize comes before policyType, unlike in listPolicies; swapping them would still
    // compile only if the types matched, so keep this order.
    return subclass.getApplicablePolicies$$superforward(
        prefix, namespace, pageSize, policyType, targetName, pageToken, realmContext, securityContext);
  }

  @Override
  public Response detachPolicy(
      String prefix,
      String namespace,
      String policyName,
      DetachPolicyRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.detachPolicy$$superforward(
        prefix, namespace, policyName, request, realmContext, securityContext);
  }

  @Override
  public PolicyCatalogHandler newHandlerWrapper(
      SecurityContext securityContext, String catalogName) {
    // Unlike the other methods, this one has no $$superforward call; the cast still dispatches
    // virtually, so the subclass's own override of newHandlerWrapper runs.
    return ((PolicyCatalogAdapter) subclass).newHandlerWrapper(securityContext, catalogName);
  }
}
