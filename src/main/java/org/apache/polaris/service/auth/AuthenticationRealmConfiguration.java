package org.apache.polaris.service.auth;

import io.smallrye.config.WithDefault;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Optional;

/** Authentication settings of one realm. */
public interface AuthenticationRealmConfiguration {

  /** How principals of the realm are authenticated. */
  @WithDefault("internal")
  AuthenticationType type();

  /** The authenticator. */
  AuthenticatorConfiguration authenticator();

  /** The active-roles provider. */
  ActiveRolesProviderConfiguration activeRolesProvider();

  /** The token service (OAuth2 token endpoint). */
  TokenServiceConfiguration tokenService();

  /** The token broker that issues and verifies Polaris tokens. */
  TokenBrokerConfiguration tokenBroker();

  /** Authenticator settings. */
  interface AuthenticatorConfiguration {

    /** Identifier of the {@code Authenticator} to use. */
    @WithDefault("default")
    String type();
  }

  /** Active-roles provider settings. */
  interface ActiveRolesProviderConfiguration {

    /** Identifier of the {@code ActiveRolesProvider} to use. */
    @WithDefault("default")
    String type();
  }

  /** Token service settings. */
  interface TokenServiceConfiguration {

    /** Identifier of the {@code IcebergRestOAuth2ApiService} to use. */
    @WithDefault("default")
    String type();
  }

  /** Token broker settings. */
  interface TokenBrokerConfiguration {

    /** Identifier of the {@code TokenBrokerFactory} to use. */
    @WithDefault("rsa-key-pair")
    String type();

    /** Maximum lifetime of a generated token. */
    @WithDefault("PT1H")
    Duration maxTokenGeneration();

    /** Key files of the {@code rsa-key-pair} token broker; a key pair is generated when absent. */
    Optional<RSAKeyPairConfiguration> rsaKeyPair();

    /** Secret of the {@code symmetric-key} token broker. */
    Optional<SymmetricKeyConfiguration> symmetricKey();

    /** RSA key pair files. */
    interface RSAKeyPairConfiguration {

      /** File holding the RSA public key. */
      Path publicKeyFile();

      /** File holding the RSA private key. */
      Path privateKeyFile();
    }

    /** Symmetric key, given inline or as a file. */
    interface SymmetricKeyConfiguration {

      /** The secret itself. */
      Optional<String> secret();

      /** File holding the secret. */
      Optional<Path> file();
    }
  }
}
