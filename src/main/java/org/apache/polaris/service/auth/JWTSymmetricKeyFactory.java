/*
 * Builds a new HS256 token broker on each call for the realm in the RealmContext. apply resolves
 * the realm's authentication configuration and takes the realm's secret from a per-realm cache,
 * which readSecret fills on first use. It then wraps the secret, the realm's metastore manager and
 * the token lifetime in a new JWTSymmetricKeyBroker. A configured non-blank secret wins over the
 * key file; with neither, every apply for that realm throws.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration.SymmetricKeyConfiguration;

/**
 * The {@code symmetric-key} token broker: HS256 tokens signed with the realm's {@code
 * polaris.authentication.token-broker.symmetric-key.secret}, or the content of {@code
 * symmetric-key.file} (leading and trailing white space removed) if no secret is given.
 */
@ApplicationScoped
@Identifier("symmetric-key")
public class JWTSymmetricKeyFactory implements TokenBrokerFactory {

  private final MetaStoreManagerFactory metaStoreManagerFactory;
  private final AuthenticationConfiguration authenticationConfiguration;
  private final Clock clock;

  /** Secret per realm identifier. */
  private final ConcurrentMap<String, byte[]> secrets = new ConcurrentHashMap<>();

  /** For client proxies only. */
  protected JWTSymmetricKeyFactory() {
    // Leaves the fields null. A proxy built with this constructor forwards its calls to the
    // injected instance whenever its bean is set.
    this.metaStoreManagerFactory = null;
    this.authenticationConfiguration = null;
    this.clock = null;
  }

  @Inject
  public JWTSymmetricKeyFactory(
      MetaStoreManagerFactory metaStoreManagerFactory,
      AuthenticationConfiguration authenticationConfiguration) {
    this.metaStoreManagerFactory = metaStoreManagerFactory;
    this.authenticationConfiguration = authenticationConfiguration;
    // Every broker this factory creates is given this same system UTC clock.
    this.clock = Clock.systemUTC();
  }

  @Override
  public TokenBroker apply(RealmContext realmContext) {
    AuthenticationRealmConfiguration realmConfig =
        JWTBroker.realmConfiguration(authenticationConfiguration, realmContext);
    // The cache keeps the secret as first read, so a changed secret or key file takes effect only
    // in a new factory instance. When readSecret throws, no entry is stored and the next call
    // retries.
    byte[] secret =
        secrets.computeIfAbsent(realmContext.getRealmIdentifier(), realm -> readSecret(realm, realmConfig));
    return new JWTSymmetricKeyBroker(
        metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext),
        JWTBroker.maxTokenGenerationInSeconds(realmConfig),
        clock,
        secret);
  }

  private static byte[] readSecret(String realm, AuthenticationRealmConfiguration realmConfig) {
    Optional<SymmetricKeyConfiguration> config = realmConfig.tokenBroker().symmetricKey();
    // A blank secret counts as absent. For example, a secret made only of spaces falls through to
    // the file.
    Optional<String> secret = config.flatMap(SymmetricKeyConfiguration::secret).filter(s -> !s.isBlank());
    if (secret.isPresent()) {
      return secret.get().getBytes(StandardCharsets.UTF_8);
    }
    Optional<Path> file = config.flatMap(SymmetricKeyConfiguration::file);
    if (file.isPresent()) {
      String content;
      try {
        // strip removes surrounding white space such as a final newline. A file holding abc
        // followed by a newline yields the three bytes of abc.
        content = Files.readString(file.get(), StandardCharsets.UTF_8).strip();
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read the symmetric key file " + file.get(), e);
      }
      // A file holding only white space is rejected here, with the file named in the message.
      if (content.isEmpty()) {
        throw new IllegalStateException("The symmetric key file " + file.get() + " is empty");
      }
      return content.getBytes(StandardCharsets.UTF_8);
    }
    // Reached when there is no symmetric-key configuration at all, or when the secret is blank and
    // no file is given.
    throw new IllegalStateException(
        "Realm "
            + realm
            + ": the symmetric-key token broker needs polaris.authentication.token-broker.symmetric-key.secret"
            + " or polaris.authentication.token-broker.symmetric-key.file");
  }

  @Override
  public String toString() {
    return "JWTSymmetricKeyFactory";
  }
}
