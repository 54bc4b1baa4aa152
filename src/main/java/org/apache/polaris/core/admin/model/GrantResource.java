/*
 * Abstract base for grants, each tied to one kind of securable named by the type property. Jackson
 * reads type from the JSON and picks the matching subclass from the JsonSubTypes list. Because the
 * id is an existing property, Jackson writes it back through getType instead of adding a separate
 * one. Subclasses pass their fixed TypeEnum to the protected constructor. equals here compares the
 * runtime class and the type, so a subclass's equals can start from it.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** A privilege granted on a securable, told apart by "type". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"type"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type")
@JsonSubTypes({
  // Each name must match a TypeEnum wire value; a type string not listed here cannot be resolved
  // to a subclass.
  @JsonSubTypes.Type(value = CatalogGrant.class, name = "catalog"),
  @JsonSubTypes.Type(value = NamespaceGrant.class, name = "namespace"),
  @JsonSubTypes.Type(value = TableGrant.class, name = "table"),
  @JsonSubTypes.Type(value = ViewGrant.class, name = "view"),
  @JsonSubTypes.Type(value = PolicyGrant.class, name = "policy")
})
public abstract class GrantResource {

  /** Kinds of securable. */
  public enum TypeEnum {
    CATALOG("catalog"),
    NAMESPACE("namespace"),
    TABLE("table"),
    VIEW("view"),
    POLICY("policy");

    private final String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /** The value used on the wire. */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /** The constant with the given wire value (or constant name, ignoring case). */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum candidate : values()) {
        // Accepts either the wire value or the constant name in any case; for example,
        // "namespace", "NAMESPACE" and "Namespace" all give NAMESPACE. A null input matches no
        // constant.
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      // Reached for unknown or null input, so Jackson cannot turn such a type string into a
      // constant.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @NotNull
  private final TypeEnum type;

  protected GrantResource(TypeEnum type) {
    this.type = type;
  }

  /** The kind of securable the grant is on. */
  @JsonProperty("type")
  public TypeEnum getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GrantResource other = (GrantResource) o;
    return Objects.equals(type, other.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type);
  }
}
