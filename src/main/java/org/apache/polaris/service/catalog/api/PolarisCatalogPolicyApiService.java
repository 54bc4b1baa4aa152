package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policy operations served by {@link PolarisCatalogPolicyApi}. {@code prefix} is the catalog
 * name; {@code namespace} is the decoded namespace path or query parameter (levels joined by
 * {@code U+001F}).
 */
public interface PolarisCatalogPolicyApiService {

  /** Attaches a policy to a catalog, namespace or table-like entity (204). */
  Response attachPolicy(
      String prefix,
      String namespace,
      String policyName,
      AttachPolicyRequest attachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a policy; answers a {@code LoadPolicyResponse}. */
  Response createPolicy(
      String prefix,
      String namespace,
      CreatePolicyRequest createPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Detaches a policy from an entity (204). */
  Response detachPolicy(
      String prefix,
      String namespace,
      String policyName,
      DetachPolicyRequest detachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Drops a policy (204).
   *
   * @param detachAll the {@code detach-all} query parameter: also detach the policy from all
   *     entities instead of failing when it is attached
   */
  Response dropPolicy(
      String prefix,
      String namespace,
      String policyName,
      Boolean detachAll,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Lists the policies that apply to the catalog, or to a namespace or table-like entity;
   * answers a {@code GetApplicablePoliciesResponse}.
   *
   * @param namespace the {@code namespace} query parameter; null for the catalog itself
   * @param targetName the {@code target-name} query parameter: a table-like entity in {@code
   *     namespace}, or null
   * @param policyType the {@code policyType} query parameter: only policies of this type, or null
   */
  Response getApplicablePolicies(
      String prefix,
      String pageToken,
      Integer pageSize,
      String namespace,
      String targetName,
      String policyType,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Lists the policies defined in a namespace; answers a {@code ListPoliciesResponse}.
   *
   * @param policyType the {@code policyType} query parameter: only policies of this type, or null
   */
  Response listPolicies(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      String policyType,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Loads a policy; answers a {@code LoadPolicyResponse}. */
  Response loadPolicy(
      String prefix,
      String namespace,
      String policyName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Updates a policy; answers a {@code LoadPolicyResponse}. */
  Response updatePolicy(
      String prefix,
      String namespace,
      String policyName,
      UpdatePolicyRequest updatePolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext);
}
