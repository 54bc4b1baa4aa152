/*
 * Describes a connection to a remote Iceberg REST catalog, adding the remote catalog's name to the
 * common connection fields of ConnectionConfigInfo and fixing the type to ICEBERG_REST. Jackson
 * populates all four optional properties through the annotated constructor. The no-argument
 * constructor, builder() and builder(original) all reach that constructor too. equals checks the
 * runtime class, then the parent, then remoteCatalogName, and hashCode combines the parent's hash
 * with that name in the same order.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/** Connection to a remote Iceberg REST catalog. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IcebergRestConnectionConfigInfo extends ConnectionConfigInfo {

  /**
   * Optional name of the catalog on the remote side; when it is null, NON_NULL keeps the key out
   * of the output.
   */
  private String remoteCatalogName;

  @JsonCreator
  public IcebergRestConnectionConfigInfo(
      @JsonProperty("uri") String uri,
      @JsonProperty("authenticationParameters") AuthenticationParameters authenticationParameters,
      @JsonProperty("serviceIdentity") ServiceIdentityInfo serviceIdentity,
      @JsonProperty("remoteCatalogName") String remoteCatalogName) {
    // Fixed here, so neither JSON nor the Builder can give this class another connection type.
    super(ConnectionTypeEnum.ICEBERG_REST, uri, authenticationParameters, serviceIdentity);
    this.remoteCatalogName = remoteCatalogName;
  }

  public IcebergRestConnectionConfigInfo() {
    // Leaves the URI, authentication, identity and remote name all null.
    this(null, null, null, null);
  }

  /** A builder for {@link IcebergRestConnectionConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(IcebergRestConnectionConfigInfo original) {
    Builder builder = new Builder();
    // Copies the inherited values through the parent's getters. This lets the builder change a
    // single field, such as the remote name, while passing the rest through unchanged.
    builder.uri = original.getUri();
    builder.authenticationParameters = original.getAuthenticationParameters();
    builder.serviceIdentity = original.getServiceIdentity();
    builder.remoteCatalogName = original.getRemoteCatalogName();
    return builder;
  }

  /** Name (warehouse) of the remote catalog. */
  @JsonProperty("remoteCatalogName")
  public String getRemoteCatalogName() {
    return remoteCatalogName;
  }

  public void setRemoteCatalogName(String remoteCatalogName) {
    this.remoteCatalogName = remoteCatalogName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof stops an instance from equalling a Hadoop connection
    // or any other sibling subclass, even when the common fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IcebergRestConnectionConfigInfo other = (IcebergRestConnectionConfigInfo) o;
    return Objects.equals(remoteCatalogName, other.remoteCatalogName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), remoteCatalogName);
  }

  @Override
  public String toString() {
    return "IcebergRestConnectionConfigInfo{"
        + "connectionType=" + getConnectionType()
        + ", uri=" + getUri()
        + ", authenticationParameters=" + getAuthenticationParameters()
        + ", serviceIdentity=" + getServiceIdentity()
        + ", remoteCatalogName=" + getRemoteCatalogName()
        + "}";
  }

  /** Builder for {@link IcebergRestConnectionConfigInfo}. */
  public static final class Builder {
    private String uri;
    private AuthenticationParameters authenticationParameters;
    private ServiceIdentityInfo serviceIdentity;
    private String remoteCatalogName;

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

    public Builder setRemoteCatalogName(String remoteCatalogName) {
      this.remoteCatalogName = remoteCatalogName;
      return this;
    }

    public IcebergRestConnectionConfigInfo build() {
      // The argument order must match the constructor: uri, authentication, identity, then remote
      // name.
      return new IcebergRestConnectionConfigInfo(
          uri,
          authenticationParameters,
          serviceIdentity,
          remoteCatalogName);
    }
  }
}
