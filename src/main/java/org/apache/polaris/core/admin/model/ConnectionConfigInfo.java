/*
 * Abstract base describing how an external catalog reaches its remote catalog. Jackson picks the
 * subclass from "connectionType" (ICEBERG_REST, HADOOP or HIVE) and writes the same property back
 * from getConnectionType. Subclasses fix the connection type through the protected constructor.
 * The URI, authentication parameters and service identity are shared by all subclasses and have
 * setters, and the last two are validated when present.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** How an external catalog connects to its remote catalog, told apart by "connectionType". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"connectionType"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "connectionType")
@JsonSubTypes({
  // These names must match the ConnectionTypeEnum wire values, because input is routed to a
  // subtype by the value that getConnectionType later writes.
  @JsonSubTypes.Type(value = IcebergRestConnectionConfigInfo.class, name = "ICEBERG_REST"),
  @JsonSubTypes.Type(value = HadoopConnectionConfigInfo.class, name = "HADOOP"),
  @JsonSubTypes.Type(value = HiveConnectionConfigInfo.class, name = "HIVE")
})
public abstract class ConnectionConfigInfo {

  /** Connection types. */
  public enum ConnectionTypeEnum {
    ICEBERG_REST("ICEBERG_REST"),
    HADOOP("HADOOP"),
    HIVE("HIVE");

    private final String value;

    ConnectionTypeEnum(String value) {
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
    public static ConnectionTypeEnum fromValue(String value) {
      // Matches the exact wire value or the constant name in any letter case, so "hive" resolves
      // to HIVE. Null or unknown text throws IllegalArgumentException, so reading JSON with such a
      // value fails.
      for (ConnectionTypeEnum candidate : values()) {
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Final with no setter: each subclass sets the connection type once, through the constructor.
  @NotNull
  private final ConnectionTypeEnum connectionType;

  // Has no NotNull, so a connection config may lack a URI at this level.
  private String uri;

  // Itself a polymorphic type; @Valid only cascades into it when it is not null.
  @Valid
  private AuthenticationParameters authenticationParameters;

  @Valid
  private ServiceIdentityInfo serviceIdentity;

  protected ConnectionConfigInfo(
      ConnectionTypeEnum connectionType,
      String uri,
      AuthenticationParameters authenticationParameters,
      ServiceIdentityInfo serviceIdentity) {
    this.connectionType = connectionType;
    this.uri = uri;
    this.authenticationParameters = authenticationParameters;
    this.serviceIdentity = serviceIdentity;
  }

  /** The connection type. */
  @JsonProperty("connectionType")
  public ConnectionTypeEnum getConnectionType() {
    return connectionType;
  }

  /** URI of the remote catalog. */
  @JsonProperty("uri")
  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  /** How to authenticate against the remote catalog. */
  @JsonProperty("authenticationParameters")
  public AuthenticationParameters getAuthenticationParameters() {
    return authenticationParameters;
  }

  public void setAuthenticationParameters(AuthenticationParameters authenticationParameters) {
    this.authenticationParameters = authenticationParameters;
  }

  /** The identity Polaris uses towards the remote service (read only). */
  @JsonProperty("serviceIdentity")
  public ServiceIdentityInfo getServiceIdentity() {
    return serviceIdentity;
  }

  public void setServiceIdentity(ServiceIdentityInfo serviceIdentity) {
    this.serviceIdentity = serviceIdentity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match means two different connection subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionConfigInfo other = (ConnectionConfigInfo) o;
    return Objects.equals(connectionType, other.connectionType)
        && Objects.equals(uri, other.uri)
        && Objects.equals(authenticationParameters, other.authenticationParameters)
        && Objects.equals(serviceIdentity, other.serviceIdentity);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares.
    return Objects.hash(connectionType, uri, authenticationParameters, serviceIdentity);
  }
}
