/*
 * Represents a privilege on one named policy inside a namespace, typed as a POLICY grant through
 * the parent. The constraint annotations on the fields declare the shape a valid grant must have,
 * but they are checked only when a Bean Validation validator runs. The constructor, setters and
 * builder store whatever they are given. Equality, hashing and the text form combine the parent's
 * state with all three fields.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Objects;

/** A privilege on a policy. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PolicyGrant extends GrantResource {

  /**
   * A namespace is a list of levels, such as ["sales", "eu"], and a valid one has at least one
   * level.
   */
  @NotNull
  @Size(min = 1)
  private List<String> namespace;

  /**
   * A valid policy name has between 1 and 256 characters, so an empty string fails.
   */
  @NotNull
  @Size(min = 1, max = 256)
  private String policyName;

  @NotNull
  private PolicyPrivilege privilege;

  @JsonCreator
  public PolicyGrant(
      @JsonProperty(value = "namespace", required = true) List<String> namespace,
      @JsonProperty(value = "policyName", required = true) String policyName,
      @JsonProperty(value = "privilege", required = true) PolicyPrivilege privilege) {
    // Fixes the grant type to POLICY for every instance.
    super(TypeEnum.POLICY);
    this.namespace = namespace;
    this.policyName = policyName;
    this.privilege = privilege;
  }

  /** A builder for {@link PolicyGrant}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PolicyGrant original) {
    Builder builder = new Builder();
    // Shares the original's namespace list rather than copying it.
    builder.namespace = original.getNamespace();
    builder.policyName = original.getPolicyName();
    builder.privilege = original.getPrivilege();
    return builder;
  }

  /** The namespace levels. */
  @JsonProperty("namespace")
  public List<String> getNamespace() {
    return namespace;
  }

  public void setNamespace(List<String> namespace) {
    this.namespace = namespace;
  }

  /** The policy name. */
  @JsonProperty("policyName")
  public String getPolicyName() {
    return policyName;
  }

  public void setPolicyName(String policyName) {
    this.policyName = policyName;
  }

  @JsonProperty("privilege")
  public PolicyPrivilege getPrivilege() {
    return privilege;
  }

  public void setPrivilege(PolicyPrivilege privilege) {
    this.privilege = privilege;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps other grant kinds, and any subclass, from ever equalling a
    // policy grant.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PolicyGrant other = (PolicyGrant) o;
    return Objects.equals(namespace, other.namespace)
        && Objects.equals(policyName, other.policyName)
        && Objects.equals(privilege, other.privilege);
  }

  @Override
  public int hashCode() {
    // Hashes the parent's state together with the three fields, matching what equals compares.
    return Objects.hash(super.hashCode(), namespace, policyName, privilege);
  }

  @Override
  public String toString() {
    return "PolicyGrant{"
        + "type=" + getType()
        + ", namespace=" + getNamespace()
        + ", policyName=" + getPolicyName()
        + ", privilege=" + getPrivilege()
        + "}";
  }

  /** Builder for {@link PolicyGrant}. */
  public static final class Builder {
    private List<String> namespace;
    private String policyName;
    private PolicyPrivilege privilege;

    private Builder() {}

    public Builder setNamespace(List<String> namespace) {
      this.namespace = namespace;
      return this;
    }

    public Builder setPolicyName(String policyName) {
      this.policyName = policyName;
      return this;
    }

    public Builder setPrivilege(PolicyPrivilege privilege) {
      this.privilege = privilege;
      return this;
    }

    /**
     * Passes the three values straight to the constructor without checking the constraints above.
     */
    public PolicyGrant build() {
      return new PolicyGrant(namespace, policyName, privilege);
    }
  }
}
