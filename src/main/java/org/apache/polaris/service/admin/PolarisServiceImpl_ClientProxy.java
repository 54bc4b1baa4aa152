/*
 * Stands in for the request-scoped PolarisServiceImpl: one proxy object can be injected and
 * shared, and each overridden API method fetches the instance the scope's context holds at call
 * time and forwards the same arguments to it. The constructor looks the bean up in the Arc
 * container by the identifier PolarisServiceImpl_Bean passes in and picks that scope's context;
 * delegate() combines the two on every call. Every method falls back to the inherited body when
 * bean is null. Calls are forwarded without any added logic, so results and exceptions come
 * straight from whichever implementation runs.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/**
 * Extends PolarisServiceImpl so it can be handed out wherever that class or its API service
 * interfaces are expected, and implements ClientProxy so the container can reach the real object
 * through arc_contextualInstance and arc_bean.
 */
public class PolarisServiceImpl_ClientProxy extends PolarisServiceImpl implements ClientProxy {
    /**
     * Null only while the superclass constructor runs, because Java assigns these final fields
     * after super() returns; every method tests it to choose between forwarding and the inherited
     * body.
     */
    private final InjectableBean bean;
    /**
     * The context registered for the bean's scope, kept so each call can read the current instance
     * from it without another container lookup.
     */
    private final InjectableContext context;

    /**
     * Receives the identifier from PolarisServiceImpl_Bean.getIdentifier, so container.bean
     * resolves back to that bean definition.
     */
    public PolarisServiceImpl_ClientProxy(String bean_id) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(bean_id);
        // get(0) takes the first context the container lists for the bean's scope, which the bean
        // reports as RequestScoped; if the lookup above yielded null, bean.getScope() throws
        // NullPointerException here.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolves the target afresh on every call instead of caching it, so the same proxy reaches a
     * different instance in each request.
     */
    private PolarisServiceImpl delegate() {
        InjectableBean bean = this.bean;
        return (PolarisServiceImpl) ClientProxies.getSingleContextDelegate(context, bean);
    }
    
    /**
     * Lets the container obtain the real object behind the proxy; it is whatever delegate()
     * resolves at that moment.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }
    
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Response listPrincipals(RealmContext realmContext, SecurityContext securityContext) {
        // Pattern shared by every method below: with bean set, the call and its arguments go
        // unchanged to the current instance; with bean null, as for a call made from the
        // superclass constructor before the fields are assigned, the inherited implementation runs
        // on the proxy itself.
        return bean != null ? delegate().listPrincipals(realmContext, securityContext) : super.listPrincipals(realmContext, securityContext);
    }

    @Override
    public Response revokePrincipalRole(String principalRoleName, String principalName, RealmContext realmContext,
            SecurityContext securityContext) {
        // Arguments keep their declared order, role name before principal name; both are Strings,
        // so a swap in the forwarded call would not be caught by the compiler.
        return bean != null ? delegate().revokePrincipalRole(principalRoleName, principalName, realmContext, securityContext) : super.revokePrincipalRole(principalRoleName, principalName, realmContext, securityContext);
    }

    @Override
    public Response listCatalogRoles(String catalogName, RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().listCatalogRoles(catalogName, realmContext, securityContext) : super.listCatalogRoles(catalogName, realmContext, securityContext);
    }

    @Override
    public Response addGrantToCatalogRole(String catalogName, String catalogRoleName,
            AddGrantRequest addGrantRequest, RealmContext realmContext, SecurityContext securityContext) {
        // addGrantRequest is passed on as the same reference; the proxy neither copies nor checks
        // it, so any validation happens in the delegate.
        return bean != null ? delegate().addGrantToCatalogRole(catalogName, catalogRoleName, addGrantRequest, realmContext, securityContext) : super.addGrantToCatalogRole(catalogName, catalogRoleName, addGrantRequest, realmContext, securityContext);
    }

    @Override
    public Response getCatalogRole(String catalogName, String catalogRoleName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext) : super.getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    @Override
    public Response revokeGrantFromCatalogRole(String catalogName, String catalogRoleName, Boolean cascade,
            RevokeGrantRequest grantRequest, RealmContext realmContext, SecurityContext securityContext) {
        // The boxed Boolean cascade is forwarded as is, so a null value reaches the delegate
        // unchanged instead of being unboxed here.
        return bean != null ? delegate().revokeGrantFromCatalogRole(catalogName, catalogRoleName, cascade, grantRequest, realmContext, securityContext) : super.revokeGrantFromCatalogRole(catalogName, catalogRoleName, cascade, grantRequest, realmContext, securityContext);
    }

    @Override
    public Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().listPrincipalRoles(realmContext, securityContext) : super.listPrincipalRoles(realmContext, securityContext);
    }

    @Override
    public Response getPrincipalRole(String principalRoleName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().getPrincipalRole(principalRoleName, realmContext, securityContext) : super.getPrincipalRole(principalRoleName, realmContext, securityContext);
    }

    @Override
    public Response assignCatalogRoleToPrincipalRole(String principalRoleName, String catalogName,
            GrantCatalogRoleRequest grantCatalogRoleRequest, RealmContext realmContext,
            SecurityContext securityContext) {
        // realmContext and securityContext are only passed on; the proxy itself does no realm or
        // security handling before forwarding.
        return bean != null ? delegate().assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext) : super.assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response createPrincipalRole(CreatePrincipalRoleRequest createPrincipalRoleRequest,
            RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext) : super.createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response revokeCatalogRoleFromPrincipalRole(String principalRoleName, String catalogName,
            String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // Three String identifiers are forwarded by position: principal role, catalog, then
        // catalog role.
        return bean != null ? delegate().revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext) : super.revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
    }

    @Override
    public Response listPrincipalRolesAssigned(String principalName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().listPrincipalRolesAssigned(principalName, realmContext, securityContext) : super.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
    }

    @Override
    public Response createPrincipal(CreatePrincipalRequest createPrincipalRequest, RealmContext realmContext,
            SecurityContext securityContext) {
        // An exception from the delegate propagates straight to the caller because the proxy adds
        // no try block; the inherited body is not tried as a fallback on error.
        return bean != null ? delegate().createPrincipal(createPrincipalRequest, realmContext, securityContext) : super.createPrincipal(createPrincipalRequest, realmContext, securityContext);
    }

    @Override
    public Response updateCatalog(String catalogName, UpdateCatalogRequest updateCatalogRequest,
            RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().updateCatalog(catalogName, updateCatalogRequest, realmContext, securityContext) : super.updateCatalog(catalogName, updateCatalogRequest, realmContext, securityContext);
    }

    @Override
    public Response listAssigneePrincipalsForPrincipalRole(String principalRoleName, RealmContext realmContext,
            SecurityContext securityContext) {
        // The null test and delegate() lookup happen per invocation, so this list call reaches the
        // instance of whichever request is active when it runs.
        return bean != null ? delegate().listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext) : super.listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext);
    }

    @Override
    public Response deletePrincipalRole(String principalRoleName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().deletePrincipalRole(principalRoleName, realmContext, securityContext) : super.deletePrincipalRole(principalRoleName, realmContext, securityContext);
    }

    @Override
    public Response updatePrincipal(String principalName, UpdatePrincipalRequest updatePrincipalRequest,
            RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().updatePrincipal(principalName, updatePrincipalRequest, realmContext, securityContext) : super.updatePrincipal(principalName, updatePrincipalRequest, realmContext, securityContext);
    }

    @Override
    public Response createCatalog(CreateCatalogRequest createCatalogRequest,
            RealmContext realmContext, SecurityContext securityContext) {
        // Whichever branch runs, the Response returned is the one that implementation produced;
        // the proxy never builds or alters a Response itself.
        return bean != null ? delegate().createCatalog(createCatalogRequest, realmContext, securityContext) : super.createCatalog(createCatalogRequest, realmContext, securityContext);
    }

    @Override
    public Response getPrincipal(String principalName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().getPrincipal(principalName, realmContext, securityContext) : super.getPrincipal(principalName, realmContext, securityContext);
    }

    @Override
    public Response deleteCatalogRole(String catalogName, String catalogRoleName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext) : super.deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    @Override
    public Response listAssigneePrincipalRolesForCatalogRole(String catalogName, String catalogRoleName,
            RealmContext realmContext, SecurityContext securityContext) {
        // Catalog name and catalog role name are forwarded in that order, matching the overridden
        // signature.
        return bean != null ? delegate().listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext) : super.listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    @Override
    public Response assignPrincipalRole(String principalName,
            GrantPrincipalRoleRequest grantPrincipalRoleRequest, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().assignPrincipalRole(principalName, grantPrincipalRoleRequest, realmContext, securityContext) : super.assignPrincipalRole(principalName, grantPrincipalRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response getCatalog(String catalogName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().getCatalog(catalogName, realmContext, securityContext) : super.getCatalog(catalogName, realmContext, securityContext);
    }

    @Override
    public Response deletePrincipal(String principalName, RealmContext realmContext,
            SecurityContext securityContext) {
        // Like the other mutating calls, the deletion reaches only the instance resolved for the
        // current scope, never one cached from an earlier call.
        return bean != null ? delegate().deletePrincipal(principalName, realmContext, securityContext) : super.deletePrincipal(principalName, realmContext, securityContext);
    }

    @Override
    public Response deleteCatalog(String catalogName, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().deleteCatalog(catalogName, realmContext, securityContext) : super.deleteCatalog(catalogName, realmContext, securityContext);
    }

    @Override
    public Response updateCatalogRole(String catalogName, String catalogRoleName,
            UpdateCatalogRoleRequest updateCatalogRoleRequest, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().updateCatalogRole(catalogName, catalogRoleName, updateCatalogRoleRequest, realmContext, securityContext) : super.updateCatalogRole(catalogName, catalogRoleName, updateCatalogRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response listCatalogRolesForPrincipalRole(String principalRoleName, String catalogName,
            RealmContext realmContext, SecurityContext securityContext) {
        // Principal role name comes before catalog name here, the reverse of the catalog-role
        // methods above, and the forwarded call keeps that order.
        return bean != null ? delegate().listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext) : super.listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext);
    }

    @Override
    public Response listCatalogs(RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().listCatalogs(realmContext, securityContext) : super.listCatalogs(realmContext, securityContext);
    }

    @Override
    public Response createCatalogRole(String catalogName, CreateCatalogRoleRequest createCatalogRoleRequest,
            RealmContext realmContext, SecurityContext securityContext) {
        return bean != null ? delegate().createCatalogRole(catalogName, createCatalogRoleRequest, realmContext, securityContext) : super.createCatalogRole(catalogName, createCatalogRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response listGrantsForCatalogRole(String catalogName, String catalogRoleName,
            RealmContext realmContext, SecurityContext securityContext) {
        // Read-only calls follow exactly the same forwarding rule as the mutating ones; the proxy
        // does not distinguish them.
        return bean != null ? delegate().listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext) : super.listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    @Override
    public String toString() {
        // toString is forwarded as well, so printing the proxy shows the current instance's text;
        // equals and hashCode are not overridden here and act on the proxy object itself.
        return bean != null ? delegate().toString() : super.toString();
    }

    @Override
    public Response updatePrincipalRole(String principalRoleName,
            UpdatePrincipalRoleRequest updatePrincipalRoleRequest, RealmContext realmContext,
            SecurityContext securityContext) {
        return bean != null ? delegate().updatePrincipalRole(principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext) : super.updatePrincipalRole(principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext);
    }

    @Override
    public Response rotateCredentials(String principalName, RealmContext realmContext,
            SecurityContext securityContext) {
        // principalName is passed through untouched; like every method above, this call resolves
        // its target once per invocation and returns the delegate's Response as is.
        return bean != null ? delegate().rotateCredentials(principalName, realmContext, securityContext) : super.rotateCredentials(principalName, realmContext, securityContext);
    }
}
