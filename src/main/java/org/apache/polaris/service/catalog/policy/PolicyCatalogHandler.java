/*
 * Runs one policy operation at a time, always in the same order. First it replaces the resolution
 * manifest and registers the namespace, policy or target paths involved. Next it resolves them and
 * authorizes the operation on the resolved paths. Only then does initializeCatalog build a
 * PolicyCatalog over that same manifest, and the operation runs on it. The manifest and
 * policyCatalog are fields that each operation overwrites, so initializeCatalog must follow
 * resolution, and calls on one instance must not overlap. Listing pages inside PolicyCatalog,
 * whereas applicable policies are paged here, in memory, over the full list.
 */
package org.apache.polaris.service.catalog.policy;

import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.core.SecurityContext;
import java.util.List;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverPath;
import org.apache.polaris.core.policy.PolicyEntity;
import org.apache.polaris.core.policy.PolicyType;
import org.apache.polaris.core.policy.exceptions.NoSuchPolicyException;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.common.CatalogContentHandler;
import org.apache.polaris.service.types.ApplicablePolicy;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.GetApplicablePoliciesResponse;
import org.apache.polaris.service.types.ListPoliciesResponse;
import org.apache.polaris.service.types.LoadPolicyResponse;
import org.apache.polaris.service.types.PolicyAttachmentTarget;
import org.apache.polaris.service.types.PolicyIdentifier;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policy operations of one request on one catalog: resolution and authorization of the
 * entities concerned, then the operation on a {@link PolicyCatalog}.
 *
 * <p>Authorization (see {@link PolarisAuthorizableOperation}): creating and listing policies need
 * {@code POLICY_CREATE} / {@code POLICY_LIST} on the namespace; loading, updating and dropping
 * {@code POLICY_READ} / {@code POLICY_WRITE} / {@code POLICY_DROP} on the policy; attaching
 * (detaching) needs {@code POLICY_ATTACH} ({@code POLICY_DETACH}) on the policy and {@code
 * CATALOG_/NAMESPACE_/TABLE_ATTACH_POLICY} ({@code ..._DETACH_POLICY}) on the target; reading the
 * applicable policies needs the read-properties privilege of the target.
 */
public class PolicyCatalogHandler extends CatalogContentHandler {
  @SuppressWarnings("unused")
  private final UserSecretsManager userSecretsManager;

  @SuppressWarnings("unused")
  private final Instance<ExternalCatalogFactory> externalCatalogFactories;

  /**
   * This field is null until the first operation. Afterwards it holds the catalog built over the
   * manifest of the most recent operation.
   */
  private PolicyCatalog policyCatalog;

  public PolicyCatalogHandler(
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      SecurityContext securityContext,
      String catalogName,
      PolarisAuthorizer authorizer,
      UserSecretsManager userSecretsManager,
      Instance<ExternalCatalogFactory> externalCatalogFactories) {
    super(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        securityContext,
        catalogName,
        authorizer);
    this.userSecretsManager = userSecretsManager;
    this.externalCatalogFactories = externalCatalogFactories;
  }

  /** Policies are stored in Polaris for every catalog, federated or not. */
  private void initializeCatalog() {
    // The catalog receives the manifest that was just resolved and authorized. Calling this before
    // resolveOrThrow would hand PolicyCatalog an unresolved manifest.
    policyCatalog = new PolicyCatalog(metaStoreManager, callContext, resolutionManifest);
  }

  // ---------------------------------------------------------------------------------------------
  // Operations
  // ---------------------------------------------------------------------------------------------

  public LoadPolicyResponse createPolicy(Namespace namespace, CreatePolicyRequest request) {
    // The body is checked before the name is validated or any path is resolved, so a missing body
    // fails with no metastore access.
    if (request == null) {
      throw new BadRequestException("A CreatePolicyRequest body is required");
    }
    // The name is validated before resolution, so an invalid name is rejected even for a caller
    // who lacks POLICY_CREATE.
    PolicyCatalog.validatePolicyName(request.getName());
    PolicyIdentifier identifier = new PolicyIdentifier(namespace, request.getName());
    newResolutionManifest();
    // Both the namespace path and the new policy's path are registered. Only the namespace path is
    // authorized, but PolicyCatalog receives a manifest that holds both.
    addNamespacePath(namespace);
    addPolicyPath(identifier);
    resolveOrThrow();
    // Creation is authorized against the namespace with no secondary entity.
    authorize(PolarisAuthorizableOperation.CREATE_POLICY, resolvedNamespacePath(namespace), null);
    initializeCatalog();
    PolicyEntity created =
        policyCatalog.createPolicy(
            identifier, request.getType(), request.getDescription(), request.getContent());
    return new LoadPolicyResponse(PolicyCatalog.toPolicy(created));
  }

  public ListPoliciesResponse listPolicies(
      Namespace namespace, PolicyType policyType, String pageToken, Integer pageSize) {
    // Listing uses the inherited namespace helper, which builds its own manifest. That is why no
    // path is added here.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_POLICY, namespace);
    initializeCatalog();
    // The inherited pageToken helper accepts null for either argument, which is what the
    // two-argument overload passes.
    PageToken request = pageToken(pageToken, pageSize);
    Page<PolicyIdentifier> page = policyCatalog.listPolicies(namespace, policyType, request);
    // List.copyOf returns an unmodifiable copy and throws if any element is null.
    return ListPoliciesResponse.builder()
        .setIdentifiers(List.copyOf(page.items()))
        .setNextPageToken(page.encodedResponseToken())
        .build();
  }

  public ListPoliciesResponse listPolicies(Namespace namespace, PolicyType policyType) {
    // With no token and no size given, the page size is whatever the pageToken helper chooses for
    // null.
    return listPolicies(namespace, policyType, null, null);
  }

  public LoadPolicyResponse loadPolicy(PolicyIdentifier identifier) {
    authorizeBasicPolicyOperationOrThrow(PolarisAuthorizableOperation.LOAD_POLICY, identifier);
    initializeCatalog();
    // PolicyCatalog.toPolicy converts the stored PolicyEntity into the API model carried by the
    // response.
    return new LoadPolicyResponse(PolicyCatalog.toPolicy(policyCatalog.loadPolicy(identifier)));
  }

  public LoadPolicyResponse updatePolicy(PolicyIdentifier identifier, UpdatePolicyRequest request) {
    // This validation runs before authorization, so a request without a version gets a BadRequest
    // even from a caller who lacks POLICY_WRITE.
    if (request == null || request.getCurrentPolicyVersion() == null) {
      throw new BadRequestException("An UpdatePolicyRequest with current-policy-version is required");
    }
    authorizeBasicPolicyOperationOrThrow(PolarisAuthorizableOperation.UPDATE_POLICY, identifier);
    initializeCatalog();
    PolicyEntity updated =
        policyCatalog.updatePolicy(
            identifier,
            request.getDescription(),
            request.getContent(),
            request.getCurrentPolicyVersion());
    return new LoadPolicyResponse(PolicyCatalog.toPolicy(updated));
  }

  /** Drops a policy; false if it did not exist (any more). */
  public boolean dropPolicy(PolicyIdentifier identifier, boolean detachAll) {
    authorizeBasicPolicyOperationOrThrow(PolarisAuthorizableOperation.DROP_POLICY, identifier);
    initializeCatalog();
    // The false-for-missing result comes straight from PolicyCatalog; the adapter turns it into a
    // NoSuchPolicyException.
    return policyCatalog.dropPolicy(identifier, detachAll);
  }

  public boolean attachPolicy(PolicyIdentifier identifier, AttachPolicyRequest request) {
    if (request == null) {
      throw new BadRequestException("An AttachPolicyRequest body is required");
    }
    // The target's type decides which attach privilege is checked and which path is registered for
    // it.
    PolicyAttachmentTarget target = request.getTarget();
    // Passing true selects the ATTACH_POLICY_TO_* operations.
    authorizePolicyMappingOperationOrThrow(identifier, target, true);
    initializeCatalog();
    return policyCatalog.attachPolicy(identifier, target, request.getParameters());
  }

  public boolean detachPolicy(PolicyIdentifier identifier, DetachPolicyRequest request) {
    if (request == null) {
      throw new BadRequestException("A DetachPolicyRequest body is required");
    }
    PolicyAttachmentTarget target = request.getTarget();
    // Passing false selects the DETACH_POLICY_FROM_* operations for the same targets.
    authorizePolicyMappingOperationOrThrow(identifier, target, false);
    initializeCatalog();
    return policyCatalog.detachPolicy(identifier, target);
  }

  /**
   * The policies applicable to the catalog ({@code namespace} null), a namespace, or the
   * table-like entity {@code targetName} of a namespace.
   */
  public GetApplicablePoliciesResponse getApplicablePolicies(
      Namespace namespace,
      String targetName,
      PolicyType policyType,
      String pageToken,
      Integer pageSize) {
    authorizeGetApplicablePoliciesOperationOrThrow(namespace, targetName);
    initializeCatalog();
    List<ApplicablePolicy> applicable =
        policyCatalog.getApplicablePolicies(namespace, targetName, policyType);
    // PolicyCatalog returns every applicable policy, and paging is applied to that complete list
    // here. As a result, each page request fetches the full set again.
    Page<ApplicablePolicy> page = Page.pageOf(pageToken(pageToken, pageSize), applicable);
    return GetApplicablePoliciesResponse.builder()
        .setApplicablePolicies(List.copyOf(page.items()))
        .setNextPageToken(page.encodedResponseToken())
        .build();
  }

  public GetApplicablePoliciesResponse getApplicablePolicies(
      Namespace namespace, String targetName, PolicyType policyType) {
    return getApplicablePolicies(namespace, targetName, policyType, null, null);
  }

  // ---------------------------------------------------------------------------------------------
  // Resolution and authorization
  // ---------------------------------------------------------------------------------------------

  private void addPolicyPath(PolicyIdentifier identifier) {
    // The policy path is the namespace levels followed by the policy name, built by pathOf. It is
    // keyed by the PolicyIdentifier, which is the same key resolvedPolicyPath uses for the lookup.
    resolutionManifest.addPassthroughPath(
        new ResolverPath(
            pathOf(identifier.getNamespace(), identifier.getName()), PolarisEntityType.POLICY, true),
        identifier);
  }

  private PolarisResolvedPathWrapper resolvedPolicyPath(PolicyIdentifier identifier) {
    // A policy whose namespace is empty is never looked up and is always reported as missing. For
    // example, an identifier with an empty namespace and the name p throws NoSuchPolicyException
    // without a manifest lookup. A null resolved path throws the same way.
    PolarisResolvedPathWrapper path =
        identifier.getNamespace().isEmpty()
            ? null
            : resolutionManifest.getResolvedPath(
                identifier, PolarisEntityType.POLICY, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchPolicyException(
          "Policy does not exist: %s",
          TableIdentifier.of(identifier.getNamespace(), identifier.getName()));
    }
    return path;
  }

  private void authorizeBasicPolicyOperationOrThrow(
      PolarisAuthorizableOperation op, PolicyIdentifier identifier) {
    // Replacing the manifest ensures that paths registered by an earlier operation on this handler
    // do not carry over.
    newResolutionManifest();
    addPolicyPath(identifier);
    resolveOrThrow();
    authorize(op, resolvedPolicyPath(identifier), null);
  }

  /** Target of the authorization: the policy; secondary: the entity it is (de)attached to. */
  private void authorizePolicyMappingOperationOrThrow(
      PolicyIdentifier identifier, PolicyAttachmentTarget target, boolean attach) {
    // PolicyCatalog.targetKey gives a Namespace or a TableIdentifier for the target. If it gives
    // neither, as the CATALOG case relies on, only the policy path is registered.
    Object targetKey = PolicyCatalog.targetKey(target);
    newResolutionManifest();
    addPolicyPath(identifier);
    if (targetKey instanceof Namespace namespace) {
      addNamespacePath(namespace);
    } else if (targetKey instanceof TableIdentifier table) {
      addTableLikePath(table);
    }
    resolveOrThrow();
    // The policy path is checked first, so a missing policy is reported before the target type is
    // examined.
    PolarisResolvedPathWrapper policyPath = resolvedPolicyPath(identifier);
    PolarisResolvedPathWrapper targetPath;
    PolarisAuthorizableOperation op;
    // The branch is chosen from target.getType(), not from targetKey. The NAMESPACE and TABLE_LIKE
    // casts assume targetKey has the class that matches that type.
    switch (target.getType()) {
      case CATALOG -> {
        // For a catalog target, resolvedCatalogPath is used directly; nothing was added to the
        // manifest for it.
        targetPath = resolvedCatalogPath();
        op =
            attach
                ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_CATALOG
                : PolarisAuthorizableOperation.DETACH_POLICY_FROM_CATALOG;
      }
      case NAMESPACE -> {
        targetPath = resolvedNamespacePath((Namespace) targetKey);
        op =
            attach
                ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_NAMESPACE
                : PolarisAuthorizableOperation.DETACH_POLICY_FROM_NAMESPACE;
      }
      case TABLE_LIKE -> {
        targetPath =
            resolvedTableLikePath(
                (TableIdentifier) targetKey, PolarisEntitySubType.ANY_SUBTYPE, "Table");
        op =
            attach
                ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_TABLE
                : PolarisAuthorizableOperation.DETACH_POLICY_FROM_TABLE;
      }
      default -> throw new BadRequestException("Unsupported attachment target %s", target.getType());
    }
    authorize(op, policyPath, targetPath);
  }

  private void authorizeGetApplicablePoliciesOperationOrThrow(
      Namespace namespace, String targetName) {
    newResolutionManifest();
    // There are three cases. No namespace means the catalog. A namespace without a target means
    // that namespace. A namespace plus a target means the table-like entity, so namespace a.b with
    // target t authorizes on TableIdentifier a.b.t.
    if (namespace == null || namespace.isEmpty()) {
      // A target name without a namespace cannot be placed in the catalog, so it is rejected
      // before anything is resolved.
      if (targetName != null) {
        throw new BadRequestException(
            "A namespace is required to get the policies applicable to table-like entity %s",
            targetName);
      }
      // The catalog case registers no path and resolves the fresh manifest as it is.
      resolveOrThrow();
      authorize(
          PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_CATALOG,
          resolvedCatalogPath(),
          null);
    } else if (targetName == null) {
      addNamespacePath(namespace);
      resolveOrThrow();
      authorize(
          PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_NAMESPACE,
          resolvedNamespacePath(namespace),
          null);
    } else {
      // The target is registered as a table-like path, so resolvedTableLikePath with ANY_SUBTYPE
      // can find it after resolution.
      TableIdentifier identifier = TableIdentifier.of(namespace, targetName);
      addTableLikePath(identifier);
      resolveOrThrow();
      authorize(
          PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_TABLE,
          resolvedTableLikePath(identifier, PolarisEntitySubType.ANY_SUBTYPE, "Table"),
          null);
    }
  }
}
