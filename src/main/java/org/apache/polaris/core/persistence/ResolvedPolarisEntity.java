/*
 * Pairs an entity with its grant records, kept as two immutable lists: grants in which the entity
 * is the grantee and grants in which it is the securable. One constructor takes the lists already
 * split; the other splits a combined list by matching both catalog id and entity id on each side
 * of the grant.
 */
package org.apache.polaris.core.persistence;

import java.util.ArrayList;
import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;

/** An entity with the grant records it takes part in, as grantee and as securable. */
public class ResolvedPolarisEntity {
  private final PolarisEntity entity;
  private final List<PolarisGrantRecord> grantRecordsAsGrantee;
  private final List<PolarisGrantRecord> grantRecordsAsSecurable;

  public ResolvedPolarisEntity(
      PolarisBaseEntity entity,
      List<PolarisGrantRecord> grantRecordsAsGrantee,
      List<PolarisGrantRecord> grantRecordsAsSecurable) {
    // PolarisEntity.of converts the base entity so getEntity returns the PolarisEntity type.
    this.entity = PolarisEntity.of(entity);
    // List.copyOf throws on a null list or null element, so this constructor needs both lists
    // non-null, unlike the splitting constructor, which treats a null list as empty.
    this.grantRecordsAsGrantee = List.copyOf(grantRecordsAsGrantee);
    this.grantRecordsAsSecurable = List.copyOf(grantRecordsAsSecurable);
  }

  /** Splits {@code allGrantRecords} into those on the entity and those to the entity. */
  public ResolvedPolarisEntity(PolarisBaseEntity entity, List<PolarisGrantRecord> allGrantRecords) {
    this.entity = PolarisEntity.of(entity);
    List<PolarisGrantRecord> asGrantee = new ArrayList<>();
    List<PolarisGrantRecord> asSecurable = new ArrayList<>();
    for (PolarisGrantRecord grant : allGrantRecords == null ? List.<PolarisGrantRecord>of() : allGrantRecords) {
      // The securable test runs first, so a grant whose securable and grantee are both this entity
      // lands only in asSecurable; records matching neither side are dropped.
      if (grant.securableCatalogId() == entity.getCatalogId() && grant.securableId() == entity.getId()) {
        asSecurable.add(grant);
      } else if (grant.granteeCatalogId() == entity.getCatalogId() && grant.granteeId() == entity.getId()) {
        asGrantee.add(grant);
      }
    }
    this.grantRecordsAsGrantee = List.copyOf(asGrantee);
    this.grantRecordsAsSecurable = List.copyOf(asSecurable);
  }

  public PolarisEntity getEntity() {
    return entity;
  }

  /** Grants this entity received (role usage, privileges of a role). */
  public List<PolarisGrantRecord> getGrantRecordsAsGrantee() {
    return grantRecordsAsGrantee;
  }

  /** Grants on this entity. */
  public List<PolarisGrantRecord> getGrantRecordsAsSecurable() {
    return grantRecordsAsSecurable;
  }

  public List<PolarisGrantRecord> getAllGrantRecords() {
    // Securable grants first, then grantee grants, in a new mutable list on each call, so callers
    // can change it without touching this entity.
    List<PolarisGrantRecord> all = new ArrayList<>(grantRecordsAsSecurable);
    all.addAll(grantRecordsAsGrantee);
    return all;
  }

  @Override
  public String toString() {
    // Prints the entity and only the size of each grant list.
    return "ResolvedPolarisEntity{" + entity + ", asGrantee=" + grantRecordsAsGrantee.size()
        + ", asSecurable=" + grantRecordsAsSecurable.size() + '}';
  }
}
