/*
 * Wraps a namespace entity and converts between Iceberg Namespace values and the stored form. The
 * last level becomes the entity name, and the earlier levels are joined into one internal
 * property. getParentNamespace splits that property back into levels, and asNamespace appends the
 * name to them, so an entity made by the Namespace builder maps back to the namespace it was built
 * from.
 */
package org.apache.polaris.core.entity;

import java.util.Arrays;
import org.apache.iceberg.catalog.Namespace;

/** A namespace inside a catalog; namespaces nest. */
public class NamespaceEntity extends PolarisEntity implements LocationBasedEntity {
  /** Internal property: the levels of the parent namespace joined by the unit separator. */
  public static final String PARENT_NAMESPACE_KEY = "parent-namespace";

  /**
   * Joins and splits the parent levels; a level that itself contains this character splits back
   * into more levels than were stored.
   */
  private static final String SEPARATOR = "\u001f";

  public NamespaceEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static NamespaceEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    return entity instanceof NamespaceEntity namespace ? namespace : new NamespaceEntity(entity);
  }

  public Namespace getParentNamespace() {
    String parent = getInternalPropertiesAsMap().get(PARENT_NAMESPACE_KEY);
    // A missing or empty value yields the empty namespace, which also covers a top-level namespace
    // whose joined parent is empty; the -1 limit keeps trailing empty strings, so an empty last
    // parent level survives.
    return parent == null || parent.isEmpty() ? Namespace.empty() : Namespace.of(parent.split(SEPARATOR, -1));
  }

  public Namespace asNamespace() {
    String[] parent = getParentNamespace().levels();
    // Makes an array one slot longer than the parent levels and puts this entity's name last, e.g.
    // parent [a, b] and name c give [a, b, c].
    String[] levels = Arrays.copyOf(parent, parent.length + 1);
    levels[parent.length] = getName();
    return Namespace.of(levels);
  }

  @Override
  public String getBaseLocation() {
    return getPropertiesAsMap().get(PolarisEntityConstants.ENTITY_BASE_LOCATION);
  }

  public static class Builder extends PolarisEntity.BaseBuilder<NamespaceEntity, Builder> {
    /** A namespace named after the last level of {@code namespace}. */
    public Builder(Namespace namespace) {
      setType(PolarisEntityType.NAMESPACE);
      String[] levels = namespace.levels();
      // For [a, b, c] the name is c and the property is a and b joined by the separator; a
      // namespace with no levels makes the index -1 and throws ArrayIndexOutOfBoundsException.
      setName(levels[levels.length - 1]);
      addInternalProperty(
          PARENT_NAMESPACE_KEY, String.join(SEPARATOR, Arrays.copyOf(levels, levels.length - 1)));
    }

    public Builder(NamespaceEntity original) {
      super(original);
    }

    public Builder setBaseLocation(String location) {
      return addProperty(PolarisEntityConstants.ENTITY_BASE_LOCATION, location);
    }

    @Override
    public NamespaceEntity build() {
      return new NamespaceEntity(buildBase());
    }
  }
}
