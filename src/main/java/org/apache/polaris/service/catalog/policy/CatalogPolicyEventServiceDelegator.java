/*
 * A CDI decorator placed in front of the policy catalog adapter bean. Every policy REST call, and
 * the two CatalogAdapter helpers, enters here first. Each is passed on with the same arguments to
 * the delegate injection point, which CDI binds to the decorated bean or to the next decorator in
 * the chain. No state is kept and nothing is added, so responses and exceptions are exactly those
 * of the adapter.
 */
package org.apache.polaris.service.catalog.policy;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * CDI decorator of {@link PolicyCatalogAdapter}, the hook for emitting events around the policy
 * operations. Polaris defines no policy events in this version, so every call is forwarded
 * unchanged to the decorated adapter (including the {@link CatalogAdapter} methods, so that the
 * adapter's own versions run). Parameter order as in {@link PolarisCatalogPolicyApiService}.
 */
@Decorator
@Priority(1000)
public class CatalogPolicyEventServiceDelegator
    implements PolarisCatalogPolicyApiService, CatalogAdapter {

  /** Set by the bean (field injection from the same package), hence not private. */
  @Inject @Delegate @Any PolicyCatalogAdapter delegate;

  /**
   * Arguments are forwarded by position; several are Strings, so swapping two would still compile
   * but send, say, the namespace as the prefix.
   */
  @Override
  public Response createPolicy(
      String prefix,
      String namespace,
      CreatePolicyRequest createPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createPolicy(
        prefix, namespace, createPolicyRequest, realmContext, securityContext);
  }

  /**
   * pageToken and policyType are Strings next to namespace; a null pageSize is forwarded as null.
   */
  @Override
  public Response listPolicies(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      String policyType,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listPolicies(
        prefix, namespace, pageToken, pageSize, policyType, realmContext, securityContext);
  }

  @Override
  public Response loadPolicy(
      String prefix,
      String namespace,
      String policyName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.loadPolicy(prefix, namespace, policyName, realmContext, securityContext);
  }

  @Override
  public Response updatePolicy(
      String prefix,
      String namespace,
      String policyName,
      UpdatePolicyRequest updatePolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.updatePolicy(
        prefix, namespace, policyName, updatePolicyRequest, realmContext, securityContext);
  }

  @Override
  public Response dropPolicy(
      String prefix,
      String namespace,
      String policyName,
      Boolean detachAll,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // detachAll is a boxed Boolean and may be null; it is forwarded without unboxing, leaving its
    // handling to the adapter.
    return delegate.dropPolicy(
        prefix, namespace, policyName, detachAll, realmContext, securityContext);
  }

  @Override
  public Response attachPolicy(
      String prefix,
      String namespace,
      String policyName,
      AttachPolicyRequest attachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.attachPolicy(
        prefix, namespace, policyName, attachPolicyRequest, realmContext, securityContext);
  }

  @Override
  public Response detachPolicy(
      String prefix,
      String namespace,
      String policyName,
      DetachPolicyRequest detachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.detachPolicy(
        prefix, namespace, policyName, detachPolicyRequest, realmContext, securityContext);
  }

  @Override
  public Response getApplicablePolicies(
      String prefix,
      String pageToken,
      Integer pageSize,
      String namespace,
      String targetName,
      String policyType,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Here pageToken and pageSize come before namespace, unlike in listPolicies; a mismatch would
    // compile because pageToken, namespace, targetName and policyType are all Strings.
    return delegate.getApplicablePolicies(
        prefix, pageToken, pageSize, namespace, targetName, policyType, realmContext,
        securityContext);
  }

  @Override
  public Namespace decodeNamespace(String namespace) {
    // Part of CatalogAdapter, not of the REST interface; forwarding keeps decoding identical
    // whether callers go through the decorator or the bean.
    return delegate.decodeNamespace(namespace);
  }

  @Override
  public void validatePrincipal(SecurityContext securityContext) {
    // Any exception the adapter throws for a rejected principal propagates unchanged.
    delegate.validatePrincipal(securityContext);
  }
}
