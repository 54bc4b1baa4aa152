/*
 * Pairs a principal with its client credentials so both can travel as one JSON object with
 * principal and credentials keys. Both keys are required when Jackson reads it. Both fields are
 * declared non-null for validation, which also cascades into each nested object. The builder and
 * setters store the given references unchanged, and equality, hashing and the text form delegate
 * to the two nested objects.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** A principal with its newly issued client credentials. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrincipalWithCredentials {

  /**
   * The nested constraints of each object, such as the credential length limits, are checked along
   * with this one whenever a validator runs on the pair.
   */
  @NotNull
  @Valid
  private Principal principal;

  @NotNull
  @Valid
  private PrincipalWithCredentialsCredentials credentials;

  @JsonCreator
  public PrincipalWithCredentials(
      @JsonProperty(value = "principal", required = true) Principal principal,
      @JsonProperty(value = "credentials", required = true)
          PrincipalWithCredentialsCredentials credentials) {
    this.principal = principal;
    this.credentials = credentials;
  }

  /** A builder for {@link PrincipalWithCredentials}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PrincipalWithCredentials original) {
    Builder builder = new Builder();
    builder.principal = original.getPrincipal();
    builder.credentials = original.getCredentials();
    return builder;
  }

  @JsonProperty("principal")
  public Principal getPrincipal() {
    return principal;
  }

  public void setPrincipal(Principal principal) {
    this.principal = principal;
  }

  @JsonProperty("credentials")
  public PrincipalWithCredentialsCredentials getCredentials() {
    return credentials;
  }

  public void setCredentials(PrincipalWithCredentialsCredentials credentials) {
    this.credentials = credentials;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrincipalWithCredentials other = (PrincipalWithCredentials) o;
    // Delegates to the credentials' equals, which compares the client secret too.
    return Objects.equals(principal, other.principal)
        && Objects.equals(credentials, other.credentials);
  }

  @Override
  public int hashCode() {
    return Objects.hash(principal, credentials);
  }

  @Override
  public String toString() {
    // The credentials print through their own toString, which replaces a set secret with
    // asterisks.
    return "PrincipalWithCredentials{"
        + "principal=" + getPrincipal()
        + ", credentials=" + getCredentials()
        + "}";
  }

  /** Builder for {@link PrincipalWithCredentials}. */
  public static final class Builder {
    private Principal principal;
    private PrincipalWithCredentialsCredentials credentials;

    private Builder() {}

    public Builder setPrincipal(Principal principal) {
      this.principal = principal;
      return this;
    }

    public Builder setCredentials(PrincipalWithCredentialsCredentials credentials) {
      this.credentials = credentials;
      return this;
    }

    /**
     * No null check happens here, so a missing principal or credentials only surfaces if
     * validation runs.
     */
    public PrincipalWithCredentials build() {
      return new PrincipalWithCredentials(principal, credentials);
    }
  }
}
