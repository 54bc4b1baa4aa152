package org.apache.polaris.service.catalog.policy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.GenerateEntityIdResult;
import org.apache.polaris.core.persistence.dao.entity.LoadPolicyMappingsResult;
import org.apache.polaris.core.persistence.dao.entity.PolicyAttachmentResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.core.policy.PolicyEntity;
import org.apache.polaris.core.policy.PolicyType;
import org.apache.polaris.core.policy.exceptions.NoSuchPolicyException;
import org.apache.polaris.core.policy.exceptions.PolicyAttachException;
import org.apache.polaris.core.policy.exceptions.PolicyInUseException;
import org.apache.polaris.core.policy.exceptions.PolicyMappingAlreadyExistsException;
import org.apache.polaris.core.policy.exceptions.PolicyVersionMismatchException;
import org.apache.polaris.core.policy.validator.PolicyValidators;
import org.apache.polaris.service.types.ApplicablePolicy;
import org.apache.polaris.service.types.PolicyAttachmentTarget;
import org.apache.polaris.service.types.PolicyIdentifier;

/**
 * The policies of a catalog: {@link PolicyEntity}s living in namespaces, and their attachments
 * (policy mappings) to the catalog, its namespaces and its table-like entities.
 *
 * <p>Works on the entities the {@link PolicyCatalogHandler} resolved in the {@link
 * PolarisResolutionManifest}, found under these keys: a policy under its {@link
 * PolicyIdentifier}, a namespace under its {@link Namespace}, a table-like entity under its {@link
 * TableIdentifier} (see {@link #targetKey}); the catalog is the manifest's reference catalog.
 *
 * <p>Policies are versioned: a new policy has version 0, every update increments it and must name
 * the current version. An inheritable policy attached to a catalog or namespace applies to
 * everything below it unless a policy of the same type is attached further down; a target can have
 * only one inheritable policy of a given type attached.
 */
public class PolicyCatalog {
  /** Allowed policy names (also enforced on the REST path parameter). */
  static final Pattern POLICY_NAME = Pattern.compile("^[A-Za-z0-9\\-_]+$");

  private static final int MAX_POLICY_NAME_LENGTH = 256;

  private final PolarisMetaStoreManager metaStoreManager;
  private final PolarisCallContext polarisCallContext;
  private final PolarisResolutionManifest resolvedEntityView;
  private final long catalogId;

  public PolicyCatalog(
      PolarisMetaStoreManager metaStoreManager,
      CallContext callContext,
      PolarisResolutionManifest resolvedEntityView) {
    this.metaStoreManager = metaStoreManager;
    this.polarisCallContext = callContext.getPolarisCallContext();
    this.resolvedEntityView = resolvedEntityView;
    PolarisResolvedPathWrapper catalog = resolvedEntityView.getResolvedReferenceCatalogEntity();
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", resolvedEntityView.getCatalogName());
    }
    this.catalogId = catalog.getRawLeafEntity().getId();
  }

  // ---------------------------------------------------------------------------------------------
  // Policies
  // ---------------------------------------------------------------------------------------------

  /**
   * Creates a policy of the given type (a policy type name such as {@code system.data-compaction})
   * with version 0.
   *
   * @throws BadRequestException for an invalid name or an unknown policy type
   * @throws org.apache.polaris.core.policy.exceptions.InvalidPolicyException for invalid content
   * @throws AlreadyExistsException if the namespace has a policy of that name
   */
  public PolicyEntity createPolicy(
      PolicyIdentifier policyIdentifier, String type, String description, String content) {
    validatePolicyName(policyIdentifier.getName());
    PolicyType policyType = parsePolicyType(type);
    PolarisResolvedPathWrapper namespacePath = namespacePath(policyIdentifier.getNamespace());

    PolicyEntity.Builder builder =
        new PolicyEntity.Builder(
                policyIdentifier.getNamespace(), policyIdentifier.getName(), policyType)
            .setCatalogId(catalogId)
            .setParentId(namespacePath.getRawLeafEntity().getId())
            .setCreateTimestamp(polarisCallContext.getClock().millis());
    if (description != null) {
      builder.setDescription(description);
    }
    if (content != null) {
      builder.setContent(content);
    }
    PolicyEntity candidate = builder.build();
    PolicyValidators.validate(candidate);

    GenerateEntityIdResult id = metaStoreManager.generateNewEntityId(polarisCallContext);
    if (!id.isSuccess()) {
      throw new IllegalStateException("Failed to generate an entity id: " + id);
    }
    PolicyEntity entity = new PolicyEntity.Builder(candidate).setId(id.getId()).build();
    EntityResult result =
        metaStoreManager.createEntityIfNotExists(
            polarisCallContext, PolarisEntity.toCoreList(namespacePath.getRawFullPath()), entity);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        case CATALOG_PATH_CANNOT_BE_RESOLVED ->
            throw new NoSuchNamespaceException(
                "Namespace does not exist: %s", policyIdentifier.getNamespace());
        case ENTITY_ALREADY_EXISTS ->
            throw new AlreadyExistsException("Policy already exists %s", describe(policyIdentifier));
        default ->
            throw new IllegalStateException(
                String.format(
                    "Unknown error status for policy %s: %s with extraInfo: %s",
                    describe(policyIdentifier),
                    result.getReturnStatus(),
                    result.getExtraInformation()));
      }
    }
    return PolicyEntity.of(result.getEntity());
  }

  /** One page of the identifiers of the policies of a namespace, of one type if {@code type}. */
  public Page<PolicyIdentifier> listPolicies(Namespace namespace, PolicyType type, PageToken pageToken) {
    PolarisResolvedPathWrapper namespacePath = namespacePath(namespace);
    List<PolarisBaseEntity> entities =
        metaStoreManager.loadEntitiesAll(
            polarisCallContext,
            PolarisEntity.toCoreList(namespacePath.getRawFullPath()),
            PolarisEntityType.POLICY,
            PolarisEntitySubType.ANY_SUBTYPE);
    List<PolicyIdentifier> identifiers = new ArrayList<>();
    for (PolarisBaseEntity entity : entities) {
      PolicyEntity policy = PolicyEntity.of(entity);
      if (type == null || policy.getPolicyTypeCode() == type.getCode()) {
        identifiers.add(new PolicyIdentifier(namespace, policy.getName()));
      }
    }
    return Page.pageOf(pageToken, identifiers);
  }

  /** The policies of a namespace, of one type if {@code type}. */
  public List<PolicyIdentifier> listPolicies(Namespace namespace, PolicyType type) {
    return listPolicies(namespace, type, PageToken.readEverything()).items();
  }

  /** The current state of a policy. */
  public PolicyEntity loadPolicy(PolicyIdentifier policyIdentifier) {
    return PolicyEntity.of(freshPolicyPath(policyIdentifier).getRawLeafEntity());
  }

  /**
   * Updates the description and/or content of a policy (null: unchanged) if {@code
   * currentPolicyVersion} is its current version; the new version is one higher.
   *
   * @throws PolicyVersionMismatchException if the version is not the current one
   */
  public PolicyEntity updatePolicy(
      PolicyIdentifier policyIdentifier,
      String newDescription,
      String newContent,
      int currentPolicyVersion) {
    PolarisResolvedPathWrapper path = freshPolicyPath(policyIdentifier);
    PolicyEntity policy = PolicyEntity.of(path.getRawLeafEntity());
    if (policy.getPolicyVersion() != currentPolicyVersion) {
      throw new PolicyVersionMismatchException(
          "Policy version mismatch. Given version is %d, current version is %d",
          currentPolicyVersion, policy.getPolicyVersion());
    }
    PolicyEntity.Builder builder = new PolicyEntity.Builder(policy);
    if (newDescription != null) {
      builder.setDescription(newDescription);
    }
    if (newContent != null) {
      builder.setContent(newContent);
    }
    PolicyEntity updated = builder.setPolicyVersion(policy.getPolicyVersion() + 1).build();
    PolicyValidators.validate(updated);

    EntityResult result =
        metaStoreManager.updateEntityPropertiesIfNotChanged(
            polarisCallContext, PolarisEntity.toCoreList(path.getRawParentPath()), updated);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        case ENTITY_NOT_FOUND, CATALOG_PATH_CANNOT_BE_RESOLVED ->
            throw new NoSuchPolicyException("Policy does not exist: %s", describe(policyIdentifier));
        case TARGET_ENTITY_CONCURRENTLY_MODIFIED ->
            throw new CommitFailedException(
                "Policy %s was concurrently modified", describe(policyIdentifier));
        default ->
            throw new IllegalStateException(
                String.format(
                    "Unknown error status for policy %s: %s with extraInfo: %s",
                    describe(policyIdentifier),
                    result.getReturnStatus(),
                    result.getExtraInformation()));
      }
    }
    return PolicyEntity.of(result.getEntity());
  }

  /**
   * Drops a policy; false if it does not exist.
   *
   * @param detachAll also remove its attachments; without, a policy still attached is not dropped
   * @throws PolicyInUseException if the policy is attached and {@code detachAll} is false
   */
  public boolean dropPolicy(PolicyIdentifier policyIdentifier, boolean detachAll) {
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getPassthroughResolvedPath(
            policyIdentifier, PolarisEntityType.POLICY, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      return false;
    }
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(
            polarisCallContext,
            PolarisEntity.toCoreList(path.getRawParentPath()),
            path.getRawLeafEntity(),
            Map.of(),
            detachAll);
    if (result.isSuccess()) {
      return true;
    }
    return switch (result.getReturnStatus()) {
      case ENTITY_NOT_FOUND, CATALOG_PATH_CANNOT_BE_RESOLVED -> false;
      case POLICY_HAS_MAPPINGS ->
          throw new PolicyInUseException(
              "Policy %s is still attached to entities. Use detach-all to force the drop",
              describe(policyIdentifier));
      default ->
          throw new IllegalStateException(
              String.format(
                  "Unknown error status for policy %s: %s with extraInfo: %s",
                  describe(policyIdentifier),
                  result.getReturnStatus(),
                  result.getExtraInformation()));
    };
  }

  // ---------------------------------------------------------------------------------------------
  // Attachments
  // ---------------------------------------------------------------------------------------------

  /**
   * Attaches a policy to a target of the catalog, or updates the parameters of an existing
   * attachment.
   *
   * @throws PolicyAttachException if the policy type cannot be attached to that kind of entity
   * @throws PolicyMappingAlreadyExistsException if the target already has another inheritable
   *     policy of the same type
   */
  public boolean attachPolicy(
      PolicyIdentifier policyIdentifier,
      PolicyAttachmentTarget target,
      Map<String, String> parameters) {
    PolarisResolvedPathWrapper policyPath = freshPolicyPath(policyIdentifier);
    PolicyEntity policy = PolicyEntity.of(policyPath.getRawLeafEntity());
    PolarisResolvedPathWrapper targetPath = targetPath(target);
    PolarisEntity targetEntity = targetPath.getRawLeafEntity();
    if (!PolicyValidators.canAttach(policy, targetEntity)) {
      throw new PolicyAttachException(
          "Cannot attach policy '%s' of type %s to target entity '%s' (%s)",
          policy.getName(),
          policy.getPolicyType() == null ? policy.getPolicyTypeCode() : policy.getPolicyType().getName(),
          targetEntity.getName(),
          describeType(targetEntity));
    }
    PolicyAttachmentResult result =
        metaStoreManager.attachPolicyToEntity(
            polarisCallContext,
            PolarisEntity.toCoreList(targetPath.getRawParentPath()),
            targetEntity,
            PolarisEntity.toCoreList(policyPath.getRawParentPath()),
            policy,
            parameters == null ? Map.of() : parameters);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        case POLICY_MAPPING_OF_SAME_TYPE_ALREADY_EXISTS ->
            throw new PolicyMappingAlreadyExistsException(
                "The policy mapping of same type (%s) for %s already exists",
                policy.getPolicyType() == null ? policy.getPolicyTypeCode() : policy.getPolicyType().getName(),
                targetEntity.getName());
        case CATALOG_PATH_CANNOT_BE_RESOLVED, ENTITY_CANNOT_BE_RESOLVED ->
            throw new NotFoundException(
                "Policy %s or its target %s no longer exists",
                describe(policyIdentifier), targetEntity.getName());
        default ->
            throw new PolicyAttachException(
                "Failed to attach policy %s to %s: %s",
                describe(policyIdentifier), targetEntity.getName(), result.getReturnStatus());
      }
    }
    return true;
  }

  /**
   * Detaches a policy from a target.
   *
   * @throws NotFoundException if the policy is not attached to the target
   */
  public boolean detachPolicy(PolicyIdentifier policyIdentifier, PolicyAttachmentTarget target) {
    PolarisResolvedPathWrapper policyPath = freshPolicyPath(policyIdentifier);
    PolicyEntity policy = PolicyEntity.of(policyPath.getRawLeafEntity());
    PolarisResolvedPathWrapper targetPath = targetPath(target);
    PolarisEntity targetEntity = targetPath.getRawLeafEntity();
    PolicyAttachmentResult result =
        metaStoreManager.detachPolicyFromEntity(
            polarisCallContext,
            PolarisEntity.toCoreList(targetPath.getRawParentPath()),
            targetEntity,
            PolarisEntity.toCoreList(policyPath.getRawParentPath()),
            policy);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        case POLICY_MAPPING_NOT_FOUND ->
            throw new NotFoundException(
                "Policy %s is not attached to %s '%s'",
                describe(policyIdentifier), describeType(targetEntity), targetEntity.getName());
        case CATALOG_PATH_CANNOT_BE_RESOLVED, ENTITY_CANNOT_BE_RESOLVED ->
            throw new NotFoundException(
                "Policy %s or its target %s no longer exists",
                describe(policyIdentifier), targetEntity.getName());
        default ->
            throw new PolicyAttachException(
                "Failed to detach policy %s from %s: %s",
                describe(policyIdentifier), targetEntity.getName(), result.getReturnStatus());
      }
    }
    return true;
  }

  /**
   * The policies that apply to the catalog ({@code namespace} null or empty), a namespace, or a
   * table-like entity {@code targetName} of a namespace, optionally only of type {@code type}.
   *
   * <p>Walking from the catalog down to the target, an inheritable policy attached at a level
   * replaces the one of the same type inherited from above; non-inheritable policies apply only to
   * the entity they are attached to. A policy is reported as {@code inherited} unless it is
   * attached to the target itself.
   */
  public List<ApplicablePolicy> getApplicablePolicies(
      Namespace namespace, String targetName, PolicyType type) {
    PolarisResolvedPathWrapper targetPath = applicableTargetPath(namespace, targetName);
    List<PolarisEntity> path = targetPath.getRawFullPath();

    Map<Integer, PolicyEntity> inheritable = new LinkedHashMap<>();
    Set<Long> attachedToTarget = new HashSet<>();
    List<PolicyEntity> nonInheritable = new ArrayList<>();
    for (int i = 0; i < path.size(); i++) {
      boolean isTarget = i == path.size() - 1;
      for (PolicyEntity policy : policiesOn(path.get(i), type)) {
        PolicyType policyType = policy.getPolicyType();
        if (policyType != null && policyType.isInheritable()) {
          inheritable.remove(policy.getPolicyTypeCode()); // keep the insertion order by depth
          inheritable.put(policy.getPolicyTypeCode(), policy);
          if (isTarget) {
            attachedToTarget.add(policy.getId());
          }
        } else if (isTarget) {
          nonInheritable.add(policy);
          attachedToTarget.add(policy.getId());
        }
      }
    }
    List<ApplicablePolicy> applicable = new ArrayList<>();
    for (PolicyEntity policy : nonInheritable) {
      applicable.add(toApplicablePolicy(policy, !attachedToTarget.contains(policy.getId())));
    }
    for (PolicyEntity policy : inheritable.values()) {
      applicable.add(toApplicablePolicy(policy, !attachedToTarget.contains(policy.getId())));
    }
    return applicable;
  }

  /** The policies attached to {@code entity}, of one type if {@code type}. */
  private List<PolicyEntity> policiesOn(PolarisEntity entity, PolicyType type) {
    LoadPolicyMappingsResult result =
        type == null
            ? metaStoreManager.loadPoliciesOnEntity(polarisCallContext, entity)
            : metaStoreManager.loadPoliciesOnEntityByType(polarisCallContext, entity, type);
    if (!result.isSuccess()) {
      // the entity was dropped since the resolution: nothing attached any more
      return List.of();
    }
    Map<Long, PolarisBaseEntity> byId = new HashMap<>();
    for (PolarisBaseEntity policy : result.getEntities()) {
      byId.put(policy.getId(), policy);
    }
    List<PolicyEntity> policies = new ArrayList<>();
    for (PolarisPolicyMappingRecord mapping : result.getPolicyMappingRecords()) {
      PolarisBaseEntity policy = byId.get(mapping.getPolicyId());
      if (policy != null && mapping.getPolicyCatalogId() == policy.getCatalogId()) {
        policies.add(PolicyEntity.of(policy));
      }
    }
    return policies;
  }

  // ---------------------------------------------------------------------------------------------
  // Resolution helpers
  // ---------------------------------------------------------------------------------------------

  /**
   * The manifest key of an attachment target: null for the catalog, its {@link Namespace} for a
   * namespace, its {@link TableIdentifier} for a table-like entity.
   *
   * @throws BadRequestException if the target is malformed
   */
  public static Object targetKey(PolicyAttachmentTarget target) {
    if (target == null || target.getType() == null) {
      throw new BadRequestException("Policy attachment target type is required");
    }
    List<String> path = target.getPath() == null ? List.of() : target.getPath();
    return switch (target.getType()) {
      case CATALOG -> {
        if (!path.isEmpty()) {
          throw new BadRequestException("A catalog attachment target has no path, got %s", path);
        }
        yield null;
      }
      case NAMESPACE -> {
        if (path.isEmpty()) {
          throw new BadRequestException("A namespace attachment target needs a non-empty path");
        }
        yield Namespace.of(path.toArray(String[]::new));
      }
      case TABLE_LIKE -> {
        if (path.size() < 2) {
          throw new BadRequestException(
              "A table-like attachment target needs a namespace and a name, got %s", path);
        }
        yield TableIdentifier.of(path.toArray(String[]::new));
      }
    };
  }

  /** The resolved path of an attachment target; 404 if it does not exist. */
  PolarisResolvedPathWrapper targetPath(PolicyAttachmentTarget target) {
    Object key = targetKey(target);
    if (key == null) {
      return catalogPath();
    }
    if (key instanceof Namespace namespace) {
      return namespacePath(namespace);
    }
    TableIdentifier identifier = (TableIdentifier) key;
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getResolvedPath(
            identifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchTableException("Table does not exist: %s", identifier);
    }
    return path;
  }

  private PolarisResolvedPathWrapper applicableTargetPath(Namespace namespace, String targetName) {
    if (namespace == null || namespace.isEmpty()) {
      if (targetName != null) {
        throw new BadRequestException(
            "A namespace is required to get the policies applicable to table-like entity %s",
            targetName);
      }
      return catalogPath();
    }
    if (targetName == null) {
      return namespacePath(namespace);
    }
    TableIdentifier identifier = TableIdentifier.of(namespace, targetName);
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getResolvedPath(
            identifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchTableException("Table does not exist: %s", identifier);
    }
    return path;
  }

  private PolarisResolvedPathWrapper catalogPath() {
    PolarisResolvedPathWrapper catalog = resolvedEntityView.getResolvedReferenceCatalogEntity();
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", resolvedEntityView.getCatalogName());
    }
    return catalog;
  }

  private PolarisResolvedPathWrapper namespacePath(Namespace namespace) {
    PolarisResolvedPathWrapper path =
        namespace == null || namespace.isEmpty()
            ? null
            : resolvedEntityView.getResolvedPath(
                namespace, PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    return path;
  }

  /** The policy's path as it is now (re-resolved); 404 if there is no such policy. */
  private PolarisResolvedPathWrapper freshPolicyPath(PolicyIdentifier policyIdentifier) {
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getPassthroughResolvedPath(
            policyIdentifier, PolarisEntityType.POLICY, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchPolicyException("Policy does not exist: %s", describe(policyIdentifier));
    }
    return path;
  }

  // ---------------------------------------------------------------------------------------------
  // Conversions and checks
  // ---------------------------------------------------------------------------------------------

  /**
   * The policy type named {@code type} (case-insensitive).
   *
   * @throws BadRequestException if there is none
   */
  public static PolicyType parsePolicyType(String type) {
    if (type == null || type.isBlank()) {
      throw new BadRequestException("Policy type is required");
    }
    PolicyType policyType = PolicyType.fromName(type);
    if (policyType == null) {
      throw new BadRequestException("Unknown policy type: %s", type);
    }
    return policyType;
  }

  static void validatePolicyName(String name) {
    if (name == null
        || name.isEmpty()
        || name.length() > MAX_POLICY_NAME_LENGTH
        || !POLICY_NAME.matcher(name).matches()) {
      throw new BadRequestException(
          "Invalid policy name '%s': 1 to %d characters among letters, digits, '-' and '_'",
          name, MAX_POLICY_NAME_LENGTH);
    }
  }

  /** The policy's REST model. */
  public static org.apache.polaris.service.types.Policy toPolicy(PolicyEntity policy) {
    PolicyType type = policy.getPolicyType();
    return org.apache.polaris.service.types.Policy.builder()
        .setPolicyType(type == null ? String.valueOf(policy.getPolicyTypeCode()) : type.getName())
        .setInheritable(type != null && type.isInheritable())
        .setName(policy.getName())
        .setDescription(policy.getDescription())
        .setContent(policy.getContent())
        .setVersion(policy.getPolicyVersion())
        .build();
  }

  private static ApplicablePolicy toApplicablePolicy(PolicyEntity policy, boolean inherited) {
    PolicyType type = policy.getPolicyType();
    return ApplicablePolicy.builder()
        .setPolicyType(type == null ? String.valueOf(policy.getPolicyTypeCode()) : type.getName())
        .setInheritable(type != null && type.isInheritable())
        .setName(policy.getName())
        .setDescription(policy.getDescription())
        .setContent(policy.getContent())
        .setVersion(policy.getPolicyVersion())
        .setInherited(inherited)
        .setNamespace(Arrays.asList(policy.getParentNamespace().levels()))
        .build();
  }

  private static String describe(PolicyIdentifier identifier) {
    return TableIdentifier.of(identifier.getNamespace(), identifier.getName()).toString();
  }

  private static String describeType(PolarisEntityCore entity) {
    return switch (entity.getType()) {
      case CATALOG -> "catalog";
      case NAMESPACE -> "namespace";
      case TABLE_LIKE -> "table-like entity";
      default -> entity.getType().name();
    };
  }
}
