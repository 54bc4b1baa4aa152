/*
 * Exposes one catalog's policy operations as JSON REST endpoints, each forwarding its path, query
 * and body values with the request's realm and security context to the injected
 * PolarisCatalogPolicyApiService. Each returns that Response unchanged. Policies live under
 * /namespaces/{namespace}/policies, and their attachments under .../{policy-name}/mappings, where
 * PUT attaches and POST detaches. /applicable-policies sits at catalog level and takes namespace
 * and target as query parameters. Every policy-name path parameter must be 1 to 256 characters of
 * POLICY_NAME_PATTERN before the service runs. Each call is open to any authenticated role, timed
 * under its own metric tagged with realm and principal, and bounded to 1000 ms.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * The Polaris policy API under {@code /api/catalog/polaris/v1/{prefix}}, {@code prefix} being the
 * catalog name: policies of a namespace, their attachments, and the policies applicable to an
 * entity.
 */
@Path("/api/catalog/polaris/v1/{prefix}")
@Produces(MediaType.APPLICATION_JSON)
public class PolarisCatalogPolicyApi {

  /** Allowed policy names. */
  static final String POLICY_NAME_PATTERN = "^[A-Za-z0-9\\-_]+$";

  /**
   * The only collaborator; this class adds validation, metrics and timeouts but no policy logic.
   */
  private final PolarisCatalogPolicyApiService service;

  /**
   * Constructor injection keeps the field final for the resource's lifetime.
   */
  @Inject
  public PolarisCatalogPolicyApi(PolarisCatalogPolicyApiService service) {
    this.service = service;
  }

  /**
   * PUT on .../mappings attaches, and the same path with POST detaches, so swapping the two HTTP
   * annotations would invert the operations without any compile error. The name is checked first:
   * "retention_7d" passes, while "retention.7d" (dot) or a 257-character name is rejected and the
   * service is never called.
   */
  @PUT
  @Path("/namespaces/{namespace}/policies/{policy-name}/mappings")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.attachPolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response attachPolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("policy-name") @Size(min = 1, max = 256) @Pattern(regexp = POLICY_NAME_PATTERN)
          String policyName,
      @Valid @NotNull AttachPolicyRequest attachPolicyRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.attachPolicy(
        prefix, namespace, policyName, attachPolicyRequest, realmContext, securityContext);
  }

  @POST
  @Path("/namespaces/{namespace}/policies")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.createPolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createPolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @Valid @NotNull CreatePolicyRequest createPolicyRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The namespace is the JAX-RS-decoded segment; the service turns it into levels.
    return service.createPolicy(
        prefix, namespace, createPolicyRequest, realmContext, securityContext);
  }

  @POST
  @Path("/namespaces/{namespace}/policies/{policy-name}/mappings")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.detachPolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response detachPolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("policy-name") @Size(min = 1, max = 256) @Pattern(regexp = POLICY_NAME_PATTERN)
          String policyName,
      @Valid @NotNull DetachPolicyRequest detachPolicyRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.detachPolicy(
        prefix, namespace, policyName, detachPolicyRequest, realmContext, securityContext);
  }

  @DELETE
  @Path("/namespaces/{namespace}/policies/{policy-name}")
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.dropPolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response dropPolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("policy-name") @Size(min = 1, max = 256) @Pattern(regexp = POLICY_NAME_PATTERN)
          String policyName,
      @QueryParam("detach-all") @DefaultValue("false") Boolean detachAll,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.dropPolicy(
        prefix, namespace, policyName, detachAll, realmContext, securityContext);
  }

  /**
   * Namespace, target-name and policyType are optional query parameters, each null when absent, so
   * the service receives whatever subset the caller supplied. pageSize may be omitted, but a value
   * below 1 is rejected.
   */
  @GET
  @Path("/applicable-policies")
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.getApplicablePolicies")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getApplicablePolicies(
      @PathParam("prefix") String prefix,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") @Min(1) Integer pageSize,
      @QueryParam("namespace") String namespace,
      @QueryParam("target-name") String targetName,
      @QueryParam("policyType") String policyType,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The argument order matches the service signature: paging first, then the namespace, target
    // and type filters. These are all nullable Strings or Integers, so a reordering would still
    // compile and pass the wrong values.
    return service.getApplicablePolicies(
        prefix, pageToken, pageSize, namespace, targetName, policyType, realmContext,
        securityContext);
  }

  @GET
  @Path("/namespaces/{namespace}/policies")
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.listPolicies")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listPolicies(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") @Min(1) Integer pageSize,
      @QueryParam("policyType") String policyType,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.listPolicies(
        prefix, namespace, pageToken, pageSize, policyType, realmContext, securityContext);
  }

  /**
   * Shares its path with dropPolicy and updatePolicy. GET, DELETE and PUT select among them, and
   * all three apply the same policy-name constraints.
   */
  @GET
  @Path("/namespaces/{namespace}/policies/{policy-name}")
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.loadPolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadPolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("policy-name") @Size(min = 1, max = 256) @Pattern(regexp = POLICY_NAME_PATTERN)
          String policyName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.loadPolicy(prefix, namespace, policyName, realmContext, securityContext);
  }

  @PUT
  @Path("/namespaces/{namespace}/policies/{policy-name}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.PolicyApi.updatePolicy")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updatePolicy(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("policy-name") @Size(min = 1, max = 256) @Pattern(regexp = POLICY_NAME_PATTERN)
          String policyName,
      @Valid @NotNull UpdatePolicyRequest updatePolicyRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.updatePolicy(
        prefix, namespace, policyName, updatePolicyRequest, realmContext, securityContext);
  }
}
