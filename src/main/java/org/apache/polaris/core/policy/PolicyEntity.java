/*
 * Typed view over a PolarisBaseEntity holding a policy. It reads the type code and parent
 * namespace from internal properties, and the description, content and version from ordinary
 * properties. Its Builder writes those same keys. The parent namespace is stored as its levels
 * joined by SEPARATOR and is split back on read.
 */
package org.apache.polaris.core.policy;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.entity.NamespaceEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;

/** A policy living in a namespace; attachable to catalogs, namespaces and tables. */
public class PolicyEntity extends PolarisEntity {
  public static final String POLICY_TYPE_CODE_KEY = "policy-type-code";
  public static final String POLICY_DESCRIPTION_KEY = "policy-description";
  public static final String POLICY_VERSION_KEY = "policy-version";
  public static final String POLICY_CONTENT_KEY = "policy-content";

  private static final String SEPARATOR = "\u001f";

  public PolicyEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static PolicyEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    // An entity that is already a PolicyEntity is returned as is; any other entity is wrapped, and
    // null yields null.
    return entity instanceof PolicyEntity policy ? policy : new PolicyEntity(entity);
  }

  public int getPolicyTypeCode() {
    // A missing type code reads as -1; a non-numeric stored value makes Integer.parseInt throw
    // NumberFormatException.
    return Integer.parseInt(getInternalPropertiesAsMap().getOrDefault(POLICY_TYPE_CODE_KEY, "-1"));
  }

  public PolicyType getPolicyType() {
    return PolicyType.fromCode(getPolicyTypeCode());
  }

  public String getDescription() {
    return getPropertiesAsMap().get(POLICY_DESCRIPTION_KEY);
  }

  public String getContent() {
    return getPropertiesAsMap().get(POLICY_CONTENT_KEY);
  }

  public int getPolicyVersion() {
    // A missing version reads as 0, the same version the Builder starts from.
    return Integer.parseInt(getPropertiesAsMap().getOrDefault(POLICY_VERSION_KEY, "0"));
  }

  public Namespace getParentNamespace() {
    String parent = getInternalPropertiesAsMap().get(NamespaceEntity.PARENT_NAMESPACE_KEY);
    // A missing or empty value gives the empty namespace. The -1 limit keeps trailing empty
    // levels, e.g. levels "a" and "" are joined to "a" followed by SEPARATOR and split back into
    // two levels rather than one.
    return parent == null || parent.isEmpty() ? Namespace.empty() : Namespace.of(parent.split(SEPARATOR, -1));
  }

  public static class Builder extends PolarisEntity.BaseBuilder<PolicyEntity, Builder> {
    public Builder(Namespace namespace, String policyName, PolicyType policyType) {
      setType(PolarisEntityType.POLICY);
      setSubType(PolarisEntitySubType.NULL_SUBTYPE);
      setName(policyName);
      // Stores the namespace levels joined with SEPARATOR, the form that getParentNamespace
      // splits.
      addInternalProperty(NamespaceEntity.PARENT_NAMESPACE_KEY, String.join(SEPARATOR, namespace.levels()));
      addInternalProperty(POLICY_TYPE_CODE_KEY, String.valueOf(policyType.getCode()));
      // New policies start at version 0.
      setPolicyVersion(0);
    }

    public Builder(PolicyEntity original) {
      super(original);
    }

    public Builder setDescription(String description) {
      return addProperty(POLICY_DESCRIPTION_KEY, description);
    }

    public Builder setContent(String content) {
      return addProperty(POLICY_CONTENT_KEY, content);
    }

    public Builder setPolicyVersion(int version) {
      return addProperty(POLICY_VERSION_KEY, String.valueOf(version));
    }

    @Override
    public PolicyEntity build() {
      return new PolicyEntity(buildBase());
    }
  }
}
