package org.apache.polaris.core.persistence.resolver;

import java.util.List;
import org.apache.polaris.core.entity.PolarisEntityType;

/**
 * Names of a path inside the reference catalog: namespaces, then a last entity of type {@code
 * lastEntityType}. An optional path may resolve partially (e.g. a table about to be created).
 */
public class ResolverPath {
  private final List<String> entityNames;
  private final PolarisEntityType lastEntityType;
  private final boolean optional;

  public ResolverPath(List<String> entityNames, PolarisEntityType lastEntityType) {
    this(entityNames, lastEntityType, false);
  }

  public ResolverPath(List<String> entityNames, PolarisEntityType lastEntityType, boolean isOptional) {
    this.entityNames = List.copyOf(entityNames);
    this.lastEntityType = lastEntityType;
    this.optional = isOptional;
  }

  public List<String> getEntityNames() {
    return entityNames;
  }

  public PolarisEntityType getLastEntityType() {
    return lastEntityType;
  }

  public boolean isOptional() {
    return optional;
  }

  @Override
  public String toString() {
    return "ResolverPath{" + entityNames + ", lastEntityType=" + lastEntityType + ", optional=" + optional + '}';
  }
}
