/*
 * Base model for remote-catalog authentication settings, bound to JSON by Jackson. On read, the
 * authenticationType property picks the concrete subclass; because it is an existing property, the
 * getter also writes it on output. In this class, equality and hashing rest only on the type.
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

/** Authentication towards a remote catalog, told apart by "authenticationType". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"authenticationType"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "authenticationType")
@JsonSubTypes({
  // Each name here must equal an AuthenticationTypeEnum wire value; a JSON type not listed leaves
  // Jackson unable to pick a subclass.
  @JsonSubTypes.Type(value = OAuthClientCredentialsParameters.class, name = "OAUTH"),
  @JsonSubTypes.Type(value = BearerAuthenticationParameters.class, name = "BEARER"),
  @JsonSubTypes.Type(value = SigV4AuthenticationParameters.class, name = "SIGV4"),
  @JsonSubTypes.Type(value = ImplicitAuthenticationParameters.class, name = "IMPLICIT")
})
public abstract class AuthenticationParameters {

  /** Authentication types. */
  public enum AuthenticationTypeEnum {
    OAUTH("OAUTH"),
    BEARER("BEARER"),
    SIGV4("SIGV4"),
    IMPLICIT("IMPLICIT");

    private final String value;

    AuthenticationTypeEnum(String value) {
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
    public static AuthenticationTypeEnum fromValue(String value) {
      // Example: "SIGV4" matches by value and "sigv4" by case-insensitive name; since values equal
      // names, both paths accept the same words. null matches nothing and ends in the exception.
      for (AuthenticationTypeEnum candidate : values()) {
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // @NotNull only takes effect when Bean Validation runs; the constructor itself accepts null.
  @NotNull
  private final AuthenticationTypeEnum authenticationType;

  // Subclasses fix the type by passing their own constant here; the final field cannot change
  // later.
  protected AuthenticationParameters(AuthenticationTypeEnum authenticationType) {
    this.authenticationType = authenticationType;
  }

  /** The authentication type. */
  @JsonProperty("authenticationType")
  public AuthenticationTypeEnum getAuthenticationType() {
    return authenticationType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps instances of different subclasses unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthenticationParameters other = (AuthenticationParameters) o;
    return Objects.equals(authenticationType, other.authenticationType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(authenticationType);
  }
}
