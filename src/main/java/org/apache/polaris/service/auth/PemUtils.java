/*
 * Turns PEM key files into JCA RSA keys and creates new RSA key pairs. readPem extracts the first
 * PEM block's label and base64-decoded body. For the generic labels, the public and private
 * readers pass the body on unchanged; for the PKCS#1 RSA labels, they first wrap it in the DER
 * structure of the generic form, then hand it to the RSA KeyFactory. readRsaKeyPair then confirms
 * that the two keys belong together by signing and verifying a probe. A failure at any step
 * surfaces as IllegalStateException naming the file.
 */
package org.apache.polaris.service.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads RSA keys from PEM files: public keys as {@code PUBLIC KEY} (X.509 SubjectPublicKeyInfo) or
 * {@code RSA PUBLIC KEY} (PKCS#1), private keys as {@code PRIVATE KEY} (unencrypted PKCS#8) or
 * {@code RSA PRIVATE KEY} (PKCS#1); generates key pairs.
 */
final class PemUtils {

  /** Size of generated RSA keys. */
  static final int RSA_KEY_SIZE = 2048;

  /**
   * Group 1 is the label and group 2 the body. The back-reference requires the END label to repeat
   * the BEGIN label, and the lazy body match stops at the first such END.
   */
  private static final Pattern PEM_BLOCK =
      Pattern.compile(
          "-----BEGIN ([A-Z0-9 ]+)-----\\s*([A-Za-z0-9+/=\\s]+?)\\s*-----END \\1-----");

  /** DER of the AlgorithmIdentifier {rsaEncryption, NULL}. */
  private static final byte[] RSA_ALGORITHM_IDENTIFIER = {
    0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01,
    0x05, 0x00
  };

  private PemUtils() {}

  /** A fresh RSA key pair. */
  static KeyPair generateRsaKeyPair() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(RSA_KEY_SIZE);
      return generator.generateKeyPair();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Cannot generate an RSA key pair", e);
    }
  }

  /**
   * Reads the key pair from the two PEM files and checks that the keys belong together.
   *
   * @throws IllegalStateException if a file cannot be read or holds no usable RSA key
   */
  static KeyPair readRsaKeyPair(Path publicKeyFile, Path privateKeyFile) {
    // Each key is parsed before the match check, so a format problem is reported for its own file
    // before any mismatch.
    KeyPair keyPair = new KeyPair(readRsaPublicKey(publicKeyFile), readRsaPrivateKey(privateKeyFile));
    try {
      // Signing fixed bytes with the private key and verifying them with the public key succeeds
      // only when both keys come from one pair.
      byte[] probe = "polaris-key-pair-check".getBytes(StandardCharsets.US_ASCII);
      Signature signer = Signature.getInstance("SHA256withRSA");
      signer.initSign(keyPair.getPrivate());
      signer.update(probe);
      byte[] signature = signer.sign();
      Signature verifier = Signature.getInstance("SHA256withRSA");
      verifier.initVerify(keyPair.getPublic());
      verifier.update(probe);
      if (!verifier.verify(signature)) {
        throw new IllegalStateException(
            "The RSA public key in " + publicKeyFile + " does not match the private key in " + privateKeyFile);
      }
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Unusable RSA key pair " + publicKeyFile + " / " + privateKeyFile, e);
    }
    return keyPair;
  }

  static PublicKey readRsaPublicKey(Path file) {
    Pem pem = readPem(file);
    byte[] der =
        switch (pem.type()) {
          case "PUBLIC KEY" -> pem.der();
          case "RSA PUBLIC KEY" ->
              derSequence(RSA_ALGORITHM_IDENTIFIER, derTagged(0x03, concat(new byte[] {0}, pem.der())));
          default -> throw new IllegalStateException("No RSA public key in " + file + " (found " + pem.type() + ")");
        };
    try {
      return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Invalid RSA public key in " + file, e);
    }
  }

  static PrivateKey readRsaPrivateKey(Path file) {
    Pem pem = readPem(file);
    byte[] der =
        switch (pem.type()) {
          case "PRIVATE KEY" -> pem.der();
          case "RSA PRIVATE KEY" ->
              derSequence(new byte[] {0x02, 0x01, 0x00}, RSA_ALGORITHM_IDENTIFIER, derTagged(0x04, pem.der()));
          case "ENCRYPTED PRIVATE KEY" ->
              throw new IllegalStateException("Encrypted private keys are not supported: " + file);
          default -> throw new IllegalStateException("No RSA private key in " + file + " (found " + pem.type() + ")");
        };
    try {
      return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Invalid RSA private key in " + file, e);
    }
  }

  private record Pem(String type, byte[] der) {}

  private static Pem readPem(Path file) {
    String content;
    try {
      // A file with bytes outside US-ASCII fails to decode, and readString's exception is caught
      // here and reported as unreadable.
      content = Files.readString(file, StandardCharsets.US_ASCII);
    } catch (IOException | UncheckedIOException e) {
      throw new IllegalStateException("Cannot read key file " + file, e);
    }
    Matcher matcher = PEM_BLOCK.matcher(content);
    // Only the first block is used, so a file with several blocks yields the first one.
    if (!matcher.find()) {
      throw new IllegalStateException("No PEM block in key file " + file);
    }
    try {
      // The MIME decoder skips the line breaks and other white space that the body pattern lets
      // through.
      return new Pem(matcher.group(1), Base64.getMimeDecoder().decode(matcher.group(2)));
    } catch (IllegalArgumentException e) {
      throw new IllegalStateException("Invalid base64 in key file " + file, e);
    }
  }

  private static byte[] derSequence(byte[]... elements) {
    return derTagged(0x30, concat(elements));
  }

  /**
   * Writes a DER tag, length and content. A length under 128 takes one byte; a longer one takes
   * 0x80 plus the count of big-endian length bytes that follow. For 270 bytes of content, the
   * length bytes are 0x82, 0x01, 0x0e.
   */
  private static byte[] derTagged(int tag, byte[] content) {
    // The extra 6 bytes cover the tag and up to five length bytes.
    ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
    out.write(tag);
    int length = content.length;
    if (length < 0x80) {
      out.write(length);
    } else {
      int bytes = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
      out.write(0x80 | bytes);
      for (int i = bytes - 1; i >= 0; i--) {
        out.write((length >>> (8 * i)) & 0xff);
      }
    }
    out.writeBytes(content);
    return out.toByteArray();
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.writeBytes(part);
    }
    return out.toByteArray();
  }
}
