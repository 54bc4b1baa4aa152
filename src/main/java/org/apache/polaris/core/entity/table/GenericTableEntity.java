package org.apache.polaris.core.entity.table;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.NamespaceEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;

/**
 * A generic (non-Iceberg) table: {@link PolarisEntityType#TABLE_LIKE} with sub-type {@link
 * PolarisEntitySubType#GENERIC_TABLE}. The user-given table properties are the entity's
 * properties; the format, the documentation, the base location and the namespace are internal
 * properties ({@value #FORMAT_KEY}, {@value #DOC_KEY}, {@value
 * PolarisEntityConstants#ENTITY_BASE_LOCATION} and {@value NamespaceEntity#PARENT_NAMESPACE_KEY},
 * the namespace levels joined by the unit separator as for namespaces), so that they do not mix
 * with the user's properties.
 */
public class GenericTableEntity extends PolarisEntity implements LocationBasedEntity {
  /** Internal property: the table format, e.g. {@code delta} or {@code csv}. */
  public static final String FORMAT_KEY = "format";

  /** Internal property: the table's documentation (comment). */
  public static final String DOC_KEY = "doc";

  private static final String SEPARATOR = "\u001f";

  public GenericTableEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  /** {@code entity} as a generic table, or null if it is null or not a generic table. */
  public static GenericTableEntity of(PolarisBaseEntity entity) {
    if (entity == null
        || entity.getType() != PolarisEntityType.TABLE_LIKE
        || entity.getSubType() != PolarisEntitySubType.GENERIC_TABLE) {
      return null;
    }
    return entity instanceof GenericTableEntity table ? table : new GenericTableEntity(entity);
  }

  public String getFormat() {
    return getInternalPropertiesAsMap().get(FORMAT_KEY);
  }

  public String getDoc() {
    return getInternalPropertiesAsMap().get(DOC_KEY);
  }

  @Override
  public String getBaseLocation() {
    return getInternalPropertiesAsMap().get(PolarisEntityConstants.ENTITY_BASE_LOCATION);
  }

  public Namespace getParentNamespace() {
    String parent = getInternalPropertiesAsMap().get(NamespaceEntity.PARENT_NAMESPACE_KEY);
    return parent == null || parent.isEmpty()
        ? Namespace.empty()
        : Namespace.of(parent.split(SEPARATOR, -1));
  }

  public TableIdentifier getTableIdentifier() {
    return TableIdentifier.of(getParentNamespace(), getName());
  }

  public static class Builder extends PolarisEntity.BaseBuilder<GenericTableEntity, Builder> {
    public Builder(TableIdentifier identifier, String format) {
      setType(PolarisEntityType.TABLE_LIKE);
      setSubType(PolarisEntitySubType.GENERIC_TABLE);
      setName(identifier.name());
      addInternalProperty(
          NamespaceEntity.PARENT_NAMESPACE_KEY,
          String.join(SEPARATOR, identifier.namespace().levels()));
      addInternalProperty(FORMAT_KEY, format);
    }

    public Builder(GenericTableEntity original) {
      super(original);
    }

    /** Sets the documentation; null removes it. */
    public Builder setDoc(String doc) {
      return putOrRemoveInternal(DOC_KEY, doc);
    }

    /** Sets the base location; null removes it. */
    public Builder setBaseLocation(String baseLocation) {
      return putOrRemoveInternal(PolarisEntityConstants.ENTITY_BASE_LOCATION, baseLocation);
    }

    private Builder putOrRemoveInternal(String key, String value) {
      if (value == null) {
        internalProperties.remove(key);
        return this;
      }
      return addInternalProperty(key, value);
    }

    @Override
    public GenericTableEntity build() {
      return new GenericTableEntity(buildBase());
    }
  }
}
