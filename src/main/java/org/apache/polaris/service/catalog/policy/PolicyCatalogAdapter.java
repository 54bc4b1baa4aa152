/*
 * Turns each policy REST call into exactly one call on a newly built PolicyCatalogHandler and
 * wraps what comes back in a JAX-RS Response. Every endpoint follows the same order: it decodes
 * the path or query namespace, turns optional query strings into nulls, and then calls
 * newHandlerWrapper. That method runs the principal check and maps the URL prefix to a catalog
 * name, so each endpoint call gets its own handler built from the request-scoped fields. Drop is
 * the only endpoint that inspects the handler's result: a false return becomes a
 * NoSuchPolicyException.
 */
package org.apache.polaris.service.catalog.policy;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.policy.PolicyType;
import org.apache.polaris.core.policy.exceptions.NoSuchPolicyException;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.GetApplicablePoliciesResponse;
import org.apache.polaris.service.types.ListPoliciesResponse;
import org.apache.polaris.service.types.LoadPolicyResponse;
import org.apache.polaris.service.types.PolicyIdentifier;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policy REST service ({@code /api/catalog/polaris/v1/{prefix}/namespaces/{namespace}/policies}
 * and {@code .../applicable-policies}): decodes the request, maps the prefix to the catalog name
 * with the {@link CatalogPrefixParser} and runs the operation in a {@link PolicyCatalogHandler}.
 * Answers 200 with a {@link LoadPolicyResponse}, {@link ListPoliciesResponse} or {@link
 * GetApplicablePoliciesResponse}; 204 for drops, attachments and detachments.
 *
 * <p>Parameter order follows {@link PolarisCatalogPolicyApiService}: {@code listPolicies(prefix,
 * namespace, pageToken, pageSize, policyType, ...)} and {@code getApplicablePolicies(prefix,
 * pageToken, pageSize, namespace, targetName, policyType, ...)}.
 */
@RequestScoped
public class PolicyCatalogAdapter implements PolarisCatalogPolicyApiService, CatalogAdapter {

  /**
   * These fields cannot be final because the protected no-arg constructor leaves them unset. Only
   * the injecting constructor assigns them, and every handler receives them unchanged.
   */
  private RealmContext realmContext;
  private CallContext callContext;
  private ResolutionManifestFactory resolutionManifestFactory;
  private PolarisMetaStoreManager metaStoreManager;
  private PolarisAuthorizer polarisAuthorizer;
  private CatalogPrefixParser prefixParser;
  private UserSecretsManager userSecretsManager;
  private Instance<ExternalCatalogFactory> externalCatalogFactories;

  /** For the CDI client proxy and the decorator delegate. */
  protected PolicyCatalogAdapter() {}

  @Inject
  public PolicyCatalogAdapter(
      RealmContext realmContext,
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      PolarisAuthorizer polarisAuthorizer,
      CatalogPrefixParser prefixParser,
      UserSecretsManager userSecretsManager,
      @Any Instance<ExternalCatalogFactory> externalCatalogFactories) {
    this.realmContext = realmContext;
    this.callContext = callContext;
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.polarisAuthorizer = polarisAuthorizer;
    this.prefixParser = prefixParser;
    this.userSecretsManager = userSecretsManager;
    this.externalCatalogFactories = externalCatalogFactories;
  }

  /**
   * A handler for one operation of this request on the catalog that {@code prefix} designates;
   * checks that the caller is an authenticated Polaris principal.
   */
  PolicyCatalogHandler newHandlerWrapper(SecurityContext securityContext, String prefix) {
    // The principal check comes before the prefix is mapped to a catalog name, so it runs ahead of
    // any catalog lookup.
    validatePrincipal(securityContext);
    // The realm passed to the prefix parser is the injected field. The realmContext parameter of
    // each endpoint method is not used anywhere in this class.
    return new PolicyCatalogHandler(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        securityContext,
        prefixParser.prefixToCatalogName(realmContext, prefix),
        polarisAuthorizer,
        userSecretsManager,
        externalCatalogFactories);
  }

  /** The policy type of a query parameter, null for none. */
  private static PolicyType policyTypeOf(String policyType) {
    // Null and "" both mean no type filter, and any other string goes to
    // PolicyCatalog.parsePolicyType. For example, a request with "policyType=" and nothing after
    // it is handled exactly like one with no filter, instead of reaching the parser.
    return policyType == null || policyType.isEmpty()
        ? null
        : PolicyCatalog.parsePolicyType(policyType);
  }

  @Override
  public Response createPolicy(
      String prefix,
      String namespace,
      CreatePolicyRequest createPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Namespace decoding happens before the handler is built, so a failure while decoding surfaces
    // before the principal check runs.
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // A successful create answers 200 with the stored policy rather than 201.
    LoadPolicyResponse response = handler.createPolicy(ns, createPolicyRequest);
    return Response.ok(response).build();
  }

  @Override
  public Response listPolicies(
      String prefix,
      String namespace,
      String pageToken,
      Integer pageSize,
      String policyType,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    // The type string is parsed before the handler exists, so any parse failure also comes before
    // the principal check.
    PolicyType type = policyTypeOf(policyType);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // The page token and page size are forwarded exactly as received, nulls included; the handler
    // combines them into a PageToken.
    ListPoliciesResponse response = handler.listPolicies(ns, type, pageToken, pageSize);
    return Response.ok(response).build();
  }

  @Override
  public Response loadPolicy(
      String prefix,
      String namespace,
      String policyName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // The policy name from the path joins the decoded namespace to form the identifier used for
    // resolution.
    LoadPolicyResponse response = handler.loadPolicy(new PolicyIdentifier(ns, policyName));
    return Response.ok(response).build();
  }

  @Override
  public Response updatePolicy(
      String prefix,
      String namespace,
      String policyName,
      UpdatePolicyRequest updatePolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // The required current-policy-version check belongs to the handler, not to this method.
    LoadPolicyResponse response =
        handler.updatePolicy(new PolicyIdentifier(ns, policyName), updatePolicyRequest);
    return Response.ok(response).build();
  }

  @Override
  public Response dropPolicy(
      String prefix,
      String namespace,
      String policyName,
      Boolean detachAll,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    PolicyIdentifier identifier = new PolicyIdentifier(ns, policyName);
    // Boolean.TRUE.equals maps a missing (null) detachAll to false, so omitting the query
    // parameter passes false. When the handler returns false because the policy was not found,
    // this method throws instead of answering 204.
    if (!handler.dropPolicy(identifier, Boolean.TRUE.equals(detachAll))) {
      // For example, namespace a.b and policy p1 produce a message naming a.b and p1.
      throw new NoSuchPolicyException("Policy does not exist: %s.%s", ns, policyName);
    }
    return Response.noContent().build();
  }

  @Override
  public Response attachPolicy(
      String prefix,
      String namespace,
      String policyName,
      AttachPolicyRequest attachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // The boolean returned by attachPolicy is ignored, so the answer is 204 whether or not the
    // handler reports a change.
    handler.attachPolicy(new PolicyIdentifier(ns, policyName), attachPolicyRequest);
    return Response.noContent().build();
  }

  @Override
  public Response detachPolicy(
      String prefix,
      String namespace,
      String policyName,
      DetachPolicyRequest detachPolicyRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    Namespace ns = decodeNamespace(namespace);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    // As with attach, the detach result is ignored and the answer is always 204 once the call
    // returns.
    handler.detachPolicy(new PolicyIdentifier(ns, policyName), detachPolicyRequest);
    return Response.noContent().build();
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
    // Here the namespace is optional, unlike in the other endpoints. A null or empty value becomes
    // null, which the handler reads as "the catalog itself". An empty targetName also becomes
    // null, so the handler's null checks cover both absent and empty parameters.
    Namespace ns = namespace == null || namespace.isEmpty() ? null : decodeNamespace(namespace);
    String target = targetName == null || targetName.isEmpty() ? null : targetName;
    PolicyType type = policyTypeOf(policyType);
    PolicyCatalogHandler handler = newHandlerWrapper(securityContext, prefix);
    GetApplicablePoliciesResponse response =
        handler.getApplicablePolicies(ns, target, type, pageToken, pageSize);
    return Response.ok(response).build();
  }
}
