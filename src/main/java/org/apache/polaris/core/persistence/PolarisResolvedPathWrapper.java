/*
 * Holds an immutable, non-empty list of resolved entities and derives leaf, parent-path and
 * raw-entity views from it. The raw views unwrap each ResolvedPolarisEntity to its PolarisEntity,
 * and isFullyResolvedNamespace compares the path level by level against a catalog name and an
 * Iceberg namespace.
 */
package org.apache.polaris.core.persistence;

import java.util.List;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityType;

/**
 * A resolved path of entities, from the catalog (or the root container for top-level entities)
 * down to the leaf.
 */
public class PolarisResolvedPathWrapper {
  private final List<ResolvedPolarisEntity> resolvedPath;

  public PolarisResolvedPathWrapper(List<ResolvedPolarisEntity> resolvedPath) {
    if (resolvedPath == null || resolvedPath.isEmpty()) {
      throw new IllegalArgumentException("A resolved path needs at least one entity");
    }
    // The copy makes the path immutable, so later changes to the caller's list have no effect and
    // getResolvedFullPath can return it directly.
    this.resolvedPath = List.copyOf(resolvedPath);
  }

  public ResolvedPolarisEntity getResolvedLeafEntity() {
    return resolvedPath.get(resolvedPath.size() - 1);
  }

  public PolarisEntity getRawLeafEntity() {
    return getResolvedLeafEntity().getEntity();
  }

  public List<ResolvedPolarisEntity> getResolvedFullPath() {
    return resolvedPath;
  }

  public List<PolarisEntity> getRawFullPath() {
    return resolvedPath.stream().map(ResolvedPolarisEntity::getEntity).toList();
  }

  /** The path without its leaf. */
  public List<ResolvedPolarisEntity> getResolvedParentPath() {
    // Empty when the path holds only the leaf; a subList of the immutable copy cannot be modified
    // either.
    return resolvedPath.subList(0, resolvedPath.size() - 1);
  }

  public List<PolarisEntity> getRawParentPath() {
    return getRawFullPath().subList(0, resolvedPath.size() - 1);
  }

  /** True if this path is exactly catalog {@code catalogName} followed by the levels of {@code namespace}. */
  public boolean isFullyResolvedNamespace(String catalogName, Namespace namespace) {
    List<PolarisEntity> path = getRawFullPath();
    // The size check comes first so the loop can index path.get(i + 1) safely; for catalog "c" and
    // namespace a.b the path must be exactly c, a, b.
    if (path.size() != namespace.length() + 1
        || path.get(0).getType() != PolarisEntityType.CATALOG
        || !path.get(0).getName().equals(catalogName)) {
      return false;
    }
    for (int i = 0; i < namespace.length(); i++) {
      PolarisEntity element = path.get(i + 1);
      if (element.getType() != PolarisEntityType.NAMESPACE || !element.getName().equals(namespace.level(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    // Prints only the names, e.g. PolarisResolvedPathWrapper[c, a, b].
    return "PolarisResolvedPathWrapper" + getRawFullPath().stream().map(PolarisEntity::getName).toList();
  }
}
