/*
 * Holds the connection model of an external catalog together with the references to its secrets,
 * and turns both into the properties an Iceberg catalog client is initialized with.
 * fromCatalogEntity rebuilds an instance from the entity's stored connection JSON and its
 * secret-prefixed internal properties. The getters read the model according to its concrete
 * subtype. asIcebergCatalogProperties resolves each secret through a secrets manager, falls back
 * to a value held in the model, and adds the matching OAuth2 or bearer settings.
 */
package org.apache.polaris.core.connection;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.rest.auth.OAuth2Properties;
import org.apache.polaris.core.admin.model.AuthenticationParameters;
import org.apache.polaris.core.admin.model.BearerAuthenticationParameters;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.admin.model.HadoopConnectionConfigInfo;
import org.apache.polaris.core.admin.model.HiveConnectionConfigInfo;
import org.apache.polaris.core.admin.model.IcebergRestConnectionConfigInfo;
import org.apache.polaris.core.admin.model.ImplicitAuthenticationParameters;
import org.apache.polaris.core.admin.model.OAuthClientCredentialsParameters;
import org.apache.polaris.core.admin.model.SigV4AuthenticationParameters;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.secrets.SecretReference;
import org.apache.polaris.core.secrets.UserSecretsManager;

/**
 * The persisted connection configuration of an EXTERNAL catalog: the connection model as stored in
 * the catalog entity's internal property {@value CatalogEntity#CONNECTION_CONFIG_INFO_PROPERTY}
 * (secrets removed) plus the references to its secrets, stored as internal properties {@value
 * #SECRET_PROPERTY_PREFIX}{@code <name>} ({@code clientSecret}, {@code bearerToken}).
 */
public class ConnectionConfigInfoDpo {
  /** Internal-property prefix of the secret references of a connection. */
  public static final String SECRET_PROPERTY_PREFIX = "connection_secret.";

  public static final String CLIENT_SECRET = "clientSecret";
  public static final String BEARER_TOKEN = "bearerToken";

  /**
   * Unknown JSON fields are ignored, so stored connection JSON with fields this model lacks still
   * reads instead of failing.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private final ConnectionConfigInfo connectionConfigInfo;
  private final Map<String, SecretReference> secretReferences;

  public ConnectionConfigInfoDpo(
      ConnectionConfigInfo connectionConfigInfo, Map<String, SecretReference> secretReferences) {
    if (connectionConfigInfo == null) {
      throw new IllegalArgumentException("connectionConfigInfo must not be null");
    }
    this.connectionConfigInfo = connectionConfigInfo;
    // A null map stands for no secrets. Otherwise the map is copied, so later changes by the
    // caller do not reach this object, and Map.copyOf rejects null keys or values.
    this.secretReferences = secretReferences == null ? Map.of() : Map.copyOf(secretReferences);
  }

  /** The connection configuration of a catalog entity, empty for catalogs without one. */
  public static Optional<ConnectionConfigInfoDpo> fromCatalogEntity(CatalogEntity catalog) {
    // A catalog with no stored connection JSON, or a blank one, yields an empty result rather than
    // an error.
    String json = catalog == null ? null : catalog.getConnectionConfigInfoJson();
    if (json == null || json.isBlank()) {
      return Optional.empty();
    }
    try {
      ConnectionConfigInfo info = MAPPER.readValue(json, ConnectionConfigInfo.class);
      Map<String, SecretReference> references = new HashMap<>();
      for (Map.Entry<String, String> e : catalog.getInternalPropertiesAsMap().entrySet()) {
        // Only internal properties under the secret prefix are read, and the prefix is stripped to
        // form the secret name: connection_secret.clientSecret becomes clientSecret. Entries with
        // a null value are skipped.
        if (e.getKey().startsWith(SECRET_PROPERTY_PREFIX) && e.getValue() != null) {
          references.put(
              e.getKey().substring(SECRET_PROPERTY_PREFIX.length()),
              MAPPER.readValue(e.getValue(), SecretReference.class));
        }
      }
      return Optional.of(new ConnectionConfigInfoDpo(info, references));
    } catch (JsonProcessingException e) {
      // Bad JSON in either the model or any secret reference surfaces as an IllegalStateException
      // that names the catalog.
      throw new IllegalStateException(
          "Unreadable connection configuration of catalog " + catalog.getName() + ": " + e.getOriginalMessage(), e);
    }
  }

  public ConnectionConfigInfo getConnectionConfigInfo() {
    return connectionConfigInfo;
  }

  public ConnectionConfigInfo.ConnectionTypeEnum getConnectionType() {
    return connectionConfigInfo.getConnectionType();
  }

  /**
   * The {@code @Identifier} of the {@code ExternalCatalogFactory} bean serving this connection
   * type: {@code iceberg_rest}, {@code hadoop} or {@code hive}.
   */
  public String getFactoryIdentifier() {
    // Lower-cases the enum constant's name, so ICEBERG_REST gives iceberg_rest.
    return getConnectionType().name().toLowerCase(Locale.ROOT);
  }

  public String getUri() {
    return connectionConfigInfo.getUri();
  }

  /** The catalog name on the remote Iceberg REST service, if any. */
  public String getRemoteCatalogName() {
    // Only the Iceberg REST model carries a remote catalog name; every other connection type
    // yields null.
    return connectionConfigInfo instanceof IcebergRestConnectionConfigInfo rest
        ? rest.getRemoteCatalogName()
        : null;
  }

  /** The warehouse of a Hadoop or Hive connection, if any. */
  public String getWarehouse() {
    if (connectionConfigInfo instanceof HadoopConnectionConfigInfo hadoop) {
      return hadoop.getWarehouse();
    }
    if (connectionConfigInfo instanceof HiveConnectionConfigInfo hive) {
      return hive.getWarehouse();
    }
    return null;
  }

  public AuthenticationParameters getAuthenticationParameters() {
    return connectionConfigInfo.getAuthenticationParameters();
  }

  public Map<String, SecretReference> getSecretReferences() {
    return secretReferences;
  }

  /**
   * Returns null only when no reference is stored under the name, which lets callers fall back to
   * the inline value. A stored reference with no manager, or one the manager no longer resolves,
   * is an error rather than a silent fallback.
   */
  private String readSecret(UserSecretsManager secretsManager, String name) {
    SecretReference reference = secretReferences.get(name);
    if (reference == null) {
      return null;
    }
    if (secretsManager == null) {
      throw new IllegalStateException("No secrets manager available to read the connection secret " + name);
    }
    String secret = secretsManager.readSecret(reference);
    if (secret == null) {
      throw new IllegalStateException("The connection secret " + name + " does not exist any more");
    }
    return secret;
  }

  /**
   * The properties an Iceberg catalog client is initialized with to reach the remote catalog:
   * {@code uri}, {@code warehouse} and the authentication settings (secrets read from {@code
   * secretsManager}).
   *
   * @throws UnsupportedOperationException for authentication types this build cannot serve
   */
  public Map<String, String> asIcebergCatalogProperties(UserSecretsManager secretsManager) {
    Map<String, String> properties = new HashMap<>();
    if (getUri() != null) {
      properties.put(CatalogProperties.URI, getUri());
    }
    // The remote catalog name, when present, takes precedence over the warehouse and is passed as
    // the warehouse property; for a REST connection getWarehouse returns null anyway.
    String warehouse = getRemoteCatalogName() != null ? getRemoteCatalogName() : getWarehouse();
    if (warehouse != null) {
      properties.put(CatalogProperties.WAREHOUSE_LOCATION, warehouse);
    }
    AuthenticationParameters auth = getAuthenticationParameters();
    if (auth instanceof OAuthClientCredentialsParameters oauth) {
      // A stored secret reference takes precedence over a client secret held in the model itself.
      String secret = readSecret(secretsManager, CLIENT_SECRET);
      if (secret == null) {
        secret = oauth.getClientSecret();
      }
      // The credential has the form clientId:secret. With no secret at all it ends in a bare
      // colon, so client id abc gives abc:.
      properties.put(OAuth2Properties.CREDENTIAL, oauth.getClientId() + ":" + (secret == null ? "" : secret));
      if (oauth.getTokenUri() != null) {
        properties.put(OAuth2Properties.OAUTH2_SERVER_URI, oauth.getTokenUri());
      }
      if (oauth.getScopes() != null && !oauth.getScopes().isEmpty()) {
        // Scopes are joined by single spaces, so the list catalog, sql becomes the single value
        // catalog sql.
        properties.put(OAuth2Properties.SCOPE, String.join(" ", oauth.getScopes()));
      }
    } else if (auth instanceof BearerAuthenticationParameters bearer) {
      String token = readSecret(secretsManager, BEARER_TOKEN);
      if (token == null) {
        token = bearer.getBearerToken();
      }
      // When there is neither a stored nor an inline token, no token property is set.
      if (token != null) {
        properties.put(OAuth2Properties.TOKEN, token);
      }
    } else if (auth instanceof SigV4AuthenticationParameters) {
      // SigV4 parameters are recognised but refused here, before any property map is returned.
      throw new UnsupportedOperationException(
          "SIGV4 authentication towards remote catalogs needs iceberg-aws, which this server does not include");
    } else if (auth != null && !(auth instanceof ImplicitAuthenticationParameters)) {
      // Implicit authentication and a null parameter object add no authentication properties; any
      // other subtype is refused.
      throw new UnsupportedOperationException("Unsupported authentication type " + auth.getClass().getSimpleName());
    }
    return properties;
  }

  @Override
  public String toString() {
    // Shows only the names of the secrets, never their references or values.
    return "ConnectionConfigInfoDpo{" + getConnectionType() + ", uri=" + getUri()
        + ", secrets=" + secretReferences.keySet() + '}';
  }
}
