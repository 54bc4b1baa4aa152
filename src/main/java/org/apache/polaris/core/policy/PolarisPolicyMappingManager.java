package org.apache.polaris.core.policy;

import java.util.List;
import java.util.Map;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.persistence.dao.entity.LoadPolicyMappingsResult;
import org.apache.polaris.core.persistence.dao.entity.PolicyAttachmentResult;

/** Attaches policies to catalogs, namespaces and tables. */
public interface PolarisPolicyMappingManager {

  /**
   * Attaches (or re-attaches with new parameters) a policy to a target. Fails with {@code
   * POLICY_MAPPING_OF_SAME_TYPE_ALREADY_EXISTS} when another policy of the same inheritable type
   * is attached to the target.
   */
  PolicyAttachmentResult attachPolicyToEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> targetCatalogPath,
      PolarisEntityCore target,
      List<PolarisEntityCore> policyCatalogPath,
      PolicyEntity policy,
      Map<String, String> parameters);

  PolicyAttachmentResult detachPolicyFromEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> targetCatalogPath,
      PolarisEntityCore target,
      List<PolarisEntityCore> policyCatalogPath,
      PolicyEntity policy);

  LoadPolicyMappingsResult loadPoliciesOnEntity(PolarisCallContext callCtx, PolarisEntityCore target);

  LoadPolicyMappingsResult loadPoliciesOnEntityByType(
      PolarisCallContext callCtx, PolarisEntityCore target, PolicyType policyType);
}
