/*
 * Serves as the abstract base of service identities, and Jackson picks the concrete class from the
 * identityType value in the JSON. Each subclass passes its type to the protected constructor. When
 * serialising, that same property is written first through its getter. The nested enum maps wire
 * strings to constants, and equality compares only the exact class and the identity type.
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

/** The identity Polaris uses towards a remote service, told apart by "identityType". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"identityType"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "identityType")
@JsonSubTypes({
  // Only AWS_IAM is registered, so any other identityType value fails to deserialise into a
  // subclass.
  @JsonSubTypes.Type(value = AwsIamServiceIdentityInfo.class, name = "AWS_IAM")
})
public abstract class ServiceIdentityInfo {

  /** Service identity types. */
  public enum IdentityTypeEnum {
    AWS_IAM("AWS_IAM");

    private final String value;

    IdentityTypeEnum(String value) {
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
    public static IdentityTypeEnum fromValue(String value) {
      // Accepts the exact wire value or the constant name in any case, so "aws_iam" yields
      // AWS_IAM, while anything else, null included, falls through to the exception.
      for (IdentityTypeEnum candidate : values()) {
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @NotNull
  private final IdentityTypeEnum identityType;

  protected ServiceIdentityInfo(IdentityTypeEnum identityType) {
    this.identityType = identityType;
  }

  /** The identity type. */
  @JsonProperty("identityType")
  public IdentityTypeEnum getIdentityType() {
    return identityType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps two different subclasses apart even when their types match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceIdentityInfo other = (ServiceIdentityInfo) o;
    return Objects.equals(identityType, other.identityType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(identityType);
  }
}
