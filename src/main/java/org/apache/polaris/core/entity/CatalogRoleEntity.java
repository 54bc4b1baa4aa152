package org.apache.polaris.core.entity;

/** A catalog role: lives in a catalog, receives privileges on its securables. */
public class CatalogRoleEntity extends PolarisEntity {

  public CatalogRoleEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static CatalogRoleEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    return entity instanceof CatalogRoleEntity role ? role : new CatalogRoleEntity(entity);
  }

  public static class Builder extends PolarisEntity.BaseBuilder<CatalogRoleEntity, Builder> {
    public Builder() {
      setType(PolarisEntityType.CATALOG_ROLE);
    }

    public Builder(CatalogRoleEntity original) {
      super(original);
    }

    /** Sets catalog and parent: catalog roles are direct children of their catalog. */
    @Override
    public Builder setCatalogId(long catalogId) {
      super.setCatalogId(catalogId);
      return setParentId(catalogId);
    }

    @Override
    public CatalogRoleEntity build() {
      return new CatalogRoleEntity(buildBase());
    }
  }
}
