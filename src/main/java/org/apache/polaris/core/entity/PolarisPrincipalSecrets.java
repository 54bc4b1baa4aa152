package org.apache.polaris.core.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;

/**
 * Client credentials of a principal. The store keeps only the salted SHA-256 hashes of the main
 * and secondary secrets; the plain secrets are present only on objects returned right after the
 * secrets were generated or rotated.
 */
public final class PolarisPrincipalSecrets {
  private static final SecureRandom RANDOM = new SecureRandom();

  private final long principalId;
  private final String principalClientId;
  private final String mainSecret;
  private final String secondarySecret;
  private final String secretSalt;
  private final String mainSecretHash;
  private final String secondarySecretHash;

  public PolarisPrincipalSecrets(
      long principalId,
      String principalClientId,
      String mainSecret,
      String secondarySecret,
      String secretSalt,
      String mainSecretHash,
      String secondarySecretHash) {
    this.principalId = principalId;
    this.principalClientId = principalClientId;
    this.mainSecret = mainSecret;
    this.secondarySecret = secondarySecret;
    this.secretSalt = secretSalt;
    this.mainSecretHash = mainSecretHash;
    this.secondarySecretHash = secondarySecretHash;
  }

  /** Secrets with the given client id and plain secrets; a new salt is drawn. */
  public PolarisPrincipalSecrets(
      long principalId, String principalClientId, String mainSecret, String secondarySecret) {
    this(principalId, principalClientId, mainSecret, secondarySecret, randomHex(16));
  }

  private PolarisPrincipalSecrets(
      long principalId, String clientId, String mainSecret, String secondarySecret, String salt) {
    this(
        principalId,
        clientId,
        mainSecret,
        secondarySecret,
        salt,
        hash(mainSecret, salt),
        hash(secondarySecret, salt));
  }

  /** Random client id and secret. */
  public PolarisPrincipalSecrets(long principalId) {
    this(principalId, randomHex(8), randomSecret());
  }

  private PolarisPrincipalSecrets(long principalId, String clientId, String secret) {
    this(principalId, clientId, secret, secret);
  }

  public static String randomHex(int bytes) {
    byte[] buffer = new byte[bytes];
    RANDOM.nextBytes(buffer);
    return HexFormat.of().formatHex(buffer);
  }

  private static String randomSecret() {
    return randomHex(16);
  }

  private static String hash(String secret, String salt) {
    if (secret == null) {
      return null;
    }
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      return HexFormat.of()
          .formatHex(digest.digest((secret + ":" + salt).getBytes(StandardCharsets.UTF_8)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The salted hash of a candidate secret, comparable with the stored hashes. */
  public String hashSecret(String secret) {
    return hash(secret, secretSalt);
  }

  /** True if the candidate equals the main or the secondary secret. */
  public boolean matchesSecret(String potentialSecret) {
    if (potentialSecret == null) {
      return false;
    }
    byte[] candidate = hashSecret(potentialSecret).getBytes(StandardCharsets.UTF_8);
    return (mainSecretHash != null
            && MessageDigest.isEqual(candidate, mainSecretHash.getBytes(StandardCharsets.UTF_8)))
        || (secondarySecretHash != null
            && MessageDigest.isEqual(candidate, secondarySecretHash.getBytes(StandardCharsets.UTF_8)));
  }

  /**
   * New secrets where a freshly drawn main secret replaces the current one, and the secondary slot
   * holds {@code newSecondaryHash} (normally the hash of the previous main secret, so that it keeps
   * working until the next rotation).
   */
  public PolarisPrincipalSecrets rotateSecrets(String newSecondaryHash) {
    String newMain = randomSecret();
    return new PolarisPrincipalSecrets(
        principalId,
        principalClientId,
        newMain,
        mainSecret,
        secretSalt,
        hash(newMain, secretSalt),
        newSecondaryHash);
  }

  /** The same secrets without the plain-text values, as persisted. */
  public PolarisPrincipalSecrets withoutPlainSecrets() {
    return new PolarisPrincipalSecrets(
        principalId, principalClientId, null, null, secretSalt, mainSecretHash, secondarySecretHash);
  }

  public long getPrincipalId() {
    return principalId;
  }

  public String getPrincipalClientId() {
    return principalClientId;
  }

  public String getMainSecret() {
    return mainSecret;
  }

  public String getSecondarySecret() {
    return secondarySecret;
  }

  public String getSecretSalt() {
    return secretSalt;
  }

  public String getMainSecretHash() {
    return mainSecretHash;
  }

  public String getSecondarySecretHash() {
    return secondarySecretHash;
  }

  @Override
  public String toString() {
    return "PolarisPrincipalSecrets{principalId=" + principalId + ", clientId='" + principalClientId + "'}";
  }
}
