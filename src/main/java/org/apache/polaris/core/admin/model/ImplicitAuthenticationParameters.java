package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Authentication taken from the environment (no explicit credentials). */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ImplicitAuthenticationParameters extends AuthenticationParameters {

  @JsonCreator
  public ImplicitAuthenticationParameters() {
    // The type is always IMPLICIT, and there are no other fields, so that tag is the whole
    // content.
    super(AuthenticationTypeEnum.IMPLICIT);
  }

  /** A builder for {@link ImplicitAuthenticationParameters}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(ImplicitAuthenticationParameters original) {
    // The original is ignored because there is no state to copy, so this is the same as builder().
    return new Builder();
  }

  @Override
  public String toString() {
    return "ImplicitAuthenticationParameters{"
        + "authenticationType=" + getAuthenticationType()
        + "}";
  }

  /** Builder for {@link ImplicitAuthenticationParameters}. */
  public static final class Builder {

    private Builder() {}

    public ImplicitAuthenticationParameters build() {
      return new ImplicitAuthenticationParameters();
    }
  }
}
