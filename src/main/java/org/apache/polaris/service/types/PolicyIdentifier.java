/*
 * Names a policy by its Iceberg namespace and a name, in JSON form where the namespace is an array
 * of level strings. The namespace goes through the IcebergJsonSerde namespace serializer on output
 * and its deserializer on input. For example, Namespace.of("a", "b") is written as ["a","b"] and
 * read back the same way. The validation constraints apply only when a validator is run.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.Objects;

import org.apache.iceberg.catalog.Namespace;

/** Identifies a policy by namespace and name. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PolicyIdentifier {

  @NotNull
  private Namespace namespace;

  /**
   * The same naming rule as Policy names: 1 to 256 letters, digits, hyphens or underscores.
   * "my_policy-1" passes and "ns.policy" fails.
   */
  @NotNull
  @Size(min = 1, max = 256)
  @Pattern(regexp = "^[A-Za-z0-9\\-_]+$")
  private String name;

  /**
   * Both keys must be present; the namespace deserializer reads a string array and passes it to
   * Namespace.of.
   */
  @JsonCreator
  public PolicyIdentifier(
      @JsonProperty(value = "namespace", required = true)
          @JsonDeserialize(using = IcebergJsonSerde.NamespaceDeserializer.class)
          Namespace namespace,
      @JsonProperty(value = "name", required = true) String name) {
    this.namespace = namespace;
    this.name = name;
  }

  /** A builder for {@link PolicyIdentifier}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PolicyIdentifier original) {
    Builder builder = new Builder();
    // The Namespace and String references are shared with the original.
    builder.namespace = original.getNamespace();
    builder.name = original.getName();
    return builder;
  }

  /** The namespace of the policy. */
  @JsonProperty("namespace")
  @JsonSerialize(using = IcebergJsonSerde.NamespaceSerializer.class)
  public Namespace getNamespace() {
    return namespace;
  }

  public void setNamespace(Namespace namespace) {
    this.namespace = namespace;
  }

  /** The policy name. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The namespace is compared with Namespace.equals and the name as a string; the other object
    // must be exactly a PolicyIdentifier.
    PolicyIdentifier other = (PolicyIdentifier) o;
    return Objects.equals(namespace, other.namespace)
        && Objects.equals(name, other.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespace, name);
  }

  @Override
  public String toString() {
    return "PolicyIdentifier{"
        + "namespace=" + getNamespace()
        + ", name=" + getName()
        + "}";
  }

  /** Builder for {@link PolicyIdentifier}. */
  public static final class Builder {
    private Namespace namespace;
    private String name;

    private Builder() {}

    public Builder setNamespace(Namespace namespace) {
      this.namespace = namespace;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * No checks are made; a null namespace or name passes through.
     */
    public PolicyIdentifier build() {
      return new PolicyIdentifier(namespace, name);
    }
  }
}
