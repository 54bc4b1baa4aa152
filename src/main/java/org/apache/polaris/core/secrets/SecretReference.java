package org.apache.polaris.core.secrets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Points to a secret kept by a {@link UserSecretsManager}; stored in entities instead of the
 * secret itself.
 *
 * @param urn identifies the secret: {@code urn:polaris-secret:<secrets-manager-type>:<id>[:<id>...]}
 * @param referencePayload what the secrets manager needs besides the URN to read the secret (may
 *     itself be sensitive, e.g. key material)
 */
public record SecretReference(String urn, Map<String, String> referencePayload) {
  public static final String URN_PREFIX = "urn:polaris-secret:";
  private static final Pattern URN_PATTERN =
      Pattern.compile("^urn:polaris-secret:[a-z0-9-]+:[a-z0-9-]+(?::[a-z0-9-]+)*$");

  @JsonCreator
  public SecretReference(
      @JsonProperty("urn") String urn, @JsonProperty("referencePayload") Map<String, String> referencePayload) {
    Objects.requireNonNull(urn, "urn");
    if (!URN_PATTERN.matcher(urn).matches()) {
      throw new IllegalArgumentException("Invalid secret URN: " + urn);
    }
    this.urn = urn;
    this.referencePayload = referencePayload == null ? Map.of() : Map.copyOf(referencePayload);
  }

  /** The URN for a secret of the given secrets manager type and type-specific identifier. */
  public static String buildUrnString(String secretsManagerType, String typeSpecificIdentifier) {
    String urn = URN_PREFIX + secretsManagerType + ":" + typeSpecificIdentifier;
    if (!URN_PATTERN.matcher(urn).matches()) {
      throw new IllegalArgumentException(
          "Invalid secrets manager type or identifier: " + secretsManagerType + ", " + typeSpecificIdentifier);
    }
    return urn;
  }

  /** The payload is left out: it may hold key material. */
  @Override
  public String toString() {
    return "SecretReference{" + urn + "}";
  }
}
