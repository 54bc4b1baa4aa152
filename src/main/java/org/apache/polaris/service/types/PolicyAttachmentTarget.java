package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** The entity a policy is attached to or detached from. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PolicyAttachmentTarget {

  /** Kinds of entity a policy can be attached to. */
  public enum TypeEnum {
    CATALOG("catalog"),
    NAMESPACE("namespace"),
    TABLE_LIKE("table-like");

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
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @NotNull
  private TypeEnum type;

  private List<String> path;

  @JsonCreator
  public PolicyAttachmentTarget(
      @JsonProperty(value = "type", required = true) TypeEnum type,
      @JsonProperty("path") List<String> path) {
    this.type = type;
    this.path = path;
  }

  public PolicyAttachmentTarget(TypeEnum type) {
    this(type, null);
  }

  /** A builder for {@link PolicyAttachmentTarget}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PolicyAttachmentTarget original) {
    Builder builder = new Builder();
    builder.type = original.getType();
    builder.path = original.getPath();
    return builder;
  }

  /** The kind of entity. */
  @JsonProperty("type")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  /**
   * The path of the entity below the catalog: namespace levels, then the table name for a
   * table-like entity; empty for the catalog.
   */
  @JsonProperty("path")
  public List<String> getPath() {
    return path;
  }

  public void setPath(List<String> path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyAttachmentTarget other = (PolicyAttachmentTarget) o;
    return Objects.equals(type, other.type)
        && Objects.equals(path, other.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, path);
  }

  @Override
  public String toString() {
    return "PolicyAttachmentTarget{"
        + "type=" + getType()
        + ", path=" + getPath()
        + "}";
  }

  /** Builder for {@link PolicyAttachmentTarget}. */
  public static final class Builder {
    private TypeEnum type;
    private List<String> path;

    private Builder() {}

    public Builder setType(TypeEnum type) {
      this.type = type;
      return this;
    }

    public Builder setPath(List<String> path) {
      this.path = path;
      return this;
    }

    public PolicyAttachmentTarget build() {
      return new PolicyAttachmentTarget(type, path);
    }
  }
}
