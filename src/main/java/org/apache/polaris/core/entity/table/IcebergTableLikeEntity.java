/*
 * Wraps a base entity as an Iceberg table or view, keeping the metadata file location, namespace
 * and last notification timestamp in internal properties and the base location in ordinary
 * properties. Readers and builder share the same keys and the unit-separator encoding of namespace
 * levels, so anything the builder writes the getters parse back. The builder's setters write into
 * the builder, and build then produces a new entity.
 */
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
 * An Iceberg table or view ({@link PolarisEntityType#TABLE_LIKE} with sub-type {@link
 * PolarisEntitySubType#ICEBERG_TABLE} or {@link PolarisEntitySubType#ICEBERG_VIEW}). The entity
 * points to the current metadata file (internal property {@value #METADATA_LOCATION_KEY}); its
 * base location is the property {@value PolarisEntityConstants#ENTITY_BASE_LOCATION}, its
 * namespace the internal property {@value NamespaceEntity#PARENT_NAMESPACE_KEY} (levels joined by
 * the unit separator, as for namespaces).
 */
public class IcebergTableLikeEntity extends PolarisEntity implements LocationBasedEntity {
  /** Internal property: the location of the current table or view metadata file. */
  public static final String METADATA_LOCATION_KEY = "metadata-location";

  /** Internal property: timestamp of the last notification applied (external catalogs). */
  public static final String LAST_NOTIFICATION_TIMESTAMP_KEY = "last-notification-timestamp";

  public static final String USER_SPECIFIED_WRITE_DATA_LOCATION_KEY = "write.data.path";
  public static final String USER_SPECIFIED_WRITE_METADATA_LOCATION_KEY = "write.metadata.path";

  /**
   * Joins namespace levels into one string, e.g. levels a and b are stored as a, the separator,
   * then b.
   */
  private static final String SEPARATOR = "\u001f";

  public IcebergTableLikeEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static IcebergTableLikeEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    // Does not check the type or sub-type, so any non-null entity is wrapped.
    return entity instanceof IcebergTableLikeEntity table ? table : new IcebergTableLikeEntity(entity);
  }

  public Namespace getParentNamespace() {
    String parent = getInternalPropertiesAsMap().get(NamespaceEntity.PARENT_NAMESPACE_KEY);
    // Null or empty text gives the empty namespace. Otherwise split with limit -1 keeps trailing
    // empty levels, so each level written by the builder comes back.
    return parent == null || parent.isEmpty() ? Namespace.empty() : Namespace.of(parent.split(SEPARATOR, -1));
  }

  public TableIdentifier getTableIdentifier() {
    // Combines the decoded namespace with the entity's own name.
    return TableIdentifier.of(getParentNamespace(), getName());
  }

  public String getMetadataLocation() {
    return getInternalPropertiesAsMap().get(METADATA_LOCATION_KEY);
  }

  public Long getLastNotificationTimestamp() {
    String value = getInternalPropertiesAsMap().get(LAST_NOTIFICATION_TIMESTAMP_KEY);
    // A missing key gives null; non-numeric text throws NumberFormatException.
    return value == null ? null : Long.valueOf(value);
  }

  @Override
  public String getBaseLocation() {
    // Read from ordinary properties, matching setBaseLocation, which writes there and not into
    // internal properties.
    return getPropertiesAsMap().get(PolarisEntityConstants.ENTITY_BASE_LOCATION);
  }

  public static class Builder extends PolarisEntity.BaseBuilder<IcebergTableLikeEntity, Builder> {
    /**
     * The sub-type is taken as given and not checked against the Iceberg sub-types.
     */
    public Builder(PolarisEntitySubType subType, TableIdentifier identifier, String metadataLocation) {
      setType(PolarisEntityType.TABLE_LIKE);
      setSubType(subType);
      setName(identifier.name());
      addInternalProperty(
          NamespaceEntity.PARENT_NAMESPACE_KEY, String.join(SEPARATOR, identifier.namespace().levels()));
      addInternalProperty(METADATA_LOCATION_KEY, metadataLocation);
    }

    public Builder(IcebergTableLikeEntity original) {
      super(original);
    }

    /** Renames/moves the entity to {@code identifier}. */
    public Builder setTableIdentifier(TableIdentifier identifier) {
      // Name and namespace are updated together so getTableIdentifier reflects the new identifier
      // after build.
      setName(identifier.name());
      return addInternalProperty(
          NamespaceEntity.PARENT_NAMESPACE_KEY, String.join(SEPARATOR, identifier.namespace().levels()));
    }

    public Builder setMetadataLocation(String location) {
      return addInternalProperty(METADATA_LOCATION_KEY, location);
    }

    public Builder setLastNotificationTimestamp(long timestamp) {
      // Stored as decimal text that getLastNotificationTimestamp parses back with Long.valueOf.
      return addInternalProperty(LAST_NOTIFICATION_TIMESTAMP_KEY, Long.toString(timestamp));
    }

    public Builder setBaseLocation(String location) {
      return addProperty(PolarisEntityConstants.ENTITY_BASE_LOCATION, location);
    }

    @Override
    public IcebergTableLikeEntity build() {
      return new IcebergTableLikeEntity(buildBase());
    }
  }
}
