/*
 * Wraps a base entity as a principal role, with a federated flag kept as the text of a boolean in
 * internal properties. Its builder places new roles at the root, outside any catalog.
 */
package org.apache.polaris.core.entity;

/** A principal role: granted to principals, receives catalog roles and service-level privileges. */
public class PrincipalRoleEntity extends PolarisEntity {
  /** Property marking a role managed by an external identity provider. */
  public static final String FEDERATED_PROPERTY = "federated";

  public PrincipalRoleEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static PrincipalRoleEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    return entity instanceof PrincipalRoleEntity role ? role : new PrincipalRoleEntity(entity);
  }

  public boolean isFederated() {
    // parseBoolean gives false for a missing key and for any text other than "true" ignoring case,
    // so absent and "false" read the same.
    return Boolean.parseBoolean(getInternalPropertiesAsMap().get(FEDERATED_PROPERTY));
  }

  public static class Builder extends PolarisEntity.BaseBuilder<PrincipalRoleEntity, Builder> {
    public Builder() {
      setType(PolarisEntityType.PRINCIPAL_ROLE);
      setCatalogId(PolarisEntityConstants.NULL_ID);
      setParentId(PolarisEntityConstants.ROOT_ENTITY_ID);
    }

    public Builder(PrincipalRoleEntity original) {
      super(original);
    }

    public Builder setFederated(boolean federated) {
      // false is stored as "false" rather than removing the key; isFederated reads both as false.
      return addInternalProperty(FEDERATED_PROPERTY, Boolean.toString(federated));
    }

    @Override
    public PrincipalRoleEntity build() {
      return new PrincipalRoleEntity(buildBase());
    }
  }
}
