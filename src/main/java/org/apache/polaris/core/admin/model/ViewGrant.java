/*
 * Describes one view privilege grant as a Jackson-mapped model, naming the view by its namespace
 * levels plus view name and the privilege by a ViewPrivilege constant. Every path sets the grant
 * type to VIEW through the superclass. The JSON creator requires all three properties, while the
 * Builder and setters assign them without checks.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Objects;

/** A privilege on a view. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ViewGrant extends GrantResource {

  /**
   * Must hold at least one level when validated; an empty list gets past Jackson and fails only
   * validation.
   */
  @NotNull
  @Size(min = 1)
  private List<String> namespace;

  /**
   * Must be 1 to 256 characters under validation; deserialization only checks that the property is
   * present.
   */
  @NotNull
  @Size(min = 1, max = 256)
  private String viewName;

  @NotNull
  private ViewPrivilege privilege;

  @JsonCreator
  public ViewGrant(
      @JsonProperty(value = "namespace", required = true) List<String> namespace,
      @JsonProperty(value = "viewName", required = true) String viewName,
      @JsonProperty(value = "privilege", required = true) ViewPrivilege privilege) {
    // Sets the grant type to VIEW first, so the type always agrees with the class.
    super(TypeEnum.VIEW);
    this.namespace = namespace;
    this.viewName = viewName;
    this.privilege = privilege;
  }

  /** A builder for {@link ViewGrant}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(ViewGrant original) {
    Builder builder = new Builder();
    // Hands the builder the same namespace list object that the original holds.
    builder.namespace = original.getNamespace();
    builder.viewName = original.getViewName();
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

  /** The view name. */
  @JsonProperty("viewName")
  public String getViewName() {
    return viewName;
  }

  public void setViewName(String viewName) {
    this.viewName = viewName;
  }

  @JsonProperty("privilege")
  public ViewPrivilege getPrivilege() {
    return privilege;
  }

  public void setPrivilege(ViewPrivilege privilege) {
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
    // Base-class state takes part in equality, so type plus namespace, view name and privilege
    // must all match.
    if (!super.equals(o)) {
      return false;
    }
    ViewGrant other = (ViewGrant) o;
    return Objects.equals(namespace, other.namespace)
        && Objects.equals(viewName, other.viewName)
        && Objects.equals(privilege, other.privilege);
  }

  @Override
  public int hashCode() {
    // Hash covers the superclass hash and the same three fields equals compares.
    return Objects.hash(super.hashCode(), namespace, viewName, privilege);
  }

  @Override
  public String toString() {
    return "ViewGrant{"
        + "type=" + getType()
        + ", namespace=" + getNamespace()
        + ", viewName=" + getViewName()
        + ", privilege=" + getPrivilege()
        + "}";
  }

  /** Builder for {@link ViewGrant}. */
  public static final class Builder {
    private List<String> namespace;
    private String viewName;
    private ViewPrivilege privilege;

    private Builder() {}

    public Builder setNamespace(List<String> namespace) {
      this.namespace = namespace;
      return this;
    }

    public Builder setViewName(String viewName) {
      this.viewName = viewName;
      return this;
    }

    public Builder setPrivilege(ViewPrivilege privilege) {
      this.privilege = privilege;
      return this;
    }

    /**
     * No validation at build time; unset fields are passed on as null.
     */
    public ViewGrant build() {
      return new ViewGrant(namespace, viewName, privilege);
    }
  }
}
