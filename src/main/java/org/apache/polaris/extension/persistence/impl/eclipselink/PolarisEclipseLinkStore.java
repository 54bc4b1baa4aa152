/*
 * Runs the key lookups, list queries, existence checks and realm deletion that a metastore session
 * needs against the JPA model classes. Every method takes the caller's EntityManager and realm id,
 * and every query or key includes the realm, so realms sharing tables never see each other's rows.
 * Single rows come from em.find with composite keys and yield null when absent. Most list queries
 * fix an ORDER BY so callers get a stable order. The only field is the diagnostics used to check
 * sequence values.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.EntityManager;
import jakarta.persistence.LockModeType;
import java.util.Comparator;
import java.util.List;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelEntity;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelGrantRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelPolicyMappingRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelPrincipalSecrets;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelSequenceId;
import org.eclipse.persistence.sessions.Session;

/**
 * The queries of the EclipseLink metastore over the JPA model ({@code models.*}). Stateless: every
 * call gets the {@link EntityManager} of the caller's transaction and the realm.
 */
public class PolarisEclipseLinkStore {
  private final PolarisDiagnostics diagnostics;

  public PolarisEclipseLinkStore(PolarisDiagnostics diagnostics) {
    this.diagnostics = diagnostics;
  }

  public PolarisDiagnostics getDiagnostics() {
    return diagnostics;
  }

  /** Next value of the id sequence {@code POLARIS_SEQ}. */
  public long nextId(EntityManager em) {
    // A null or non-positive value fails the diagnostics check instead of being returned as an id.
    Number next = em.unwrap(Session.class).getNextSequenceNumberValue(ModelSequenceId.class);
    diagnostics.check(next != null && next.longValue() > 0, "invalid_sequence_value", "value={}", next);
    return next.longValue();
  }

  // ---- entities

  public ModelEntity lookupEntity(EntityManager em, String realmId, long catalogId, long id) {
    // The realm is part of the key, so the same catalog and entity id in another realm is never
    // returned.
    return em.find(ModelEntity.class, new ModelEntity.Key(realmId, catalogId, id));
  }

  /** The row, locked for update until the end of the transaction. */
  public ModelEntity lookupEntityForUpdate(EntityManager em, String realmId, long catalogId, long id) {
    // A pessimistic write lock makes other transactions that want this row wait until the caller's
    // transaction ends. JPA requires an active transaction for it.
    return em.find(ModelEntity.class, new ModelEntity.Key(realmId, catalogId, id), LockModeType.PESSIMISTIC_WRITE);
  }

  public ModelEntity lookupEntityByName(
      EntityManager em, String realmId, long catalogId, long parentId, int typeCode, String name) {
    // The query has no ordering, so if several rows match, whichever comes first in the result is
    // returned and no error is raised.
    List<ModelEntity> rows =
        em.createQuery(
                "SELECT m FROM ModelEntity m WHERE m.realmId = :realm AND m.catalogId = :catalog"
                    + " AND m.parentId = :parent AND m.typeCode = :type AND m.name = :name",
                ModelEntity.class)
            .setParameter("realm", realmId)
            .setParameter("catalog", catalogId)
            .setParameter("parent", parentId)
            .setParameter("type", typeCode)
            .setParameter("name", name)
            .getResultList();
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** Children of one type under a parent, ordered by name (Java string order). */
  public List<ModelEntity> lookupChildren(
      EntityManager em, String realmId, long catalogId, long parentId, int typeCode) {
    // Rows are sorted in Java after all children are loaded, so the order follows String.compareTo
    // rather than the database collation; for example, "B" sorts before "a".
    return em.createQuery(
            "SELECT m FROM ModelEntity m WHERE m.realmId = :realm AND m.catalogId = :catalog"
                + " AND m.parentId = :parent AND m.typeCode = :type",
            ModelEntity.class)
        .setParameter("realm", realmId)
        .setParameter("catalog", catalogId)
        .setParameter("parent", parentId)
        .setParameter("type", typeCode)
        .getResultList()
        .stream()
        .sorted(Comparator.comparing(ModelEntity::getName))
        .toList();
  }

  /** True if the parent has a child (of the given type, or of any but ROOT if null). */
  public boolean hasChildren(
      EntityManager em, String realmId, PolarisEntityType optionalEntityType, long catalogId, long parentId) {
    // The type condition is added to the text only when a type is given, so the type parameter is
    // bound only then; binding a parameter absent from the query would fail. ROOT rows are
    // excluded even when a type is given, so asking for ROOT children always yields false.
    // setMaxResults(1) stops at the first hit.
    var query =
        em.createQuery(
                "SELECT m.id FROM ModelEntity m WHERE m.realmId = :realm AND m.catalogId = :catalog"
                    + " AND m.parentId = :parent AND m.typeCode <> :root"
                    + (optionalEntityType == null ? "" : " AND m.typeCode = :type"),
                Long.class)
            .setParameter("realm", realmId)
            .setParameter("catalog", catalogId)
            .setParameter("parent", parentId)
            .setParameter("root", PolarisEntityType.ROOT.getCode())
            .setMaxResults(1);
    if (optionalEntityType != null) {
      query.setParameter("type", optionalEntityType.getCode());
    }
    return !query.getResultList().isEmpty();
  }

  // ---- grants

  public ModelGrantRecord lookupGrantRecord(EntityManager em, String realmId, PolarisGrantRecord probe) {
    // The key is built from the probe's fields plus the realm; a missing grant yields null.
    return em.find(ModelGrantRecord.class, new ModelGrantRecord.Key(realmId, probe));
  }

  public List<ModelGrantRecord> lookupGrantRecordsOnSecurable(
      EntityManager em, String realmId, long securableCatalogId, long securableId) {
    // Ordered by grantee and then privilege, so repeated calls list the grants in the same order.
    return em.createQuery(
            "SELECT g FROM ModelGrantRecord g WHERE g.realmId = :realm"
                + " AND g.securableCatalogId = :catalog AND g.securableId = :id"
                + " ORDER BY g.granteeCatalogId, g.granteeId, g.privilegeCode",
            ModelGrantRecord.class)
        .setParameter("realm", realmId)
        .setParameter("catalog", securableCatalogId)
        .setParameter("id", securableId)
        .getResultList();
  }

  public List<ModelGrantRecord> lookupGrantRecordsOnGrantee(
      EntityManager em, String realmId, long granteeCatalogId, long granteeId) {
    return em.createQuery(
            "SELECT g FROM ModelGrantRecord g WHERE g.realmId = :realm"
                + " AND g.granteeCatalogId = :catalog AND g.granteeId = :id"
                + " ORDER BY g.securableCatalogId, g.securableId, g.privilegeCode",
            ModelGrantRecord.class)
        .setParameter("realm", realmId)
        .setParameter("catalog", granteeCatalogId)
        .setParameter("id", granteeId)
        .getResultList();
  }

  // ---- principal secrets

  public ModelPrincipalSecrets lookupPrincipalSecrets(EntityManager em, String realmId, String clientId) {
    return em.find(ModelPrincipalSecrets.class, new ModelPrincipalSecrets.Key(realmId, clientId));
  }

  // ---- policy mappings

  public ModelPolicyMappingRecord lookupPolicyMappingRecord(
      EntityManager em, String realmId, PolarisPolicyMappingRecord probe) {
    // The realm plus target, policy type and policy ids form the key, so there is at most one
    // mapping per target, policy type and policy.
    return em.find(
        ModelPolicyMappingRecord.class,
        new ModelPolicyMappingRecord.Key(
            realmId,
            probe.getTargetCatalogId(),
            probe.getTargetId(),
            probe.getPolicyTypeCode(),
            probe.getPolicyCatalogId(),
            probe.getPolicyId()));
  }

  public List<ModelPolicyMappingRecord> lookupPoliciesOnTarget(
      EntityManager em, String realmId, long targetCatalogId, long targetId, Integer policyTypeCode) {
    // A null policy type code leaves out both the condition and its binding, returning mappings of
    // every type.
    var query =
        em.createQuery(
                "SELECT p FROM ModelPolicyMappingRecord p WHERE p.realmId = :realm"
                    + " AND p.targetCatalogId = :catalog AND p.targetId = :id"
                    + (policyTypeCode == null ? "" : " AND p.policyTypeCode = :type")
                    + " ORDER BY p.policyTypeCode, p.policyCatalogId, p.policyId",
                ModelPolicyMappingRecord.class)
            .setParameter("realm", realmId)
            .setParameter("catalog", targetCatalogId)
            .setParameter("id", targetId);
    if (policyTypeCode != null) {
      query.setParameter("type", policyTypeCode);
    }
    return query.getResultList();
  }

  public List<ModelPolicyMappingRecord> lookupTargetsOnPolicy(
      EntityManager em, String realmId, long policyCatalogId, long policyId) {
    return em.createQuery(
            "SELECT p FROM ModelPolicyMappingRecord p WHERE p.realmId = :realm"
                + " AND p.policyCatalogId = :catalog AND p.policyId = :id"
                + " ORDER BY p.targetCatalogId, p.targetId, p.policyTypeCode",
            ModelPolicyMappingRecord.class)
        .setParameter("realm", realmId)
        .setParameter("catalog", policyCatalogId)
        .setParameter("id", policyId)
        .getResultList();
  }

  // ---- realm

  /** Deletes every row of the realm. */
  public void deleteAll(EntityManager em, String realmId) {
    // Each model gets one bulk JPQL delete. Bulk deletes bypass the persistence context, so
    // em.clear() afterwards drops managed copies that would otherwise still appear present in this
    // EntityManager.
    for (String model :
        List.of("ModelEntity", "ModelGrantRecord", "ModelPrincipalSecrets", "ModelPolicyMappingRecord")) {
      em.createQuery("DELETE FROM " + model + " m WHERE m.realmId = :realm")
          .setParameter("realm", realmId)
          .executeUpdate();
    }
    em.clear();
  }
}
