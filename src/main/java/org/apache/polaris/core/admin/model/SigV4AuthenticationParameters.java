/*
 * Holds the settings for signing requests with AWS SigV4 under an assumed role, as a
 * Jackson-mapped model whose type tag is fixed to SIGV4 by every constructor. Jackson builds
 * instances through the annotated five-argument constructor. The two-argument constructor and the
 * Builder both funnel into that same constructor, and the mutable setters change fields
 * afterwards. Nothing in the class checks its values: the @NotNull fields are enforced only when a
 * Bean Validation validator runs, and NON_NULL drops unset optional fields from the JSON output.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** AWS SigV4 request signing. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SigV4AuthenticationParameters extends AuthenticationParameters {

  /**
   * Required twice over: validation rejects null, and the JSON creator rejects a body that omits
   * roleArn, while an explicit JSON null passes Jackson and is caught only by validation.
   */
  @NotNull
  private String roleArn;

  /**
   * Optional; stays null when absent and is then left out of serialized output.
   */
  private String roleSessionName;
  private String externalId;

  @NotNull
  private String signingRegion;

  private String signingName;

  /**
   * required = true makes Jackson reject input lacking roleArn or signingRegion; the three
   * optional properties arrive as null when missing.
   */
  @JsonCreator
  public SigV4AuthenticationParameters(
      @JsonProperty(value = "roleArn", required = true) String roleArn,
      @JsonProperty("roleSessionName") String roleSessionName,
      @JsonProperty("externalId") String externalId,
      @JsonProperty(value = "signingRegion", required = true) String signingRegion,
      @JsonProperty("signingName") String signingName) {
    // Called before any field is set, so the discriminator is SIGV4 no matter which construction
    // path is used.
    super(AuthenticationTypeEnum.SIGV4);
    this.roleArn = roleArn;
    this.roleSessionName = roleSessionName;
    this.externalId = externalId;
    this.signingRegion = signingRegion;
    this.signingName = signingName;
  }

  /**
   * Convenience form for the two required values; roleSessionName, externalId and signingName stay
   * null.
   */
  public SigV4AuthenticationParameters(String roleArn, String signingRegion) {
    this(roleArn, null, null, signingRegion, null);
  }

  /** A builder for {@link SigV4AuthenticationParameters}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(SigV4AuthenticationParameters original) {
    // Copies the original's values by reference into a fresh builder, and any of them can be
    // overridden before build() without touching the original object.
    Builder builder = new Builder();
    builder.roleArn = original.getRoleArn();
    builder.roleSessionName = original.getRoleSessionName();
    builder.externalId = original.getExternalId();
    builder.signingRegion = original.getSigningRegion();
    builder.signingName = original.getSigningName();
    return builder;
  }

  /** The IAM role to assume for signing. */
  @JsonProperty("roleArn")
  public String getRoleArn() {
    return roleArn;
  }

  public void setRoleArn(String roleArn) {
    this.roleArn = roleArn;
  }

  /** The role session name. */
  @JsonProperty("roleSessionName")
  public String getRoleSessionName() {
    return roleSessionName;
  }

  public void setRoleSessionName(String roleSessionName) {
    this.roleSessionName = roleSessionName;
  }

  /** External id used when assuming the role. */
  @JsonProperty("externalId")
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  /** The region used for signing. */
  @JsonProperty("signingRegion")
  public String getSigningRegion() {
    return signingRegion;
  }

  public void setSigningRegion(String signingRegion) {
    this.signingRegion = signingRegion;
  }

  /** The service name used for signing. */
  @JsonProperty("signingName")
  public String getSigningName() {
    return signingName;
  }

  public void setSigningName(String signingName) {
    this.signingName = signingName;
  }

  /**
   * The getClass test means an instance equals only an object of exactly this class, and
   * super.equals must also agree, so base-class state counts alongside the five fields.
   */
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
    SigV4AuthenticationParameters other = (SigV4AuthenticationParameters) o;
    return Objects.equals(roleArn, other.roleArn)
        && Objects.equals(roleSessionName, other.roleSessionName)
        && Objects.equals(externalId, other.externalId)
        && Objects.equals(signingRegion, other.signingRegion)
        && Objects.equals(signingName, other.signingName);
  }

  @Override
  public int hashCode() {
    // Mixes super.hashCode() with the same five fields that equals compares, keeping equal objects
    // on equal hashes.
    return Objects.hash(
        super.hashCode(),
        roleArn,
        roleSessionName,
        externalId,
        signingRegion,
        signingName);
  }

  @Override
  public String toString() {
    // Prints every field, externalId included, with unset values shown as "null".
    return "SigV4AuthenticationParameters{"
        + "authenticationType=" + getAuthenticationType()
        + ", roleArn=" + getRoleArn()
        + ", roleSessionName=" + getRoleSessionName()
        + ", externalId=" + getExternalId()
        + ", signingRegion=" + getSigningRegion()
        + ", signingName=" + getSigningName()
        + "}";
  }

  /** Builder for {@link SigV4AuthenticationParameters}. */
  public static final class Builder {
    private String roleArn;
    private String roleSessionName;
    private String externalId;
    private String signingRegion;
    private String signingName;

    /**
     * Private, so builders come only from the two static builder() methods.
     */
    private Builder() {}

    public Builder setRoleArn(String roleArn) {
      this.roleArn = roleArn;
      return this;
    }

    public Builder setRoleSessionName(String roleSessionName) {
      this.roleSessionName = roleSessionName;
      return this;
    }

    public Builder setExternalId(String externalId) {
      this.externalId = externalId;
      return this;
    }

    public Builder setSigningRegion(String signingRegion) {
      this.signingRegion = signingRegion;
      return this;
    }

    public Builder setSigningName(String signingName) {
      this.signingName = signingName;
      return this;
    }

    /**
     * Performs no checks; calling build() with no setters gives an object whose required fields
     * are null.
     */
    public SigV4AuthenticationParameters build() {
      return new SigV4AuthenticationParameters(
          roleArn,
          roleSessionName,
          externalId,
          signingRegion,
          signingName);
    }
  }
}
