/*
 * Builds a new RS256 token broker on each call for the realm in the RealmContext. apply resolves
 * the realm's authentication configuration and takes the realm's key pair from a per-realm cache.
 * The first time a realm is seen, the pair is loaded from PEM files or generated. apply then wraps
 * the pair, the realm's metastore manager and the token lifetime in a new JWTRSAKeyPair. The
 * key-pair cache is the only state shared between calls.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.security.KeyPair;
import java.time.Clock;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration.RSAKeyPairConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code rsa-key-pair} token broker: RS256 tokens signed with the key pair of the realm's
 * {@code polaris.authentication.token-broker.rsa-key-pair.public-key-file} / {@code
 * private-key-file}, or, without key files, with a key pair generated for the realm on first use
 * (kept in memory: such tokens become invalid on restart and are not accepted by other nodes).
 */
@ApplicationScoped
@Identifier("rsa-key-pair")
public class JWTRSAKeyPairFactory implements TokenBrokerFactory {
  private static final Logger LOGGER = LoggerFactory.getLogger(JWTRSAKeyPairFactory.class);

  private final MetaStoreManagerFactory metaStoreManagerFactory;
  private final AuthenticationConfiguration authenticationConfiguration;
  private final Clock clock;

  /** Key pair per realm identifier. */
  private final ConcurrentMap<String, KeyPair> keyPairs = new ConcurrentHashMap<>();

  /** For client proxies only. */
  protected JWTRSAKeyPairFactory() {
    // Leaves the fields null. A proxy built with this constructor forwards its calls to the
    // injected instance whenever its bean is set.
    this.metaStoreManagerFactory = null;
    this.authenticationConfiguration = null;
    this.clock = null;
  }

  @Inject
  public JWTRSAKeyPairFactory(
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
    // computeIfAbsent runs loadOrGenerate at most once per realm identifier, even under concurrent
    // calls, so a generated pair is never replaced by a second one. If loading throws, nothing is
    // cached and the next call for that realm tries again.
    KeyPair keyPair =
        keyPairs.computeIfAbsent(realmContext.getRealmIdentifier(), realm -> loadOrGenerate(realm, realmConfig));
    return new JWTRSAKeyPair(
        metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext),
        JWTBroker.maxTokenGenerationInSeconds(realmConfig),
        clock,
        keyPair);
  }

  /**
   * Configured key files take precedence over generation. A read, format or mismatch error comes
   * out of PemUtils as IllegalStateException.
   */
  private static KeyPair loadOrGenerate(String realm, AuthenticationRealmConfiguration realmConfig) {
    Optional<RSAKeyPairConfiguration> files = realmConfig.tokenBroker().rsaKeyPair();
    if (files.isPresent()) {
      LOGGER.debug(
          "Realm {}: RSA key pair from {} / {}", realm, files.get().publicKeyFile(), files.get().privateKeyFile());
      return PemUtils.readRsaKeyPair(files.get().publicKeyFile(), files.get().privateKeyFile());
    }
    LOGGER.info(
        "Realm {}: no RSA key files configured, generating a {}-bit key pair for the token broker",
        realm,
        PemUtils.RSA_KEY_SIZE);
    // The generated pair exists only in keyPairs of this factory instance.
    return PemUtils.generateRsaKeyPair();
  }

  @Override
  public String toString() {
    return "JWTRSAKeyPairFactory";
  }
}
