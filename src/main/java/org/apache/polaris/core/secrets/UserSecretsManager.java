package org.apache.polaris.core.secrets;

import org.apache.polaris.core.entity.PolarisEntityCore;

/**
 * Keeps secrets supplied by users, e.g. the credentials an external catalog connection needs, so
 * that entities only hold {@link SecretReference}s.
 */
public interface UserSecretsManager {

  /** Stores a secret that belongs to {@code forEntity} and returns the reference to it. */
  SecretReference writeSecret(String secret, PolarisEntityCore forEntity);

  /** The secret the reference points to, or null if it does not exist (anymore). */
  String readSecret(SecretReference secretReference);

  /** Deletes the secret the reference points to; nothing happens if it does not exist. */
  void deleteSecret(SecretReference secretReference);

  /** A secret URN for this manager's type; see {@link SecretReference#buildUrnString}. */
  default String buildUrn(String typeSpecifier, String typeSpecificIdentifier) {
    return SecretReference.buildUrnString(typeSpecifier, typeSpecificIdentifier);
  }
}
