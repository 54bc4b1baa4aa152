/*
 * Serves the management REST operations for catalogs, catalog roles, grants, principals and
 * principal roles by building a PolarisAdminService for each call and translating between REST
 * models and stored entities. Every endpoint method follows the same path: reject null request
 * bodies with require, call newAdminService with the request's realm and security context, invoke
 * one admin operation, map the returned entity or entities through the static to* mappers or
 * PolarisAdminService.toCatalogModel, and wrap the result in a Response. The injected
 * collaborators are the only state, and newAdminService reads them on every call. Adding and
 * revoking catalog-role grants share applyGrant, which dispatches on the concrete GrantResource
 * subtype.
 */
package org.apache.polaris.service.admin;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.Catalog;
import org.apache.polaris.core.admin.model.CatalogGrant;
import org.apache.polaris.core.admin.model.CatalogRole;
import org.apache.polaris.core.admin.model.CatalogRoles;
import org.apache.polaris.core.admin.model.Catalogs;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantResource;
import org.apache.polaris.core.admin.model.GrantResources;
import org.apache.polaris.core.admin.model.NamespaceGrant;
import org.apache.polaris.core.admin.model.PolicyGrant;
import org.apache.polaris.core.admin.model.Principal;
import org.apache.polaris.core.admin.model.PrincipalRole;
import org.apache.polaris.core.admin.model.PrincipalRoles;
import org.apache.polaris.core.admin.model.PrincipalWithCredentials;
import org.apache.polaris.core.admin.model.PrincipalWithCredentialsCredentials;
import org.apache.polaris.core.admin.model.Principals;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.TableGrant;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.ViewGrant;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.admin.api.PolarisCatalogsApiService;
import org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService;
import org.apache.polaris.service.admin.api.PolarisPrincipalsApiService;
import org.apache.polaris.service.config.ReservedProperties;

/**
 * The management REST service: maps REST models to {@link PolarisAdminService} calls and the
 * results to JAX-RS responses (201 for creations and grants, 204 for deletions and revocations of
 * role assignments, 200 with the entity otherwise).
 */
@RequestScoped
public class PolarisServiceImpl
    implements PolarisCatalogsApiService, PolarisPrincipalsApiService, PolarisPrincipalRolesApiService {

  /**
   * Collaborators passed unchanged to every PolarisAdminService that newAdminService builds; only
   * the injecting constructor assigns them, so they stay null on an instance made through the
   * no-argument proxy constructor.
   */
  private ResolutionManifestFactory resolutionManifestFactory;
  private MetaStoreManagerFactory metaStoreManagerFactory;
  /**
   * May be null; newAdminService checks for that and then gives the admin service no secrets
   * manager.
   */
  private UserSecretsManagerFactory userSecretsManagerFactory;
  private PolarisAuthorizer polarisAuthorizer;
  private CallContext callContext;
  private ReservedProperties reservedProperties;

  /** For the CDI client proxy. */
  protected PolarisServiceImpl() {}

  @Inject
  public PolarisServiceImpl(
      ResolutionManifestFactory resolutionManifestFactory,
      MetaStoreManagerFactory metaStoreManagerFactory,
      UserSecretsManagerFactory userSecretsManagerFactory,
      PolarisAuthorizer polarisAuthorizer,
      CallContext callContext,
      ReservedProperties reservedProperties) {
    // Each argument is stored as is, without null checks; a missing collaborator only surfaces
    // when newAdminService or the admin service uses it.
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManagerFactory = metaStoreManagerFactory;
    this.userSecretsManagerFactory = userSecretsManagerFactory;
    this.polarisAuthorizer = polarisAuthorizer;
    this.callContext = callContext;
    this.reservedProperties = reservedProperties;
  }

  /** A fresh admin service for this request's realm and caller. */
  protected PolarisAdminService newAdminService(
      RealmContext realmContext, SecurityContext securityContext) {
    // The metastore manager is fetched for the realm named by this call rather than held in a
    // field, so the same bean state serves whichever realm the request carries.
    PolarisMetaStoreManager metaStoreManager =
        metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext);
    // With no secrets factory configured the admin service receives null here; otherwise a secrets
    // manager is fetched for the same realm as the metastore manager.
    UserSecretsManager userSecretsManager =
        userSecretsManagerFactory == null
            ? null
            : userSecretsManagerFactory.getOrCreateUserSecretsManager(realmContext);
    // A new admin service is constructed on every endpoint call, pairing the shared collaborators
    // with this call's security context and realm-specific managers; nothing is carried over from
    // an earlier call.
    return new PolarisAdminService(
        callContext,
        resolutionManifestFactory,
        metaStoreManager,
        userSecretsManager,
        securityContext,
        polarisAuthorizer,
        reservedProperties);
  }

  /**
   * Turns a missing body or nested model into an Iceberg BadRequestException whose message names
   * the missing part, e.g. require(null, "catalog") fails with "catalog is required"; a non-null
   * value passes with no further checks.
   */
  private static void require(Object value, String what) {
    if (value == null) {
      throw new BadRequestException("%s is required", what);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Model mapping
  // ---------------------------------------------------------------------------------------------

  static Principal toPrincipal(PolarisBaseEntity entity) {
    // Wraps the generic entity as a PrincipalEntity so the client id can be read, then copies
    // name, client id, properties, creation and update timestamps and entity version into the REST
    // Principal in that constructor order.
    PrincipalEntity principal = PrincipalEntity.of(entity);
    return new Principal(
        principal.getName(),
        principal.getClientId(),
        principal.getPropertiesAsMap(),
        principal.getCreateTimestamp(),
        principal.getLastUpdateTimestamp(),
        principal.getEntityVersion());
  }

  static PrincipalRole toPrincipalRole(PolarisBaseEntity entity) {
    // Same shape as toPrincipal, except the second constructor field is the role's federated flag
    // instead of a client id.
    PrincipalRoleEntity role = PrincipalRoleEntity.of(entity);
    return new PrincipalRole(
        role.getName(),
        role.isFederated(),
        role.getPropertiesAsMap(),
        role.getCreateTimestamp(),
        role.getLastUpdateTimestamp(),
        role.getEntityVersion());
  }

  /**
   * No typed wrapper is used here: only fields every base entity carries are copied, so catalog
   * roles expose name, properties, timestamps and version.
   */
  static CatalogRole toCatalogRole(PolarisBaseEntity entity) {
    return new CatalogRole(
        entity.getName(),
        entity.getPropertiesAsMap(),
        entity.getCreateTimestamp(),
        entity.getLastUpdateTimestamp(),
        entity.getEntityVersion());
  }

  static PrincipalWithCredentials toPrincipalWithCredentials(
      PolarisAdminService.PrincipalWithSecrets created) {
    // Joins the mapped principal with the client id and main secret from the secrets that came
    // back with it; both the create and rotate endpoints build their response bodies through this
    // method.
    return new PrincipalWithCredentials(
        toPrincipal(created.principal()),
        new PrincipalWithCredentialsCredentials(
            created.secrets().getPrincipalClientId(), created.secrets().getMainSecret()));
  }

  // ---------------------------------------------------------------------------------------------
  // Catalogs
  // ---------------------------------------------------------------------------------------------

  @Override
  public Response createCatalog(
      CreateCatalogRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // Both the body and its nested catalog are checked before any admin service is built, so a
    // missing part fails with a BadRequestException naming it and no admin call is made.
    require(request, "CreateCatalogRequest");
    require(request.getCatalog(), "catalog");
    PolarisBaseEntity created = newAdminService(realmContext, securityContext).createCatalog(request.getCatalog());
    // The 201 body is built from the entity the admin service returns, converted back to the REST
    // model, not from the catalog in the request.
    return Response.status(Response.Status.CREATED)
        .entity(PolarisAdminService.toCatalogModel(created))
        .build();
  }

  @Override
  public Response listCatalogs(RealmContext realmContext, SecurityContext securityContext) {
    // Each listed entity is converted with toCatalogModel; when none are returned the response is
    // a Catalogs wrapper around an empty list.
    List<Catalog> catalogs =
        newAdminService(realmContext, securityContext).listCatalogs().stream()
            .map(PolarisAdminService::toCatalogModel)
            .toList();
    return Response.ok(new Catalogs(catalogs)).build();
  }

  @Override
  public Response getCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    // A failed lookup is thrown by the admin service and propagates as is; only a successful one
    // reaches this 200 response.
    return Response.ok(
            PolarisAdminService.toCatalogModel(
                newAdminService(realmContext, securityContext).getCatalog(catalogName)))
        .build();
  }

  @Override
  public Response updateCatalog(
      String catalogName,
      UpdateCatalogRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the body is checked; the catalog name comes from the path and is passed through
    // unchecked.
    require(updateRequest, "UpdateCatalogRequest");
    return Response.ok(
            PolarisAdminService.toCatalogModel(
                newAdminService(realmContext, securityContext)
                    .updateCatalog(catalogName, updateRequest)))
        .build();
  }

  @Override
  public Response deleteCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    // The deletion runs first, and 204 No Content is returned only if it completes without
    // throwing.
    newAdminService(realmContext, securityContext).deleteCatalog(catalogName);
    return Response.noContent().build();
  }

  // ---------------------------------------------------------------------------------------------
  // Catalog roles and grants
  // ---------------------------------------------------------------------------------------------

  @Override
  public Response createCatalogRole(
      String catalogName,
      CreateCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The body and its nested role are checked separately so the error names whichever one is
    // missing.
    require(request, "CreateCatalogRoleRequest");
    require(request.getCatalogRole(), "catalogRole");
    // Only the submitted role's name and properties are forwarded; the other CatalogRole fields in
    // the request are ignored.
    PolarisBaseEntity created =
        newAdminService(realmContext, securityContext)
            .createCatalogRole(
                catalogName,
                request.getCatalogRole().getName(),
                request.getCatalogRole().getProperties());
    // 201 Created with the role as returned by the admin service.
    return Response.status(Response.Status.CREATED).entity(toCatalogRole(created)).build();
  }

  @Override
  public Response listCatalogRoles(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    // Every catalog role of the named catalog is mapped with toCatalogRole; an empty list is still
    // a 200 response.
    List<CatalogRole> roles =
        newAdminService(realmContext, securityContext).listCatalogRoles(catalogName).stream()
            .map(PolarisServiceImpl::toCatalogRole)
            .toList();
    return Response.ok(new CatalogRoles(roles)).build();
  }

  @Override
  public Response getCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Errors from an unknown catalog or role propagate from the admin service.
    return Response.ok(
            toCatalogRole(
                newAdminService(realmContext, securityContext)
                    .getCatalogRole(catalogName, catalogRoleName)))
        .build();
  }

  @Override
  public Response updateCatalogRole(
      String catalogName,
      String catalogRoleName,
      UpdateCatalogRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the body is checked; the catalog and role names come from the path.
    require(updateRequest, "UpdateCatalogRoleRequest");
    return Response.ok(
            toCatalogRole(
                newAdminService(realmContext, securityContext)
                    .updateCatalogRole(catalogName, catalogRoleName, updateRequest)))
        .build();
  }

  @Override
  public Response deleteCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // 204 No Content follows only if the deletion does not throw.
    newAdminService(realmContext, securityContext).deleteCatalogRole(catalogName, catalogRoleName);
    return Response.noContent().build();
  }

  @Override
  public Response listAssigneePrincipalRolesForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The principal roles holding this catalog role are mapped with toPrincipalRole into a
    // PrincipalRoles wrapper.
    List<PrincipalRole> roles =
        newAdminService(realmContext, securityContext)
            .listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName)
            .stream()
            .map(PolarisServiceImpl::toPrincipalRole)
            .toList();
    return Response.ok(new PrincipalRoles(roles)).build();
  }

  @Override
  public Response listGrantsForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The admin service already returns REST GrantResource models, so no mapping step is needed.
    List<GrantResource> grants =
        newAdminService(realmContext, securityContext)
            .listGrantsForCatalogRole(catalogName, catalogRoleName);
    return Response.ok(new GrantResources(grants)).build();
  }

  @Override
  public Response addGrantToCatalogRole(
      String catalogName,
      String catalogRoleName,
      AddGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The body is checked here; applyGrant separately rejects a body whose grant field is null.
    require(grantRequest, "AddGrantRequest");
    // true selects the grant branch for whichever resource type the request carries.
    applyGrant(
        newAdminService(realmContext, securityContext),
        true,
        catalogName,
        catalogRoleName,
        grantRequest.getGrant());
    // 201 Created with no body.
    return Response.status(Response.Status.CREATED).build();
  }

  @Override
  public Response revokeGrantFromCatalogRole(
      String catalogName,
      String catalogRoleName,
      Boolean cascade,
      RevokeGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    require(grantRequest, "RevokeGrantRequest");
    // Boolean.TRUE.equals treats both null and false as non-cascading, so only an explicit true is
    // rejected, and that happens before an admin service is built.
    if (Boolean.TRUE.equals(cascade)) {
      throw new UnsupportedOperationException("Cascading revocation of grants is not supported");
    }
    // false selects the revoke branch of the same dispatch that addGrantToCatalogRole uses.
    applyGrant(
        newAdminService(realmContext, securityContext),
        false,
        catalogName,
        catalogRoleName,
        grantRequest.getGrant());
    // Answers with a 201 status and no body, the same status addGrantToCatalogRole uses.
    return Response.status(Response.Status.CREATED).build();
  }

  /**
   * Builds an Iceberg Namespace from the grant's level list, outermost level first; e.g. ["db",
   * "sales"] gives the two-level namespace db.sales. A null list fails through require before
   * Namespace.of is reached.
   */
  private static Namespace namespace(List<String> levels) {
    require(levels, "namespace");
    return Namespace.of(levels.toArray(String[]::new));
  }

  /**
   * grant picks the direction and the concrete GrantResource subtype picks the target; each branch
   * converts the REST privilege with PolarisAdminService.toPolarisPrivilege and then calls the
   * matching admin method. The checks form an instanceof chain, so a subtype not listed here falls
   * to the final BadRequestException.
   */
  private static void applyGrant(
      PolarisAdminService admin,
      boolean grant,
      String catalogName,
      String catalogRoleName,
      GrantResource resource) {
    // A null grant fails here, before the instanceof checks would skip every branch and reach
    // resource.getType() in the error path.
    require(resource, "grant");
    // Catalog grants need only the privilege, because the target is the catalog named in the path.
    if (resource instanceof CatalogGrant g) {
      PolarisPrivilege p = PolarisAdminService.toPolarisPrivilege(g.getPrivilege());
      if (grant) {
        admin.grantPrivilegeOnCatalogToRole(catalogName, catalogRoleName, p);
      } else {
        admin.revokePrivilegeOnCatalogFromRole(catalogName, catalogRoleName, p);
      }
    } else if (resource instanceof NamespaceGrant g) {
      PolarisPrivilege p = PolarisAdminService.toPolarisPrivilege(g.getPrivilege());
      // The namespace is built before the direction is chosen, so a null namespace fails the same
      // way for grant and revoke.
      Namespace ns = namespace(g.getNamespace());
      if (grant) {
        admin.grantPrivilegeOnNamespaceToRole(catalogName, catalogRoleName, ns, p);
      } else {
        admin.revokePrivilegeOnNamespaceFromRole(catalogName, catalogRoleName, ns, p);
      }
    } else if (resource instanceof TableGrant g) {
      PolarisPrivilege p = PolarisAdminService.toPolarisPrivilege(g.getPrivilege());
      // Joins the namespace and table name into one identifier; e.g. namespace ["db"] with table
      // "orders" gives db.orders.
      TableIdentifier id = TableIdentifier.of(namespace(g.getNamespace()), g.getTableName());
      if (grant) {
        admin.grantPrivilegeOnTableToRole(catalogName, catalogRoleName, id, p);
      } else {
        admin.revokePrivilegeOnTableFromRole(catalogName, catalogRoleName, id, p);
      }
    } else if (resource instanceof ViewGrant g) {
      PolarisPrivilege p = PolarisAdminService.toPolarisPrivilege(g.getPrivilege());
      // Views use the same TableIdentifier type as tables but are routed to the view-specific
      // admin methods.
      TableIdentifier id = TableIdentifier.of(namespace(g.getNamespace()), g.getViewName());
      if (grant) {
        admin.grantPrivilegeOnViewToRole(catalogName, catalogRoleName, id, p);
      } else {
        admin.revokePrivilegeOnViewFromRole(catalogName, catalogRoleName, id, p);
      }
    } else if (resource instanceof PolicyGrant g) {
      PolarisPrivilege p = PolarisAdminService.toPolarisPrivilege(g.getPrivilege());
      // Policies are addressed by namespace plus a separately passed policy name rather than by a
      // TableIdentifier.
      Namespace ns = namespace(g.getNamespace());
      if (grant) {
        admin.grantPrivilegeOnPolicyToRole(catalogName, catalogRoleName, ns, g.getPolicyName(), p);
      } else {
        admin.revokePrivilegeOnPolicyFromRole(catalogName, catalogRoleName, ns, g.getPolicyName(), p);
      }
    } else {
      // Reached for any other subtype; the message includes the resource's type value.
      throw new BadRequestException("Unsupported grant type: %s", resource.getType());
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Principals
  // ---------------------------------------------------------------------------------------------

  @Override
  public Response createPrincipal(
      CreatePrincipalRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // The body and its nested principal are checked separately so the error names the missing
    // part.
    require(request, "CreatePrincipalRequest");
    require(request.getPrincipal(), "principal");
    // Only the principal's name and properties are forwarded; credentialRotationRequired counts as
    // true only when explicitly true, so null means false.
    PolarisAdminService.PrincipalWithSecrets created =
        newAdminService(realmContext, securityContext)
            .createPrincipal(
                request.getPrincipal().getName(),
                request.getPrincipal().getProperties(),
                Boolean.TRUE.equals(request.getCredentialRotationRequired()));
    // The 201 body carries the new client id and secret through toPrincipalWithCredentials.
    return Response.status(Response.Status.CREATED)
        .entity(toPrincipalWithCredentials(created))
        .build();
  }

  @Override
  public Response listPrincipals(RealmContext realmContext, SecurityContext securityContext) {
    // Every listed principal is mapped with toPrincipal; an empty result is still a 200 response.
    List<Principal> principals =
        newAdminService(realmContext, securityContext).listPrincipals().stream()
            .map(PolarisServiceImpl::toPrincipal)
            .toList();
    return Response.ok(new Principals(principals)).build();
  }

  @Override
  public Response getPrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    // A failed lookup propagates from the admin service instead of producing this 200 response.
    return Response.ok(
            toPrincipal(newAdminService(realmContext, securityContext).getPrincipal(principalName)))
        .build();
  }

  @Override
  public Response updatePrincipal(
      String principalName,
      UpdatePrincipalRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the body is checked; the principal name comes from the path.
    require(updateRequest, "UpdatePrincipalRequest");
    return Response.ok(
            toPrincipal(
                newAdminService(realmContext, securityContext)
                    .updatePrincipal(principalName, updateRequest)))
        .build();
  }

  @Override
  public Response deletePrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    // 204 No Content follows only if the deletion does not throw.
    newAdminService(realmContext, securityContext).deletePrincipal(principalName);
    return Response.noContent().build();
  }

  @Override
  public Response rotateCredentials(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    // Answers 200, not 201, with the principal and its new credentials built the same way as in
    // the create response.
    return Response.ok(
            toPrincipalWithCredentials(
                newAdminService(realmContext, securityContext).rotateCredentials(principalName)))
        .build();
  }

  @Override
  public Response listPrincipalRolesAssigned(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    // The principal roles assigned to the principal are mapped with toPrincipalRole.
    List<PrincipalRole> roles =
        newAdminService(realmContext, securityContext).listPrincipalRolesAssigned(principalName).stream()
            .map(PolarisServiceImpl::toPrincipalRole)
            .toList();
    return Response.ok(new PrincipalRoles(roles)).build();
  }

  @Override
  public Response assignPrincipalRole(
      String principalName,
      GrantPrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The body and its nested role are checked separately so the error names the missing part.
    require(request, "GrantPrincipalRoleRequest");
    require(request.getPrincipalRole(), "principalRole");
    // Only the role's name is taken from the submitted PrincipalRole; its other fields are
    // ignored.
    newAdminService(realmContext, securityContext)
        .assignPrincipalRole(principalName, request.getPrincipalRole().getName());
    return Response.status(Response.Status.CREATED).build();
  }

  @Override
  public Response revokePrincipalRole(
      String principalName,
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Both names come from the path, so there is no body to check.
    newAdminService(realmContext, securityContext).revokePrincipalRole(principalName, principalRoleName);
    return Response.noContent().build();
  }

  // ---------------------------------------------------------------------------------------------
  // Principal roles
  // ---------------------------------------------------------------------------------------------

  @Override
  public Response createPrincipalRole(
      CreatePrincipalRoleRequest request, RealmContext realmContext, SecurityContext securityContext) {
    // The body and its nested role are checked separately so the error names the missing part.
    require(request, "CreatePrincipalRoleRequest");
    require(request.getPrincipalRole(), "principalRole");
    PrincipalRole role = request.getPrincipalRole();
    // The federated flag counts as true only when explicitly true, so a missing value creates a
    // non-federated role.
    PolarisBaseEntity created =
        newAdminService(realmContext, securityContext)
            .createPrincipalRole(
                role.getName(), role.getProperties(), Boolean.TRUE.equals(role.getFederated()));
    return Response.status(Response.Status.CREATED).entity(toPrincipalRole(created)).build();
  }

  @Override
  public Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext) {
    // Every principal role is mapped with toPrincipalRole; an empty list is still a 200 response.
    List<PrincipalRole> roles =
        newAdminService(realmContext, securityContext).listPrincipalRoles().stream()
            .map(PolarisServiceImpl::toPrincipalRole)
            .toList();
    return Response.ok(new PrincipalRoles(roles)).build();
  }

  @Override
  public Response getPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    return Response.ok(
            toPrincipalRole(
                newAdminService(realmContext, securityContext).getPrincipalRole(principalRoleName)))
        .build();
  }

  @Override
  public Response updatePrincipalRole(
      String principalRoleName,
      UpdatePrincipalRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the body is checked; the role name comes from the path.
    require(updateRequest, "UpdatePrincipalRoleRequest");
    return Response.ok(
            toPrincipalRole(
                newAdminService(realmContext, securityContext)
                    .updatePrincipalRole(principalRoleName, updateRequest)))
        .build();
  }

  @Override
  public Response deletePrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    // 204 No Content follows only if the deletion does not throw.
    newAdminService(realmContext, securityContext).deletePrincipalRole(principalRoleName);
    return Response.noContent().build();
  }

  @Override
  public Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    // Principals holding this principal role are mapped with toPrincipal into a Principals
    // wrapper.
    List<Principal> principals =
        newAdminService(realmContext, securityContext)
            .listAssigneePrincipalsForPrincipalRole(principalRoleName)
            .stream()
            .map(PolarisServiceImpl::toPrincipal)
            .toList();
    return Response.ok(new Principals(principals)).build();
  }

  @Override
  public Response listCatalogRolesForPrincipalRole(
      String principalRoleName,
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Both the principal role name and the catalog name are passed to the admin service; results
    // are mapped with toCatalogRole.
    List<CatalogRole> roles =
        newAdminService(realmContext, securityContext)
            .listCatalogRolesForPrincipalRole(principalRoleName, catalogName)
            .stream()
            .map(PolarisServiceImpl::toCatalogRole)
            .toList();
    return Response.ok(new CatalogRoles(roles)).build();
  }

  @Override
  public Response assignCatalogRoleToPrincipalRole(
      String principalRoleName,
      String catalogName,
      GrantCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The body and its nested catalog role are checked separately so the error names the missing
    // part.
    require(request, "GrantCatalogRoleRequest");
    require(request.getCatalogRole(), "catalogRole");
    // Only the catalog role's name is taken from the body; the catalog comes from the path.
    newAdminService(realmContext, securityContext)
        .assignCatalogRoleToPrincipalRole(
            principalRoleName, catalogName, request.getCatalogRole().getName());
    return Response.status(Response.Status.CREATED).build();
  }

  @Override
  public Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName,
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // All three names come from the path, so there is no body to check; 204 follows only if the
    // revocation does not throw.
    newAdminService(realmContext, securityContext)
        .revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName);
    return Response.noContent().build();
  }
}
