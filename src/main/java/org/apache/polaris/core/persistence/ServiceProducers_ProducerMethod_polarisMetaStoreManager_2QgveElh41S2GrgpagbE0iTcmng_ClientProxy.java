/*
 * Proxies the PolarisMetaStoreManager bean, so that persistence calls reach whichever instance the
 * bean's scope context holds when each call is made. The constructor resolves the bean from the
 * ArC container by identifier and keeps the first context for that scope, and arc$delegate asks
 * that context for the current instance on every call. Each interface method makes a single
 * pass-through call: it calls arc$delegate, forwards its arguments in the same order with no null
 * checks, copies or validation, and returns the delegate's result or lets its exception propagate.
 * The bean and context fields, both fixed at construction, are the only shared state.
 */
package org.apache.polaris.core.persistence;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.ChangeTrackingResult;
import org.apache.polaris.core.persistence.dao.entity.CreateCatalogResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityWithPath;
import org.apache.polaris.core.persistence.dao.entity.GenerateEntityIdResult;
import org.apache.polaris.core.persistence.dao.entity.ListEntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.LoadPolicyMappingsResult;
import org.apache.polaris.core.persistence.dao.entity.PolicyAttachmentResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.dao.entity.PrivilegeResult;
import org.apache.polaris.core.persistence.dao.entity.ResolvedEntityResult;
import org.apache.polaris.core.persistence.dao.entity.ScopedCredentialsResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.policy.PolicyEntity;
import org.apache.polaris.core.policy.PolicyType;

public class ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy
        implements ClientProxy,
                PolarisMetaStoreManager {
    /**
     * Bean metadata resolved once from the identifier given to the constructor. arc_bean exposes
     * it, and arc$delegate uses it for every lookup.
     */
    private final InjectableBean bean;
    /**
     * The first context registered for the bean's scope, chosen at construction and reused for
     * every lookup. No other context for the same scope is consulted.
     */
    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy(
            String string) {
        // The container is read only here and is not stored. Later lookups go only through the
        // saved context.
        ArcContainer arcContainer = Arc.container();
        this.bean = (InjectableBean) arcContainer.bean(string);
        // Uses the bean field assigned just above, so the two assignments cannot swap places. If
        // the scope has no registered context, get(0) throws and construction fails.
        this.context =
                (InjectableContext) arcContainer.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Called at the start of every forwarding method and never cached, so consecutive calls may
     * reach different instances. The cast throws ClassCastException if the current instance is not
     * a PolarisMetaStoreManager.
     */
    private PolarisMetaStoreManager arc$delegate() {
        InjectableBean injectableBean = this.bean;
        return (PolarisMetaStoreManager)
                ClientProxies.getSingleContextDelegate(this.context, injectableBean);
    }

    /**
     * Returns the current target, not the proxy itself, and repeats the lookup on each call.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    /**
     * Returns the bean resolved at construction. Unlike the target instance, it never changes for
     * the life of the proxy.
     */
    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The principal id is a primitive long and the reset flag a primitive boolean, so neither can
     * be null. Both strings reach the delegate exactly as given, in this order.
     */
    public PrincipalSecretsResult rotatePrincipalSecrets(
            PolarisCallContext polarisCallContext,
            String string,
            long principalId,
            boolean reset,
            String string2) {
        return this.arc$delegate()
                .rotatePrincipalSecrets(polarisCallContext, string, principalId, reset, string2);
    }

    /**
     * Even this query with no arguments fetches the current instance, so its answer can differ
     * between calls if the context's instance changes.
     */
    public boolean requiresEntityReload() {
        return this.arc$delegate().requiresEntityReload();
    }

    /**
     * The path list, type, subtype and name keep the delegate's parameter order. An empty or null
     * list is passed on as it is, with no check here.
     */
    public EntityResult readEntityByName(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityType polarisEntityType,
            PolarisEntitySubType polarisEntitySubType,
            String string) {
        return this.arc$delegate()
                .readEntityByName(
                        polarisCallContext, list, polarisEntityType, polarisEntitySubType, string);
    }

    /**
     * The catalog id comes before the entity id. Both are longs, so a swapped pair still compiles,
     * and only the delegate's result would reveal the mistake.
     */
    public ResolvedEntityResult loadResolvedEntityById(
            PolarisCallContext polarisCallContext,
            long catalogId,
            long entityId,
            PolarisEntityType polarisEntityType) {
        return this.arc$delegate()
                .loadResolvedEntityById(polarisCallContext, catalogId, entityId, polarisEntityType);
    }

    /**
     * The Optional comes straight from the delegate. This proxy never replaces it with an empty
     * one or unwraps it.
     */
    public Optional<PrincipalRoleEntity> findPrincipalRoleByName(
            PolarisCallContext polarisCallContext, String string) {
        return this.arc$delegate().findPrincipalRoleByName(polarisCallContext, string);
    }

    /**
     * As in findPrincipalRoleByName, only the call context and the name are sent, and the Optional
     * is returned untouched.
     */
    public Optional<PrincipalEntity> findPrincipalByName(
            PolarisCallContext polarisCallContext, String string) {
        return this.arc$delegate().findPrincipalByName(polarisCallContext, string);
    }

    /**
     * loadGrantsOnSecurable and loadGrantsToGrantee take the same argument types, so calling the
     * wrong one compiles. The proxy simply forwards to the delegate method with the same name.
     */
    public LoadGrantsResult loadGrantsOnSecurable(
            PolarisCallContext polarisCallContext, PolarisEntityCore polarisEntityCore) {
        return this.arc$delegate().loadGrantsOnSecurable(polarisCallContext, polarisEntityCore);
    }

    /**
     * The two entities are both PolarisEntityCore and sit on either side of the path list. Because
     * they share a type, only the delegate can notice if they are passed in the wrong order.
     */
    public PrivilegeResult revokePrivilegeOnSecurableFromRole(
            PolarisCallContext polarisCallContext,
            PolarisEntityCore polarisEntityCore,
            List<PolarisEntityCore> list,
            PolarisEntityCore polarisEntityCore2,
            PolarisPrivilege polarisPrivilege) {
        return this.arc$delegate()
                .revokePrivilegeOnSecurableFromRole(
                        polarisCallContext,
                        polarisEntityCore,
                        list,
                        polarisEntityCore2,
                        polarisPrivilege);
    }

    /**
     * All three entity arguments share one type and are forwarded by position. The compiler cannot
     * catch a swapped pair, so callers must follow the interface's order exactly.
     */
    public PrivilegeResult grantUsageOnRoleToGrantee(
            PolarisCallContext polarisCallContext,
            PolarisEntityCore polarisEntityCore,
            PolarisEntityCore polarisEntityCore2,
            PolarisEntityCore polarisEntityCore3) {
        return this.arc$delegate()
                .grantUsageOnRoleToGrantee(
                        polarisCallContext,
                        polarisEntityCore,
                        polarisEntityCore2,
                        polarisEntityCore3);
    }

    /**
     * T must be both a PolarisEntity and a LocationBasedEntity. The nested Optional is returned
     * exactly as the delegate builds it, so callers handle both layers themselves.
     */
    public <T extends PolarisEntity & LocationBasedEntity> Optional<Optional<String>> hasOverlappingSiblings(
            PolarisCallContext polarisCallContext, T polarisEntity) {
        return this.arc$delegate().hasOverlappingSiblings(polarisCallContext, polarisEntity);
    }

    /**
     * The path list comes first and the entity second here. Whether an existing entity still
     * counts as success is decided by the delegate, not by the proxy.
     */
    public EntityResult createEntityIfNotExists(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisBaseEntity polarisBaseEntity) {
        return this.arc$delegate()
                .createEntityIfNotExists(polarisCallContext, list, polarisBaseEntity);
    }

    /**
     * The property map and the cleanup flag are passed on unchanged. A null map reaches the
     * delegate as null, since the proxy does no check.
     */
    public DropEntityResult dropEntityIfExists(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisBaseEntity polarisBaseEntity,
            Map<String, String> map,
            boolean cleanup) {
        return this.arc$delegate()
                .dropEntityIfExists(polarisCallContext, list, polarisBaseEntity, map, cleanup);
    }

    /**
     * Takes only the call context. Any id comes from the delegate's result object, never from the
     * proxy.
     */
    public GenerateEntityIdResult generateNewEntityId(
            PolarisCallContext polarisCallContext) {
        return this.arc$delegate().generateNewEntityId(polarisCallContext);
    }

    /**
     * The string key is forwarded as it is, without trimming or checking.
     */
    public PrincipalSecretsResult loadPrincipalSecrets(
            PolarisCallContext polarisCallContext, String string) {
        return this.arc$delegate().loadPrincipalSecrets(polarisCallContext, string);
    }

    /**
     * The wildcard element type accepts a list of any PolarisBaseEntity subtype, and that list is
     * passed on without being copied into a new one.
     */
    public EntitiesResult createEntitiesIfNotExist(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            List<? extends PolarisBaseEntity> list2) {
        return this.arc$delegate()
                .createEntitiesIfNotExist(polarisCallContext, list, list2);
    }

    /**
     * Has the same parameter list as revokePrivilegeOnSecurableFromRole. The two differ only in
     * which delegate method they reach.
     */
    public PrivilegeResult grantPrivilegeOnSecurableToRole(
            PolarisCallContext polarisCallContext,
            PolarisEntityCore polarisEntityCore,
            List<PolarisEntityCore> list,
            PolarisEntityCore polarisEntityCore2,
            PolarisPrivilege polarisPrivilege) {
        return this.arc$delegate()
                .grantPrivilegeOnSecurableToRole(
                        polarisCallContext,
                        polarisEntityCore,
                        list,
                        polarisEntityCore2,
                        polarisPrivilege);
    }

    /**
     * Mirrors grantUsageOnRoleToGrantee. The same three-argument order must be kept, because all
     * three share the PolarisEntityCore type.
     */
    public PrivilegeResult revokeUsageOnRoleFromGrantee(
            PolarisCallContext polarisCallContext,
            PolarisEntityCore polarisEntityCore,
            PolarisEntityCore polarisEntityCore2,
            PolarisEntityCore polarisEntityCore3) {
        return this.arc$delegate()
                .revokeUsageOnRoleFromGrantee(
                        polarisCallContext,
                        polarisEntityCore,
                        polarisEntityCore2,
                        polarisEntityCore3);
    }

    /**
     * As with the other finders, the Optional from the delegate is passed back untouched.
     */
    public Optional<PrincipalEntity> findRootPrincipal(
            PolarisCallContext polarisCallContext) {
        return this.arc$delegate().findRootPrincipal(polarisCallContext);
    }

    /**
     * loadPoliciesOnEntity below has the same shape without the PolicyType. Both return the
     * delegate's LoadPolicyMappingsResult directly.
     */
    public LoadPolicyMappingsResult loadPoliciesOnEntityByType(
            PolarisCallContext polarisCallContext,
            PolarisEntityCore polarisEntityCore,
            PolicyType policyType) {
        return this.arc$delegate()
                .loadPoliciesOnEntityByType(polarisCallContext, polarisEntityCore, policyType);
    }

    /**
     * Same argument list as loadResolvedEntityById, but returns EntityResult instead of
     * ResolvedEntityResult and reaches a different delegate method.
     */
    public EntityResult loadEntity(
            PolarisCallContext polarisCallContext,
            long catalogId,
            long entityId,
            PolarisEntityType polarisEntityType) {
        return this.arc$delegate()
                .loadEntity(polarisCallContext, catalogId, entityId, polarisEntityType);
    }

    /**
     * Unlike loadEntities and listEntities, this takes no PageToken and returns a plain List
     * straight from the delegate.
     */
    public List<PolarisBaseEntity> loadEntitiesAll(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityType polarisEntityType,
            PolarisEntitySubType polarisEntitySubType) {
        return this.arc$delegate()
                .loadEntitiesAll(
                        polarisCallContext, list, polarisEntityType, polarisEntitySubType);
    }

    public LoadPolicyMappingsResult loadPoliciesOnEntity(
            PolarisCallContext polarisCallContext, PolarisEntityCore polarisEntityCore) {
        return this.arc$delegate().loadPoliciesOnEntity(polarisCallContext, polarisEntityCore);
    }

    /**
     * The id list is forwarded by reference. An empty list reaches the delegate as empty.
     */
    public ChangeTrackingResult loadEntitiesChangeTracking(
            PolarisCallContext polarisCallContext, List<PolarisEntityId> list) {
        return this.arc$delegate()
                .loadEntitiesChangeTracking(polarisCallContext, list);
    }

    /**
     * Here the second long is a parent id, not an entity id, and the name comes last, after the
     * type.
     */
    public ResolvedEntityResult loadResolvedEntityByName(
            PolarisCallContext polarisCallContext,
            long catalogId,
            long parentId,
            PolarisEntityType polarisEntityType,
            String string) {
        return this.arc$delegate()
                .loadResolvedEntityByName(
                        polarisCallContext, catalogId, parentId, polarisEntityType, string);
    }

    /**
     * Returns CreatePrincipalResult rather than EntityResult. The proxy does no conversion between
     * result types.
     */
    public CreatePrincipalResult createPrincipal(
            PolarisCallContext polarisCallContext,
            PolarisBaseEntity polarisBaseEntity) {
        return this.arc$delegate().createPrincipal(polarisCallContext, polarisBaseEntity);
    }

    /**
     * Form for a single entity. updateEntitiesPropertiesIfNotChanged takes a list of
     * EntityWithPath instead of a separate path list and entity.
     */
    public EntityResult updateEntityPropertiesIfNotChanged(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisBaseEntity polarisBaseEntity) {
        return this.arc$delegate()
                .updateEntityPropertiesIfNotChanged(
                        polarisCallContext, list, polarisBaseEntity);
    }

    /**
     * The PageToken is passed through untouched, so paging state lives only in the token and the
     * delegate, never in this proxy.
     */
    public EntitiesResult loadTasks(
            PolarisCallContext polarisCallContext, String string, PageToken pageToken) {
        return this.arc$delegate()
                .loadTasks(polarisCallContext, string, pageToken);
    }

    /**
     * The entity comes before the list here, unlike createEntityIfNotExists, where the path list
     * comes first.
     */
    public CreateCatalogResult createCatalog(
            PolarisCallContext polarisCallContext,
            PolarisBaseEntity polarisBaseEntity,
            List<PolarisEntityCore> list) {
        return this.arc$delegate()
                .createCatalog(polarisCallContext, polarisBaseEntity, list);
    }

    public LoadGrantsResult loadGrantsToGrantee(
            PolarisCallContext polarisCallContext, PolarisEntityCore polarisEntityCore) {
        return this.arc$delegate().loadGrantsToGrantee(polarisCallContext, polarisEntityCore);
    }

    /**
     * Batch counterpart of updateEntityPropertiesIfNotChanged. The whole list is handed over in
     * one call, and its result is returned as it is.
     */
    public EntitiesResult updateEntitiesPropertiesIfNotChanged(
            PolarisCallContext polarisCallContext, List<EntityWithPath> list) {
        return this.arc$delegate()
                .updateEntitiesPropertiesIfNotChanged(polarisCallContext, list);
    }

    /**
     * Two path lists surround the target entity, followed by the policy entity and the property
     * map, all forwarded by position. detachPolicyFromEntity leaves out only the map.
     */
    public PolicyAttachmentResult attachPolicyToEntity(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityCore polarisEntityCore,
            List<PolarisEntityCore> list2,
            PolicyEntity policyEntity,
            Map<String, String> map) {
        return this.arc$delegate()
                .attachPolicyToEntity(
                        polarisCallContext,
                        list,
                        polarisEntityCore,
                        list2,
                        policyEntity,
                        map);
    }

    /**
     * Takes eight arguments in this order: context, catalog id, entity id, type, the
     * list-operation flag, two string sets and an optional string. The two sets share a type, so
     * swapping them compiles and only changes what the delegate receives.
     */
    public ScopedCredentialsResult getSubscopedCredsForEntity(
            PolarisCallContext polarisCallContext,
            long catalogId,
            long entityId,
            PolarisEntityType polarisEntityType,
            boolean allowListOperation,
            Set<String> set,
            Set<String> set2,
            Optional<String> optional) {
        return this.arc$delegate()
                .getSubscopedCredsForEntity(
                        polarisCallContext,
                        catalogId,
                        entityId,
                        polarisEntityType,
                        allowListOperation,
                        set,
                        set2,
                        optional);
    }

    /**
     * Returns the delegate's BaseResult unchanged. The proxy neither inspects its status nor
     * throws on a failure it reports.
     */
    public BaseResult purge(PolarisCallContext polarisCallContext) {
        return this.arc$delegate().purge(polarisCallContext);
    }

    /**
     * Takes the old path and entity, then the new path and the renamed entity. The two lists share
     * a type, so their order must match the interface.
     */
    public EntityResult renameEntity(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisBaseEntity polarisBaseEntity,
            List<PolarisEntityCore> list2,
            PolarisEntity polarisEntity) {
        return this.arc$delegate()
                .renameEntity(
                        polarisCallContext,
                        list,
                        polarisBaseEntity,
                        list2,
                        polarisEntity);
    }

    /**
     * Takes the same arguments as loadEntities but returns ListEntitiesResult rather than a Page.
     */
    public ListEntitiesResult listEntities(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityType polarisEntityType,
            PolarisEntitySubType polarisEntitySubType,
            PageToken pageToken) {
        return this.arc$delegate()
                .listEntities(
                        polarisCallContext,
                        list,
                        polarisEntityType,
                        polarisEntitySubType,
                        pageToken);
    }

    /**
     * Also goes through arc$delegate, so the text comes from the current target instance, not from
     * the proxy.
     */
    public String toString() {
        return this.arc$delegate().toString();
    }

    /**
     * Like purge, returns the delegate's BaseResult without looking at it.
     */
    public BaseResult bootstrapPolarisService(
            PolarisCallContext polarisCallContext) {
        return this.arc$delegate().bootstrapPolarisService(polarisCallContext);
    }

    /**
     * Two int versions come before the type, and the catalog and entity ids come after it,
     * forwarded in exactly this order.
     */
    public ResolvedEntityResult refreshResolvedEntity(
            PolarisCallContext polarisCallContext,
            int entityVersion,
            int entityGrantRecordsVersion,
            PolarisEntityType polarisEntityType,
            long catalogId,
            long entityId) {
        return this.arc$delegate()
                .refreshResolvedEntity(
                        polarisCallContext,
                        entityVersion,
                        entityGrantRecordsVersion,
                        polarisEntityType,
                        catalogId,
                        entityId);
    }

    /**
     * Same as attachPolicyToEntity without the property map.
     */
    public PolicyAttachmentResult detachPolicyFromEntity(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityCore polarisEntityCore,
            List<PolarisEntityCore> list2,
            PolicyEntity policyEntity) {
        return this.arc$delegate()
                .detachPolicyFromEntity(
                        polarisCallContext,
                        list,
                        polarisEntityCore,
                        list2,
                        policyEntity);
    }

    /**
     * Returns the delegate's Page unchanged. Compare loadEntitiesAll, which takes no token and
     * returns a List.
     */
    public Page<PolarisBaseEntity> loadEntities(
            PolarisCallContext polarisCallContext,
            List<PolarisEntityCore> list,
            PolarisEntityType polarisEntityType,
            PolarisEntitySubType polarisEntitySubType,
            PageToken pageToken) {
        return this.arc$delegate()
                .loadEntities(
                        polarisCallContext,
                        list,
                        polarisEntityType,
                        polarisEntitySubType,
                        pageToken);
    }
}
