package org.apache.polaris.core.entity;

/** A catalog: top-level container of namespaces, tables, views, policies and catalog roles. */
public class CatalogEntity extends PolarisEntity implements LocationBasedEntity {
  public static final String DEFAULT_BASE_LOCATION_KEY = "default-base-location";
  /** Internal property holding the catalog type: {@code INTERNAL} or {@code EXTERNAL}. */
  public static final String CATALOG_TYPE_PROPERTY = "catalogType";
  /** Internal property holding the serialized connection configuration of an external catalog. */
  public static final String CONNECTION_CONFIG_INFO_PROPERTY = "connection_config_info";

  public CatalogEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static CatalogEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    return entity instanceof CatalogEntity catalog ? catalog : new CatalogEntity(entity);
  }

  public String getDefaultBaseLocation() {
    return getPropertiesAsMap().get(DEFAULT_BASE_LOCATION_KEY);
  }

  @Override
  public String getBaseLocation() {
    return getDefaultBaseLocation();
  }

  /** {@code INTERNAL} (the default) or {@code EXTERNAL}. */
  public String getCatalogType() {
    return getInternalPropertiesAsMap().getOrDefault(CATALOG_TYPE_PROPERTY, "INTERNAL");
  }

  public boolean isExternal() {
    return "EXTERNAL".equalsIgnoreCase(getCatalogType());
  }

  /** The serialized storage configuration, or null. */
  public String getStorageConfigurationInfoJson() {
    return getInternalPropertiesAsMap()
        .get(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME);
  }

  /** The serialized connection configuration of an external catalog, or null. */
  public String getConnectionConfigInfoJson() {
    return getInternalPropertiesAsMap().get(CONNECTION_CONFIG_INFO_PROPERTY);
  }

  public static class Builder extends PolarisEntity.BaseBuilder<CatalogEntity, Builder> {
    public Builder() {
      setType(PolarisEntityType.CATALOG);
      setCatalogId(PolarisEntityConstants.NULL_ID);
      setParentId(PolarisEntityConstants.ROOT_ENTITY_ID);
    }

    public Builder(CatalogEntity original) {
      super(original);
    }

    public Builder setDefaultBaseLocation(String location) {
      return addProperty(DEFAULT_BASE_LOCATION_KEY, location);
    }

    public Builder setCatalogType(String catalogType) {
      return addInternalProperty(CATALOG_TYPE_PROPERTY, catalogType);
    }

    public Builder setStorageConfigurationInfoJson(String json) {
      return addInternalProperty(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME, json);
    }

    public Builder setConnectionConfigInfoJson(String json) {
      return addInternalProperty(CONNECTION_CONFIG_INFO_PROPERTY, json);
    }

    @Override
    public CatalogEntity build() {
      return new CatalogEntity(buildBase());
    }
  }
}
