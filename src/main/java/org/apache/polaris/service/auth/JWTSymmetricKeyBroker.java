/*
 * Supplies HS256 signing and verification to JWTBroker with one shared secret. sign computes the
 * HMAC of the signing input, and verification recomputes that HMAC and compares it with the given
 * signature. The key is built from a copy of the secret, so later changes to the caller's array do
 * not reach it.
 */
package org.apache.polaris.service.auth;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Clock;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;

/** Issues and verifies HS256-signed tokens (HMAC with SHA-256 and a shared secret). */
public class JWTSymmetricKeyBroker extends JWTBroker {

  /** The JWS algorithm name. */
  public static final String ALGORITHM = "HS256";

  private static final String JCA_ALGORITHM = "HmacSHA256";

  private final SecretKeySpec key;

  public JWTSymmetricKeyBroker(
      PolarisMetaStoreManager metaStoreManager,
      int maxTokenGenerationInSeconds,
      Clock clock,
      byte[] secret) {
    super(metaStoreManager, maxTokenGenerationInSeconds, clock);
    // An empty secret is rejected here with an explicit message. SecretKeySpec would also refuse
    // it, but with a less specific error.
    if (secret == null || secret.length == 0) {
      throw new IllegalArgumentException("The symmetric key must not be empty");
    }
    this.key = new SecretKeySpec(Arrays.copyOf(secret, secret.length), JCA_ALGORITHM);
  }

  @Override
  public String algorithm() {
    return ALGORITHM;
  }

  @Override
  protected byte[] sign(byte[] signingInput) throws GeneralSecurityException {
    // A new Mac is created on each call, since a Mac holds state between init and doFinal.
    Mac mac = Mac.getInstance(JCA_ALGORITHM);
    mac.init(key);
    return mac.doFinal(signingInput);
  }

  /**
   * A signature of the wrong length compares unequal, so verification gives false rather than
   * throwing.
   */
  @Override
  protected boolean verifySignature(byte[] signingInput, byte[] signature)
      throws GeneralSecurityException {
    // constant-time comparison
    return MessageDigest.isEqual(sign(signingInput), signature);
  }

  @Override
  public String toString() {
    return "JWTSymmetricKeyBroker";
  }
}
