/*
 * Wraps a base entity as a principal and reads its client id and rotation-required flag from
 * internal properties. The nested builder presets the type, the NULL_ID catalog and the root
 * parent, so a newly built principal sits outside any catalog.
 */
package org.apache.polaris.core.entity;

/** A principal (service identity); its client id is kept in the internal properties. */
public class PrincipalEntity extends PolarisEntity {

  public PrincipalEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static PrincipalEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    // An existing PrincipalEntity is returned as is rather than wrapped again.
    return entity instanceof PrincipalEntity principal ? principal : new PrincipalEntity(entity);
  }

  public String getClientId() {
    return getInternalPropertiesAsMap().get(PolarisEntityConstants.CLIENT_ID_PROPERTY_NAME);
  }

  /** True while the principal must rotate its credentials before doing anything else. */
  public boolean getCredentialRotationRequiredState() {
    // Only the presence of the key counts, so any stored value, even "false", reads as true.
    return getInternalPropertiesAsMap()
        .containsKey(PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE);
  }

  public static class Builder extends PolarisEntity.BaseBuilder<PrincipalEntity, Builder> {
    public Builder() {
      setType(PolarisEntityType.PRINCIPAL);
      // NULL_ID as catalog makes isCatalogScoped false for principals.
      setCatalogId(PolarisEntityConstants.NULL_ID);
      setParentId(PolarisEntityConstants.ROOT_ENTITY_ID);
    }

    public Builder(PrincipalEntity original) {
      // Keeps the original's internal properties, so a set rotation flag carries over, and this
      // builder has no method to clear it.
      super(original);
    }

    public Builder setClientId(String clientId) {
      return addInternalProperty(PolarisEntityConstants.CLIENT_ID_PROPERTY_NAME, clientId);
    }

    public Builder setCredentialRotationRequiredState() {
      return addInternalProperty(
          PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE, "true");
    }

    @Override
    public PrincipalEntity build() {
      return new PrincipalEntity(buildBase());
    }
  }
}
