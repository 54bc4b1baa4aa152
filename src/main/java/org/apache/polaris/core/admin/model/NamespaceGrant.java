/*
 * Represents one privilege granted on a namespace, given as its list of levels, and is the
 * GrantResource subclass chosen when the JSON type is "namespace". The constructor passes
 * TypeEnum.NAMESPACE up, and Jackson requires both the namespace and privilege keys. equals builds
 * on the parent's class-and-type check before comparing the levels and the privilege, and hashCode
 * mixes the same three values.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Objects;

/** A privilege on a namespace. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NamespaceGrant extends GrantResource {

  /**
   * Under bean validation the list must be non-null and hold at least one level; for example,
   * ["a", "b"] passes while [] fails. Jackson separately refuses a missing key.
   */
  @NotNull
  @Size(min = 1)
  private List<String> namespace;

  @NotNull
  private NamespacePrivilege privilege;

  @JsonCreator
  public NamespaceGrant(
      @JsonProperty(value = "namespace", required = true) List<String> namespace,
      @JsonProperty(value = "privilege", required = true) NamespacePrivilege privilege) {
    super(TypeEnum.NAMESPACE);
    this.namespace = namespace;
    this.privilege = privilege;
  }

  /** A builder for {@link NamespaceGrant}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(NamespaceGrant original) {
    Builder builder = new Builder();
    // The getter returns the field, so the builder shares the original's list rather than copying
    // it.
    builder.namespace = original.getNamespace();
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

  @JsonProperty("privilege")
  public NamespacePrivilege getPrivilege() {
    return privilege;
  }

  public void setPrivilege(NamespacePrivilege privilege) {
    this.privilege = privilege;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NamespaceGrant other = (NamespaceGrant) o;
    // List equality is ordered, so ["a", "b"] and ["b", "a"] count as different namespaces here.
    return Objects.equals(namespace, other.namespace)
        && Objects.equals(privilege, other.privilege);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), namespace, privilege);
  }

  @Override
  public String toString() {
    return "NamespaceGrant{"
        + "type=" + getType()
        + ", namespace=" + getNamespace()
        + ", privilege=" + getPrivilege()
        + "}";
  }

  /** Builder for {@link NamespaceGrant}. */
  public static final class Builder {
    private List<String> namespace;
    private NamespacePrivilege privilege;

    private Builder() {}

    public Builder setNamespace(List<String> namespace) {
      this.namespace = namespace;
      return this;
    }

    public Builder setPrivilege(NamespacePrivilege privilege) {
      this.privilege = privilege;
      return this;
    }

    public NamespaceGrant build() {
      // No check runs here; the null and size rules apply only when bean validation is invoked.
      return new NamespaceGrant(namespace, privilege);
    }
  }
}
