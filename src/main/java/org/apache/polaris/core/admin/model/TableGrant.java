/*
 * Describes one table privilege grant as a Jackson-mapped model: the table is named by its
 * namespace levels and table name, and the privilege comes from TablePrivilege. Every constructor
 * path sets the grant type to TABLE through the superclass, and the JSON creator requires all
 * three properties. The Builder and setters write the same fields without any checks.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Objects;

/** A privilege on a table. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TableGrant extends GrantResource {

  /**
   * Must hold at least one namespace level when validated; an empty list passes Jackson but fails
   * validation.
   */
  @NotNull
  @Size(min = 1)
  private List<String> namespace;

  /**
   * Between 1 and 256 characters under validation; Jackson itself only insists that the property
   * is present.
   */
  @NotNull
  @Size(min = 1, max = 256)
  private String tableName;

  @NotNull
  private TablePrivilege privilege;

  @JsonCreator
  public TableGrant(
      @JsonProperty(value = "namespace", required = true) List<String> namespace,
      @JsonProperty(value = "tableName", required = true) String tableName,
      @JsonProperty(value = "privilege", required = true) TablePrivilege privilege) {
    // Fixes the grant type to TABLE before the fields are assigned.
    super(TypeEnum.TABLE);
    this.namespace = namespace;
    this.tableName = tableName;
    this.privilege = privilege;
  }

  /** A builder for {@link TableGrant}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(TableGrant original) {
    Builder builder = new Builder();
    // Shares the original's namespace list object rather than copying it, so later changes to that
    // list show up in both.
    builder.namespace = original.getNamespace();
    builder.tableName = original.getTableName();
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

  /** The table name. */
  @JsonProperty("tableName")
  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  @JsonProperty("privilege")
  public TablePrivilege getPrivilege() {
    return privilege;
  }

  public void setPrivilege(TablePrivilege privilege) {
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
    // Superclass state must match too, so two grants are equal only if type, namespace, table name
    // and privilege all agree.
    if (!super.equals(o)) {
      return false;
    }
    TableGrant other = (TableGrant) o;
    return Objects.equals(namespace, other.namespace)
        && Objects.equals(tableName, other.tableName)
        && Objects.equals(privilege, other.privilege);
  }

  @Override
  public int hashCode() {
    // Hash covers the superclass hash plus the three fields equals compares.
    return Objects.hash(super.hashCode(), namespace, tableName, privilege);
  }

  @Override
  public String toString() {
    return "TableGrant{"
        + "type=" + getType()
        + ", namespace=" + getNamespace()
        + ", tableName=" + getTableName()
        + ", privilege=" + getPrivilege()
        + "}";
  }

  /** Builder for {@link TableGrant}. */
  public static final class Builder {
    private List<String> namespace;
    private String tableName;
    private TablePrivilege privilege;

    private Builder() {}

    public Builder setNamespace(List<String> namespace) {
      this.namespace = namespace;
      return this;
    }

    public Builder setTableName(String tableName) {
      this.tableName = tableName;
      return this;
    }

    public Builder setPrivilege(TablePrivilege privilege) {
      this.privilege = privilege;
      return this;
    }

    /**
     * Does no validation; unset fields reach the constructor as null.
     */
    public TableGrant build() {
      return new TableGrant(namespace, tableName, privilege);
    }
  }
}
