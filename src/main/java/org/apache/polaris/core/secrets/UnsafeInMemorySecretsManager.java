package org.apache.polaris.core.secrets;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.entity.PolarisEntityCore;

/**
 * Keeps secrets in memory: they are lost on restart and live in the heap of the service, so this
 * is for tests and development only. Each secret is stored XOR-ed with a one-time pad that only
 * the returned reference carries, so neither the store nor the reference alone reveals it.
 */
public class UnsafeInMemorySecretsManager implements UserSecretsManager {
  public static final String TYPE = "unsafe-in-memory";
  static final String ENCRYPTION_KEY = "encryption-key";

  private final SecureRandom random = new SecureRandom();
  private final Map<String, String> ciphertexts = new ConcurrentHashMap<>();

  @Override
  public SecretReference writeSecret(String secret, PolarisEntityCore forEntity) {
    Objects.requireNonNull(secret, "secret");
    byte[] plaintext = secret.getBytes(StandardCharsets.UTF_8);
    byte[] key = new byte[plaintext.length];
    random.nextBytes(key);
    String urn = buildUrn(TYPE, UUID.randomUUID().toString());
    ciphertexts.put(urn, Base64.getEncoder().encodeToString(xor(plaintext, key)));
    return new SecretReference(urn, Map.of(ENCRYPTION_KEY, Base64.getEncoder().encodeToString(key)));
  }

  @Override
  public String readSecret(SecretReference secretReference) {
    String ciphertext = ciphertexts.get(secretReference.urn());
    if (ciphertext == null) {
      return null;
    }
    String key = secretReference.referencePayload().get(ENCRYPTION_KEY);
    if (key == null) {
      throw new IllegalArgumentException("Secret reference " + secretReference.urn() + " lacks its key");
    }
    byte[] cipherBytes = Base64.getDecoder().decode(ciphertext);
    byte[] keyBytes = Base64.getDecoder().decode(key);
    if (keyBytes.length != cipherBytes.length) {
      throw new IllegalArgumentException("Secret reference " + secretReference.urn() + " has a wrong key");
    }
    return new String(xor(cipherBytes, keyBytes), StandardCharsets.UTF_8);
  }

  @Override
  public void deleteSecret(SecretReference secretReference) {
    ciphertexts.remove(secretReference.urn());
  }

  private static byte[] xor(byte[] data, byte[] key) {
    byte[] result = new byte[data.length];
    for (int i = 0; i < data.length; i++) {
      result[i] = (byte) (data[i] ^ key[i]);
    }
    return result;
  }
}
