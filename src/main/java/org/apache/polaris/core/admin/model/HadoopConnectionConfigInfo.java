/*
 * Describes a connection to a Hadoop catalog: the common connection fields held by
 * ConnectionConfigInfo, with the type fixed to HADOOP, plus a warehouse location. Jackson fills
 * all four optional properties through the annotated constructor. The no-argument constructor and
 * both builder paths call that same constructor. equals and hashCode both consult the parent first
 * and then the warehouse, so they remain consistent with each other.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/** Connection to a Hadoop catalog. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HadoopConnectionConfigInfo extends ConnectionConfigInfo {

  /**
   * Optional; when null, NON_NULL omits it from the JSON.
   */
  private String warehouse;

  @JsonCreator
  public HadoopConnectionConfigInfo(
      @JsonProperty("uri") String uri,
      @JsonProperty("authenticationParameters") AuthenticationParameters authenticationParameters,
      @JsonProperty("serviceIdentity") ServiceIdentityInfo serviceIdentity,
      @JsonProperty("warehouse") String warehouse) {
    // The connection type comes from here, not from input, so every instance passes HADOOP to the
    // parent.
    super(ConnectionTypeEnum.HADOOP, uri, authenticationParameters, serviceIdentity);
    this.warehouse = warehouse;
  }

  public HadoopConnectionConfigInfo() {
    // All four values are null, giving a Hadoop connection with nothing configured yet.
    this(null, null, null, null);
  }

  /** A builder for {@link HadoopConnectionConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(HadoopConnectionConfigInfo original) {
    Builder builder = new Builder();
    // Reads the three inherited values through the parent's getters and the warehouse directly, so
    // build() on an untouched builder passes the same four values back into the constructor.
    builder.uri = original.getUri();
    builder.authenticationParameters = original.getAuthenticationParameters();
    builder.serviceIdentity = original.getServiceIdentity();
    builder.warehouse = original.getWarehouse();
    return builder;
  }

  /** The warehouse location. */
  @JsonProperty("warehouse")
  public String getWarehouse() {
    return warehouse;
  }

  public void setWarehouse(String warehouse) {
    this.warehouse = warehouse;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The parent's equality is checked first; the warehouse is compared only if that check holds.
    if (!super.equals(o)) {
      return false;
    }
    HadoopConnectionConfigInfo other = (HadoopConnectionConfigInfo) o;
    return Objects.equals(warehouse, other.warehouse);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), warehouse);
  }

  @Override
  public String toString() {
    return "HadoopConnectionConfigInfo{"
        + "connectionType=" + getConnectionType()
        + ", uri=" + getUri()
        + ", authenticationParameters=" + getAuthenticationParameters()
        + ", serviceIdentity=" + getServiceIdentity()
        + ", warehouse=" + getWarehouse()
        + "}";
  }

  /** Builder for {@link HadoopConnectionConfigInfo}. */
  public static final class Builder {
    private String uri;
    private AuthenticationParameters authenticationParameters;
    private ServiceIdentityInfo serviceIdentity;
    private String warehouse;

    private Builder() {}

    public Builder setUri(String uri) {
      this.uri = uri;
      return this;
    }

    public Builder setAuthenticationParameters(AuthenticationParameters authenticationParameters) {
      this.authenticationParameters = authenticationParameters;
      return this;
    }

    public Builder setServiceIdentity(ServiceIdentityInfo serviceIdentity) {
      this.serviceIdentity = serviceIdentity;
      return this;
    }

    public Builder setWarehouse(String warehouse) {
      this.warehouse = warehouse;
      return this;
    }

    /**
     * Every builder path ends here, so the HADOOP type is set even for an empty builder.
     */
    public HadoopConnectionConfigInfo build() {
      return new HadoopConnectionConfigInfo(
          uri,
          authenticationParameters,
          serviceIdentity,
          warehouse);
    }
  }
}
