/*
 * Supplies the RS256 signing and verification steps to JWTBroker. sign makes a signature over the
 * given signing input with the private key, and verifySignature checks a signature with the public
 * key of the same pair. The constructor rejects a pair that lacks either key, so both methods can
 * rely on them.
 */
package org.apache.polaris.service.auth;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.time.Clock;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;

/** Issues and verifies RS256-signed tokens (RSASSA-PKCS1-v1_5 with SHA-256). */
public class JWTRSAKeyPair extends JWTBroker {

  /** The JWS algorithm name. */
  public static final String ALGORITHM = "RS256";

  private static final String JCA_ALGORITHM = "SHA256withRSA";

  private final KeyPair keyPair;

  public JWTRSAKeyPair(
      PolarisMetaStoreManager metaStoreManager,
      int maxTokenGenerationInSeconds,
      Clock clock,
      KeyPair keyPair) {
    super(metaStoreManager, maxTokenGenerationInSeconds, clock);
    if (keyPair == null || keyPair.getPublic() == null || keyPair.getPrivate() == null) {
      throw new IllegalArgumentException("An RSA public and private key are required");
    }
    this.keyPair = keyPair;
  }

  @Override
  public String algorithm() {
    return ALGORITHM;
  }

  @Override
  protected byte[] sign(byte[] signingInput) throws GeneralSecurityException {
    // A new Signature is obtained on each call rather than kept in a field, because Signature
    // objects hold per-operation state and are not meant to be shared between threads.
    Signature signature = Signature.getInstance(JCA_ALGORITHM);
    signature.initSign(keyPair.getPrivate());
    signature.update(signingInput);
    return signature.sign();
  }

  @Override
  protected boolean verifySignature(byte[] signingInput, byte[] signatureBytes)
      throws GeneralSecurityException {
    Signature signature = Signature.getInstance(JCA_ALGORITHM);
    signature.initVerify(keyPair.getPublic());
    signature.update(signingInput);
    // Returns false when the signature does not match. A malformed signature may instead raise
    // SignatureException, which reaches the caller.
    return signature.verify(signatureBytes);
  }

  @Override
  public String toString() {
    return "JWTRSAKeyPair";
  }
}
