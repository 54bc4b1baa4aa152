/*
 * Models an AWS IAM service identity whose only own field is the ARN, with the identity type set
 * to AWS_IAM. Jackson builds it through the annotated constructor. The Builder, fresh or seeded
 * from an existing instance, ends in that same constructor.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** An AWS IAM identity. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AwsIamServiceIdentityInfo extends ServiceIdentityInfo {

  @NotNull
  private String iamArn;

  @JsonCreator
  public AwsIamServiceIdentityInfo(@JsonProperty(value = "iamArn", required = true) String iamArn) {
    super(IdentityTypeEnum.AWS_IAM);
    this.iamArn = iamArn;
  }

  /** A builder for {@link AwsIamServiceIdentityInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(AwsIamServiceIdentityInfo original) {
    Builder builder = new Builder();
    builder.iamArn = original.getIamArn();
    return builder;
  }

  /** The ARN of the IAM user or role. */
  @JsonProperty("iamArn")
  public String getIamArn() {
    return iamArn;
  }

  /**
   * The field is mutable, and both equals and hashCode read it, so changing it alters both.
   */
  public void setIamArn(String iamArn) {
    this.iamArn = iamArn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Fields held by the superclass are compared there before iamArn is checked.
    if (!super.equals(o)) {
      return false;
    }
    AwsIamServiceIdentityInfo other = (AwsIamServiceIdentityInfo) o;
    return Objects.equals(iamArn, other.iamArn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), iamArn);
  }

  @Override
  public String toString() {
    return "AwsIamServiceIdentityInfo{"
        + "identityType=" + getIdentityType()
        + ", iamArn=" + getIamArn()
        + "}";
  }

  /** Builder for {@link AwsIamServiceIdentityInfo}. */
  public static final class Builder {
    private String iamArn;

    private Builder() {}

    public Builder setIamArn(String iamArn) {
      this.iamArn = iamArn;
      return this;
    }

    /**
     * build adds no validation; a builder with no ARN set yields an instance whose iamArn is null.
     */
    public AwsIamServiceIdentityInfo build() {
      return new AwsIamServiceIdentityInfo(iamArn);
    }
  }
}
