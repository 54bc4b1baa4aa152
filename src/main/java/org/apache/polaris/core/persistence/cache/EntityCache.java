/*
 * Caches resolved entities for one metastore in two concurrent maps: one by entity id, and a name
 * index from catalog, parent, type and name to an id. Id lookups revalidate a cached entry with
 * refreshResolvedEntity and fall back to a full load on a miss. Name lookups go through the id
 * path and then check that the entity still has the requested parent and name. put keeps the two
 * maps consistent, and the whole cache is cleared once it reaches its size limit.
 */
package org.apache.polaris.core.persistence.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.apache.polaris.core.persistence.dao.entity.ResolvedEntityResult;

/**
 * Per-realm cache of resolved entities (entity plus grant records), by id and by name. Every hit
 * is validated against the current entity and grant-records versions, so callers always get
 * up-to-date data; the cache saves reloading unchanged grant records.
 */
public class EntityCache {
  /**
   * When byId holds this many entries, the next put clears both maps instead of evicting single
   * entries.
   */
  private static final int MAX_ENTRIES = 100_000;

  /**
   * The type is stored as its code so keys built from a PolarisEntityType and from an entity's
   * getTypeCode match.
   */
  private record NameKey(long catalogId, long parentId, int typeCode, String name) {}

  private final PolarisMetaStoreManager metaStoreManager;
  private final Map<PolarisEntityId, ResolvedPolarisEntity> byId = new ConcurrentHashMap<>();
  private final Map<NameKey, PolarisEntityId> byName = new ConcurrentHashMap<>();

  public EntityCache(PolarisMetaStoreManager metaStoreManager) {
    this.metaStoreManager = metaStoreManager;
  }

  /** The current entity with its grant records, or null if it does not exist. */
  public ResolvedPolarisEntity getOrLoadEntityById(
      PolarisCallContext callCtx, long catalogId, long entityId, PolarisEntityType entityType) {
    ResolvedPolarisEntity cached = byId.get(new PolarisEntityId(catalogId, entityId));
    // An entry under this id with a different type counts as a miss and falls through to a full
    // load.
    if (cached != null && cached.getEntity().getType() == entityType) {
      PolarisBaseEntity entity = cached.getEntity();
      ResolvedEntityResult refreshed =
          metaStoreManager.refreshResolvedEntity(
              callCtx, entity.getEntityVersion(), entity.getGrantRecordsVersion(), entityType, catalogId, entityId);
      // Failure means the entity no longer exists, so the stale entry is removed from both maps
      // and null is returned.
      if (!refreshed.isSuccess()) {
        removeCacheEntry(cached);
        return null;
      }
      // Neither the entity nor its grants changed since the cached versions, so the cached entry
      // is returned as is.
      if (refreshed.getEntity() == null && refreshed.getEntityGrantRecords() == null) {
        return cached;
      }
      // If only the grants changed, the cached entity is kept with the new grant-records version
      // so the next refresh compares against it; cached versions 3 and 5 with grants now at 6 give
      // entity version 3, grant version 6.
      PolarisBaseEntity current =
          refreshed.getEntity() != null
              ? refreshed.getEntity()
              : entity.withGrantRecordsVersion(refreshed.getEntityGrantRecordsVersion());
      // If only the entity changed, the cached grant records are reused, and the splitting
      // constructor sorts them again around the current entity.
      return put(
          new ResolvedPolarisEntity(
              current,
              refreshed.getEntityGrantRecords() != null
                  ? refreshed.getEntityGrantRecords()
                  : cached.getAllGrantRecords()));
    }
    ResolvedEntityResult loaded = metaStoreManager.loadResolvedEntityById(callCtx, catalogId, entityId, entityType);
    return loaded.isSuccess()
        ? put(new ResolvedPolarisEntity(loaded.getEntity(), loaded.getEntityGrantRecords()))
        : null;
  }

  /** The current entity of that name with its grant records, or null if there is none. */
  public ResolvedPolarisEntity getOrLoadEntityByName(
      PolarisCallContext callCtx, long catalogId, long parentId, PolarisEntityType entityType, String name) {
    NameKey key = new NameKey(catalogId, parentId, entityType.getCode(), name);
    PolarisEntityId id = byName.get(key);
    if (id != null) {
      ResolvedPolarisEntity resolved = getOrLoadEntityById(callCtx, id.catalogId(), id.id(), entityType);
      // A name entry can point to an entity that has since been renamed or moved, so parent and
      // name are checked before the result is trusted.
      if (resolved != null
          && resolved.getEntity().getParentId() == parentId
          && resolved.getEntity().getName().equals(name)) {
        return resolved;
      }
      // Removes the key only while it still maps to this id, so a concurrent put of a newer id is
      // not undone.
      byName.remove(key, id); // dropped or renamed
    }
    ResolvedEntityResult loaded =
        metaStoreManager.loadResolvedEntityByName(callCtx, catalogId, parentId, entityType, name);
    return loaded.isSuccess()
        ? put(new ResolvedPolarisEntity(loaded.getEntity(), loaded.getEntityGrantRecords()))
        : null;
  }

  private ResolvedPolarisEntity put(ResolvedPolarisEntity resolved) {
    if (byId.size() >= MAX_ENTRIES) {
      clear();
    }
    PolarisBaseEntity entity = resolved.getEntity();
    // If an earlier version was cached under another name, that name entry is removed, but only
    // while it still points at this id, before the current name is indexed.
    ResolvedPolarisEntity previous = byId.put(entity.toEntityId(), resolved);
    if (previous != null) {
      byName.remove(nameKey(previous.getEntity()), entity.toEntityId());
    }
    byName.put(nameKey(entity), entity.toEntityId());
    return resolved;
  }

  private static NameKey nameKey(PolarisBaseEntity entity) {
    return new NameKey(entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
  }

  public void removeCacheEntry(ResolvedPolarisEntity resolved) {
    PolarisBaseEntity entity = resolved.getEntity();
    byId.remove(entity.toEntityId());
    // The conditional remove leaves the name entry alone when another entity has taken over that
    // name.
    byName.remove(nameKey(entity), entity.toEntityId());
  }

  public void clear() {
    byId.clear();
    byName.clear();
  }
}
