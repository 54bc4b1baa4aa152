/*
 * Collects production-readiness problems from several producer methods, each yielding one
 * ProductionReadinessCheck built from a bean type or from configuration values. At startup
 * warnOnFailedChecks iterates every ProductionReadinessCheck bean, gathers all their errors into
 * one list, logs each one, and throws when a severe one is present, unless ignoring is configured.
 * The storage check reads the features section itself, globally and per realm, and builds the
 * offending property path for each level. The other checks test the type of the injected bean or
 * single settings and return either one or more errors or OK.
 */
package org.apache.polaris.service.config;

import static java.lang.String.format;

import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.config.ProductionReadinessCheck.Error;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationConfiguration;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.AuthenticationType;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.context.TestRealmContextResolver;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.events.TestPolarisEventListener;
import org.apache.polaris.service.metrics.MetricsConfiguration;
import org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory;
import org.eclipse.microprofile.config.Config;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks whether the configuration is fit for production. Each producer method contributes one
 * {@link ProductionReadinessCheck}; at startup {@link #warnOnFailedChecks} logs a warning for every
 * problem found and refuses to start on severe ones unless {@code
 * polaris.readiness.ignore-severe-issues=true}.
 */
@ApplicationScoped
public class ProductionReadinessChecks {
  private static final Logger LOGGER = LoggerFactory.getLogger(ProductionReadinessChecks.class);

  /** Storage types whose use is secure in production. */
  private static final List<String> SECURE_STORAGE_TYPES = List.of("S3", "GCS", "AZURE");

  /**
   * Prefix used to build the offending property paths reported by the storage check.
   */
  private static final String FEATURES = "polaris.features";

  /** Logs the problems found by all checks; fails the startup on severe ones unless ignored. */
  public void warnOnFailedChecks(
      @Observes Startup event, Instance<ProductionReadinessCheck> checks, ReadinessConfiguration config) {
    // Iterating the Instance resolves every ProductionReadinessCheck bean, including the ones
    // produced by this class.
    List<Error> errors = new ArrayList<>();
    for (ProductionReadinessCheck check : checks) {
      errors.addAll(check.getErrors());
    }
    // With no errors at all, one info line is logged and startup goes on.
    if (errors.isEmpty()) {
      LOGGER.info("All production readiness checks passed.");
      return;
    }
    LOGGER.warn("Some production readiness checks failed! Check the warnings below.");
    for (Error error : errors) {
      // Severe errors get a [SEVERE] prefix; all errors are logged whether severe or not.
      LOGGER.warn(
          " - {}{} Offending configuration option: '{}'.",
          error.severe() ? "[SEVERE] " : "",
          error.message(),
          error.offendingProperty());
    }
    LOGGER.warn("Refer to the Polaris documentation on configuring Polaris for production.");
    // Only severe errors can stop startup; the others are warnings alone.
    if (errors.stream().anyMatch(Error::severe)) {
      if (config.ignoreSevereIssues()) {
        LOGGER.warn(
            "Severe production readiness issues were found but are ignored"
                + " (polaris.readiness.ignore-severe-issues=true). Never do this in production!");
      } else {
        // Throwing from this startup observer is what aborts startup.
        throw new IllegalStateException(
            "Severe production readiness issues detected, startup aborted! Fix them, or set"
                + " polaris.readiness.ignore-severe-issues=true to start anyway (never in production).");
      }
    }
  }

  /** Insecure storage types, or the flag allowing them, are severe problems. */
  @Produces
  public ProductionReadinessCheck checkInsecureStorageSettings(FeaturesConfiguration featuresConfiguration) {
    FeatureConfiguration<Boolean> insecure = FeatureConfiguration.ALLOW_INSECURE_STORAGE_TYPES;
    FeatureConfiguration<List<String>> storageTypes = FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES;
    // A new, plain ObjectMapper parses the feature values here, not the application's customized
    // mapper.
    ObjectMapper mapper = new ObjectMapper();
    List<Error> errors = new ArrayList<>();

    Map<String, Object> defaults = featuresConfiguration.parseDefaults(mapper);
    // The doubled %% survives the first format, giving the pattern polaris.features."%s", into
    // which checkStorageValues later puts the key.
    checkStorageValues(defaults, format("%s.\"%%s\"", FEATURES), insecure, storageTypes, errors);
    // Each realm is checked on its own, so an insecure value set only in a realm override is
    // reported under polaris.features.realm-overrides."<realm>"."<key>".
    featuresConfiguration
        .parseRealmOverrides(mapper)
        .forEach(
            (realm, overrides) ->
                checkStorageValues(
                    overrides,
                    format("%s.realm-overrides.\"%s\".\"%%s\"", FEATURES, realm),
                    insecure,
                    storageTypes,
                    errors));
    return ProductionReadinessCheck.of(errors);
  }

  private static void checkStorageValues(
      Map<String, Object> values,
      String propertyPattern,
      FeatureConfiguration<Boolean> insecure,
      FeatureConfiguration<List<String>> storageTypes,
      List<Error> errors) {
    // A missing key adds no error; the value is converted by the configuration entry before it is
    // compared.
    Object allowInsecure = values.get(insecure.key());
    // Boolean.TRUE.equals also handles a null converted value, which counts as not enabled.
    if (allowInsecure != null && Boolean.TRUE.equals(insecure.convert(allowInsecure))) {
      errors.add(
          Error.ofSevere(
              "Must not enable a configuration that exposes known and severe security risks: "
                  + insecure.description(),
              format(propertyPattern, insecure.key())));
    }
    Object supported = values.get(storageTypes.key());
    if (supported != null) {
      // One severe error per listed type outside the secure list, e.g. ["S3","FILE"] gives one
      // error for FILE; the comparison is case-sensitive, so "s3" is reported too.
      for (String type : storageTypes.convert(supported)) {
        if (!SECURE_STORAGE_TYPES.contains(type)) {
          errors.add(
              Error.ofSevere(
                  format(
                      "The storage type '%s' is considered insecure and exposes the service to severe security risks!",
                      type),
                  format(propertyPattern, storageTypes.key())));
        }
      }
    }
  }

  /** The in-memory metastores lose all data on restart. */
  @Produces
  public ProductionReadinessCheck checkMetastore(MetaStoreManagerFactory metaStoreManagerFactory) {
    // instanceof also matches subclasses of the in-memory factory; this error uses Error.of, not
    // Error.ofSevere.
    if (metaStoreManagerFactory instanceof InMemoryPolarisMetaStoreManagerFactory) {
      return ProductionReadinessCheck.of(
          Error.of(
              "The current metastore keeps all data in memory and is intended for tests only.",
              "polaris.persistence.type"));
    }
    return ProductionReadinessCheck.OK;
  }

  /** The test event listener keeps every event in memory. */
  @Produces
  public ProductionReadinessCheck checkPolarisEventListener(PolarisEventListener polarisEventListener) {
    // Same pattern as the metastore check: a test-only bean type yields one error under its type
    // property.
    if (polarisEventListener instanceof TestPolarisEventListener) {
      return ProductionReadinessCheck.of(
          Error.of("The current event listener is intended for tests only.", "polaris.event-listener.type"));
    }
    return ProductionReadinessCheck.OK;
  }

  /**
   * The test realm resolver accepts any realm. With several realms and no required realm header,
   * requests that name no realm silently go to the first (default) realm.
   */
  @Produces
  public ProductionReadinessCheck checkRealmResolver(Config config, RealmContextResolver realmContextResolver) {
    List<Error> errors = new ArrayList<>();
    // Like the other bean checks, this error uses Error.of, not Error.ofSevere.
    if (realmContextResolver instanceof TestRealmContextResolver) {
      errors.add(
          Error.of("The current realm context resolver is intended for tests only.", "polaris.realm-context.type"));
    }
    // Without a realms property the list is empty and the multi-realm test below passes.
    List<String> realms =
        config.getOptionalValues("polaris.realm-context.realms", String.class).orElse(List.of());
    boolean requireHeader =
        config.getOptionalValue("polaris.realm-context.require-header", Boolean.class).orElse(false);
    // One realm never triggers this; with realms [a, b] and no required header, the error names
    // 'a' as the default realm.
    if (realms.size() > 1 && !requireHeader) {
      errors.add(
          Error.of(
              "Several realms are configured but the realm header is not required: requests without"
                  + " it are served by the default realm '" + realms.get(0) + "'.",
              "polaris.realm-context.require-header"));
    }
    return ProductionReadinessCheck.of(errors);
  }

  /** Generated RSA keys do not survive a restart and differ between nodes; shared secrets are weak. */
  @Produces
  public ProductionReadinessCheck checkTokenBrokers(AuthenticationConfiguration configuration) {
    List<Error> errors = new ArrayList<>();
    configuration
        .realms()
        .forEach(
            (realm, realmConfiguration) -> {
              // Realms using external authentication have no token broker to check.
              if (realmConfiguration.type() == AuthenticationType.EXTERNAL) {
                return;
              }
              AuthenticationRealmConfiguration.TokenBrokerConfiguration tokenBroker = realmConfiguration.tokenBroker();
              String prefix = authenticationPrefix(realm) + "token-broker.";
              // Token broker types other than the two below add no error.
              switch (tokenBroker.type()) {
                case "rsa-key-pair" -> {
                  // An empty rsaKeyPair means no key files are configured; the error points at the
                  // public-key-file property.
                  if (tokenBroker.rsaKeyPair().isEmpty()) {
                    errors.add(
                        Error.of(
                            "A public and private key pair will be generated for the realm at startup;"
                                + " tokens become invalid on restart and are not accepted by other nodes."
                                + " Configure the key files instead.",
                            prefix + "rsa-key-pair.public-key-file"));
                  }
                }
                // A symmetric key is reported whatever its secret, since any use of it is the
                // problem.
                case "symmetric-key" ->
                    errors.add(
                        Error.of(
                            "A symmetric key is used to sign tokens; every node must share the secret,"
                                + " and anyone knowing it can forge tokens. Prefer an RSA key pair.",
                            prefix + "symmetric-key.secret"));
                default -> {}
              }
            });
    return ProductionReadinessCheck.of(errors);
  }

  /**
   * Builds the property prefix of a realm's authentication settings, as used in the error messages
   * above.
   */
  private static String authenticationPrefix(String realm) {
    // The default realm key maps to the top-level polaris.authentication. prefix.
    if (AuthenticationConfiguration.DEFAULT_REALM_KEY.equals(realm)) {
      return "polaris.authentication.";
    }
    // Names made only of letters, digits, underscore and hyphen stand as they are; others are
    // quoted, e.g. my.realm gives polaris.authentication."my.realm".
    String segment = realm.matches("[A-Za-z0-9_-]+") ? realm : "\"" + realm + "\"";
    return "polaris.authentication." + segment + ".";
  }

  /** User principal names in metric tags may leak personal data. */
  @Produces
  public ProductionReadinessCheck checkUserPrincipalMetricTag(MetricsConfiguration config) {
    if (config.userPrincipalTag().enableInApiMetrics()) {
      return ProductionReadinessCheck.of(
          Error.of(
              "The user principal name is added to the tags of API metrics, which may expose"
                  + " personal data and creates high-cardinality metrics.",
              "polaris.metrics.user-principal-tag.enable-in-api-metrics"));
    }
    return ProductionReadinessCheck.OK;
  }

  /** Both the user principal and the realm in API metric tags multiply the number of time series. */
  @Produces
  public ProductionReadinessCheck checkUserPrincipalAndRealmIdMetricTags(MetricsConfiguration config) {
    // Both tags must be on; with only the user principal tag enabled, just the previous check
    // reports.
    if (config.userPrincipalTag().enableInApiMetrics() && config.realmIdTag().enableInApiMetrics()) {
      return ProductionReadinessCheck.of(
          Error.of(
              "Both the user principal name and the realm id are added to the tags of API metrics;"
                  + " their combination can create a very large number of time series.",
              "polaris.metrics.realm-id-tag.enable-in-api-metrics"));
    }
    return ProductionReadinessCheck.OK;
  }
}
