package org.apache.polaris.service.config;

import io.micrometer.core.instrument.MeterRegistry;
import io.smallrye.common.annotation.Identifier;
import io.smallrye.context.SmallRyeManagedExecutor;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Disposes;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.core.Context;
import java.lang.reflect.Method;
import java.time.Clock;
import java.time.Duration;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.PolarisAuthorizerImpl;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.config.RealmConfigImpl;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactoryImpl;
import org.apache.polaris.core.persistence.resolver.Resolver;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig;
import org.apache.polaris.service.auth.ActiveRolesProvider;
import org.apache.polaris.service.auth.AuthenticationConfiguration;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.Authenticator;
import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.auth.TokenBrokerFactory;
import org.apache.polaris.service.auth.external.OidcConfiguration;
import org.apache.polaris.service.auth.external.tenant.OidcTenantResolver;
import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.catalog.io.FileIOConfiguration;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.context.RealmContextConfiguration;
import org.apache.polaris.service.context.RealmContextFilter;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.events.PolarisEventListenerConfiguration;
import org.apache.polaris.service.persistence.PersistenceConfiguration;
import org.apache.polaris.service.ratelimiter.RateLimiter;
import org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration;
import org.apache.polaris.service.secrets.SecretsManagerConfiguration;
import org.apache.polaris.service.storage.StorageConfiguration;
import org.apache.polaris.service.storage.aws.S3AccessConfig;
import org.apache.polaris.service.storage.aws.StsClientsPool;
import org.apache.polaris.service.task.TaskHandlerConfiguration;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import software.amazon.awssdk.http.SdkHttpClient;
import software.amazon.awssdk.http.SdkHttpConfigurationOption;
import software.amazon.awssdk.http.SdkHttpService;
import software.amazon.awssdk.utils.AttributeMap;

/**
 * CDI producers of the service: the per-request realm, call context and realm configuration, the
 * per-realm metastore manager, and the pluggable components, each selected among the beans of its
 * type by the {@code @Identifier} named in the configuration ({@code *.type}).
 *
 * <p>Also bootstraps the configured realms at startup when the persistence type is set up for
 * automatic bootstrapping (by default the in-memory one).
 */
public class ServiceProducers {
  private static final Logger LOGGER = LoggerFactory.getLogger(ServiceProducers.class);

  /** Size of the STS client cache when {@code polaris.storage.clients-cache-max-size} is unset. */
  static final int DEFAULT_STS_CLIENTS_CACHE_MAX_SIZE = 50;

  /** Time the task executor is given to finish running tasks at shutdown. */
  private static final Duration TASK_EXECUTOR_SHUTDOWN_TIMEOUT = Duration.ofSeconds(10);

  // ---------------------------------------------------------------------------------------------
  // Realm, call context, realm configuration

  /** The realm of the current request, as resolved by {@link RealmContextFilter}. */
  @Produces
  @RequestScoped
  public RealmContext realmContext(@Context ContainerRequestContext request) {
    Object realmContext = request.getProperty(RealmContextFilter.REALM_CONTEXT_KEY);
    if (!(realmContext instanceof RealmContext)) {
      throw new IllegalStateException("No realm context was resolved for the current request");
    }
    return (RealmContext) realmContext;
  }

  @Produces
  @RequestScoped
  public CallContext polarisCallContext(
      RealmContext realmContext,
      PolarisDiagnostics diagServices,
      PolarisConfigurationStore configurationStore,
      MetaStoreManagerFactory metaStoreManagerFactory) {
    BasePersistence metaStoreSession = metaStoreManagerFactory.getOrCreateSession(realmContext);
    // the realm pinned, so that copies of the call context work after the request (tasks)
    String realmId = realmContext.getRealmIdentifier();
    RealmConfig realmConfig = new RealmConfigImpl(configurationStore, () -> realmId);
    return new PolarisCallContext(realmContext, metaStoreSession, diagServices, realmConfig);
  }

  @Produces
  @RequestScoped
  public RealmConfig realmConfig(CallContext callContext) {
    return callContext.getRealmConfig();
  }

  @Produces
  @Singleton
  public PolarisDiagnostics polarisDiagnostics() {
    return new PolarisDefaultDiagServiceImpl();
  }

  @Produces
  @ApplicationScoped
  public Clock clock() {
    return Clock.systemUTC();
  }

  @Produces
  @RequestScoped
  public PolarisAuthorizer polarisAuthorizer(RealmConfig realmConfig) {
    return new PolarisAuthorizerImpl(realmConfig);
  }

  // ---------------------------------------------------------------------------------------------
  // Persistence

  /** The metastore manager factory named by {@code polaris.persistence.type}. */
  @Produces
  public MetaStoreManagerFactory metaStoreManagerFactory(
      PersistenceConfiguration config, @Any Instance<MetaStoreManagerFactory> metaStoreManagerFactories) {
    return select(metaStoreManagerFactories, config.type(), "polaris.persistence.type");
  }

  /** The metastore manager of the current request's realm. */
  @Produces
  @RequestScoped
  public PolarisMetaStoreManager polarisMetaStoreManager(
      RealmContext realmContext, MetaStoreManagerFactory metaStoreManagerFactory) {
    return metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext);
  }

  /**
   * Resolvers work with the metastore manager and the entity cache of the call's realm; {@code
   * polarisMetaStoreManager} is the request-scoped (proxied) manager of the current realm.
   */
  @Produces
  @ApplicationScoped
  public ResolverFactory resolverFactory(
      MetaStoreManagerFactory metaStoreManagerFactory, PolarisMetaStoreManager polarisMetaStoreManager) {
    return (callContext, securityContext, referenceCatalogName) -> {
      EntityCache entityCache =
          metaStoreManagerFactory.getOrCreateEntityCache(
              callContext.getRealmContext(), callContext.getRealmConfig());
      return new Resolver(
          callContext.getPolarisCallContext(),
          polarisMetaStoreManager,
          securityContext,
          entityCache,
          referenceCatalogName);
    };
  }

  @Produces
  @ApplicationScoped
  public ResolutionManifestFactory resolutionManifestFactory(ResolverFactory resolverFactory) {
    return new ResolutionManifestFactoryImpl(resolverFactory);
  }

  /**
   * Bootstraps the realms of {@code polaris.realm-context.realms} at startup if the persistence
   * type is one of {@code polaris.persistence.auto-bootstrap-types} (by default {@code in-memory}).
   * The root credentials come from {@link RootCredentialsSet#fromEnvironment()} ({@code
   * POLARIS_BOOTSTRAP_CREDENTIALS=realm,clientId,clientSecret;...}); credentials generated for a
   * realm without configured ones are logged once. Realms already bootstrapped are left alone.
   */
  public void maybeBootstrap(
      @Observes Startup event,
      MetaStoreManagerFactory factory,
      PersistenceConfiguration config,
      RealmContextConfiguration realmContextConfiguration) {
    String persistenceType = config.type();
    if (!config.autoBootstrapTypes().contains(persistenceType)) {
      LOGGER.debug("Persistence type '{}' is not bootstrapped automatically", persistenceType);
      return;
    }
    RootCredentialsSet rootCredentialsSet = RootCredentialsSet.fromEnvironment();
    Map<String, PrincipalSecretsResult> results =
        factory.bootstrapRealms(realmContextConfiguration.realms(), rootCredentialsSet);
    results.forEach(
        (realm, result) -> {
          if (result == null || !result.isSuccess()) {
            throw new IllegalStateException(
                "Bootstrapping realm '" + realm + "' (" + persistenceType + ") failed: " + result);
          }
          LOGGER.info("realm {} bootstrapped ({})", realm, persistenceType);
          PolarisPrincipalSecrets secrets = result.getPrincipalSecrets();
          if (secrets != null && !rootCredentialsSet.credentials().containsKey(realm)) {
            LOGGER.info(
                "realm: {} root principal credentials: {}:{}",
                realm,
                secrets.getPrincipalClientId(),
                secrets.getMainSecret());
          }
        });
  }

  // ---------------------------------------------------------------------------------------------
  // Realm context, rate limiting, events

  @Produces
  public RealmContextResolver realmContextResolver(
      RealmContextConfiguration config, @Any Instance<RealmContextResolver> realmContextResolvers) {
    return select(realmContextResolvers, config.type(), "polaris.realm-context.type");
  }

  @Produces
  public RateLimiter rateLimiter(
      RateLimiterFilterConfiguration config, @Any Instance<RateLimiter> rateLimiters) {
    return select(rateLimiters, config.type(), "polaris.rate-limiter.filter.type");
  }

  @Produces
  public PolarisEventListener polarisEventListener(
      PolarisEventListenerConfiguration config, @Any Instance<PolarisEventListener> eventListeners) {
    return select(eventListeners, config.type(), "polaris.event-listener.type");
  }

  // ---------------------------------------------------------------------------------------------
  // Storage, file IO, secrets

  @Produces
  public FileIOFactory fileIOFactory(
      FileIOConfiguration config, @Any Instance<FileIOFactory> fileIOFactories) {
    return select(fileIOFactories, config.type(), "polaris.file-io.type");
  }

  @Produces
  @ApplicationScoped
  public StorageCredentialCache storageCredentialCache(
      StorageCredentialCacheConfig storageCredentialCacheConfig) {
    return new StorageCredentialCache(storageCredentialCacheConfig);
  }

  /**
   * The synchronous HTTP client of the AWS SDK clients (STS), configured from {@code
   * polaris.storage.*}. The implementation is the SDK's HTTP client found on the class path (a
   * runtime dependency of the SDK), created through the SDK's {@link SdkHttpService} lookup.
   */
  @Produces
  @Singleton
  @Identifier("aws-sdk-http-client")
  public SdkHttpClient sdkHttpClient(S3AccessConfig config) {
    SdkHttpClient.Builder<?> builder = sdkHttpClientBuilder();
    AttributeMap.Builder options = AttributeMap.builder();
    config.maxHttpConnections().ifPresent(max -> options.put(SdkHttpConfigurationOption.MAX_CONNECTIONS, max));
    config.readTimeout().ifPresent(t -> options.put(SdkHttpConfigurationOption.READ_TIMEOUT, t));
    config.connectTimeout().ifPresent(t -> options.put(SdkHttpConfigurationOption.CONNECTION_TIMEOUT, t));
    config
        .connectionAcquisitionTimeout()
        .ifPresent(t -> options.put(SdkHttpConfigurationOption.CONNECTION_ACQUIRE_TIMEOUT, t));
    config
        .connectionMaxIdleTime()
        .ifPresent(t -> options.put(SdkHttpConfigurationOption.CONNECTION_MAX_IDLE_TIMEOUT, t));
    config
        .connectionTimeToLive()
        .ifPresent(t -> options.put(SdkHttpConfigurationOption.CONNECTION_TIME_TO_LIVE, t));
    config.expectContinueEnabled().ifPresent(enabled -> setExpectContinue(builder, enabled));
    // The options are used where the builder has no explicit setting, on top of the SDK defaults.
    return builder.buildWithDefaults(options.build());
  }

  public void closeSdkHttpClient(
      @Disposes @Identifier("aws-sdk-http-client") SdkHttpClient sdkHttpClient) {
    sdkHttpClient.close();
  }

  @Produces
  @ApplicationScoped
  public StsClientsPool stsClientsPool(
      @Identifier("aws-sdk-http-client") SdkHttpClient httpClient,
      StorageConfiguration config,
      MeterRegistry meterRegistry) {
    return new StsClientsPool(
        config.clientsCacheMaxSize().orElse(DEFAULT_STS_CLIENTS_CACHE_MAX_SIZE), httpClient, meterRegistry);
  }

  /**
   * The user secrets manager of the current request's realm. No producer bean is generated for
   * this method in the present glue; it is kept for the {@code userSecretsManager} client proxy.
   */
  @Produces
  @RequestScoped
  public UserSecretsManager userSecretsManager(
      RealmContext realmContext, UserSecretsManagerFactory userSecretsManagerFactory) {
    return userSecretsManagerFactory.getOrCreateUserSecretsManager(realmContext);
  }

  /**
   * The user secrets manager factory named by {@code polaris.secrets-manager.type}. No producer
   * bean is generated for this method in the present glue.
   */
  @Produces
  public UserSecretsManagerFactory userSecretsManagerFactory(
      SecretsManagerConfiguration config,
      @Any Instance<UserSecretsManagerFactory> userSecretsManagerFactories) {
    return select(userSecretsManagerFactories, config.type(), "polaris.secrets-manager.type");
  }

  // ---------------------------------------------------------------------------------------------
  // Tasks

  /** Runs the asynchronous tasks, with at most {@code polaris.tasks.max-concurrent-tasks}. */
  @Produces
  @Singleton
  @Identifier("task-executor")
  public ManagedExecutor taskExecutor(TaskHandlerConfiguration config) {
    return SmallRyeManagedExecutor.builder()
        .injectionPointName("task-executor")
        .propagated(ThreadContext.ALL_REMAINING)
        .maxAsync(config.maxConcurrentTasks())
        .maxQueued(config.maxQueuedTasks())
        .build();
  }

  public void closeTaskExecutor(@Disposes @Identifier("task-executor") ManagedExecutor executor) {
    executor.shutdown();
    try {
      if (!executor.awaitTermination(TASK_EXECUTOR_SHUTDOWN_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)) {
        LOGGER.warn("Task executor did not terminate in {}, cancelling running tasks", TASK_EXECUTOR_SHUTDOWN_TIMEOUT);
        executor.shutdownNow();
      }
    } catch (InterruptedException e) {
      executor.shutdownNow();
      Thread.currentThread().interrupt();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Authentication

  /**
   * The authentication configuration of the current request's realm: the realm's own entry of
   * {@code polaris.authentication.<realm>.*} if there is one, else the default ({@code
   * polaris.authentication.*}).
   */
  @Produces
  @RequestScoped
  public AuthenticationRealmConfiguration realmAuthConfig(
      AuthenticationConfiguration config, RealmContext realmContext) {
    Map<String, AuthenticationRealmConfiguration> realms = config.realms();
    String realm = realmContext.getRealmIdentifier();
    // containsKey: a defaults-backed config map answers get() for any key
    AuthenticationRealmConfiguration realmConfig =
        realms.containsKey(realm)
            ? realms.get(realm)
            : realms.get(AuthenticationConfiguration.DEFAULT_REALM_KEY);
    if (realmConfig == null) {
      throw new IllegalStateException(
          "No authentication configuration for realm " + realmContext.getRealmIdentifier());
    }
    return realmConfig;
  }

  @Produces
  public ActiveRolesProvider activeRolesProvider(
      AuthenticationRealmConfiguration config, @Any Instance<ActiveRolesProvider> activeRolesProviders) {
    return select(
        activeRolesProviders,
        config.activeRolesProvider().type(),
        "polaris.authentication.active-roles-provider.type");
  }

  @Produces
  @RequestScoped
  public Authenticator authenticator(
      AuthenticationRealmConfiguration config, @Any Instance<Authenticator> authenticators) {
    return select(authenticators, config.authenticator().type(), "polaris.authentication.authenticator.type");
  }

  @Produces
  @RequestScoped
  public IcebergRestOAuth2ApiService icebergRestOAuth2ApiService(
      AuthenticationRealmConfiguration config, @Any Instance<IcebergRestOAuth2ApiService> services) {
    return select(services, config.tokenService().type(), "polaris.authentication.token-service.type");
  }

  /** The token broker of the current request's realm, made by the configured factory. */
  @Produces
  @RequestScoped
  public TokenBroker tokenBroker(
      AuthenticationRealmConfiguration config,
      RealmContext realmContext,
      @Any Instance<TokenBrokerFactory> tokenBrokerFactories) {
    TokenBrokerFactory factory =
        select(tokenBrokerFactories, config.tokenBroker().type(), "polaris.authentication.token-broker.type");
    return factory.apply(realmContext);
  }

  @Produces
  public OidcTenantResolver oidcTenantResolver(
      OidcConfiguration config, @Any Instance<OidcTenantResolver> resolvers) {
    return select(resolvers, config.tenantResolver(), "polaris.oidc.tenant-resolver.type");
  }

  // ---------------------------------------------------------------------------------------------

  /**
   * The bean among {@code candidates} qualified with {@code @Identifier(type)}.
   *
   * @param property the configuration property {@code type} comes from, for the error message
   */
  private static <T> T select(Instance<T> candidates, String type, String property) {
    Instance<T> selected = candidates.select(Identifier.Literal.of(type));
    if (selected.isUnsatisfied()) {
      throw new IllegalStateException(
          "No implementation with identifier '" + type + "' found for " + property);
    }
    if (selected.isAmbiguous()) {
      throw new IllegalStateException(
          "Several implementations with identifier '" + type + "' found for " + property);
    }
    return selected.get();
  }

  private static SdkHttpClient.Builder<?> sdkHttpClientBuilder() {
    Iterator<SdkHttpService> services =
        ServiceLoader.load(SdkHttpService.class, ServiceProducers.class.getClassLoader()).iterator();
    if (!services.hasNext()) {
      throw new IllegalStateException("No AWS SDK synchronous HTTP client implementation on the class path");
    }
    return services.next().createHttpClientBuilder();
  }

  /**
   * Expect-continue is a setting of the Apache HTTP client builders ({@code
   * expectContinueEnabled(Boolean)}), not a generic SDK option; it is set where the builder has it.
   */
  private static void setExpectContinue(SdkHttpClient.Builder<?> builder, boolean enabled) {
    Method setter;
    try {
      setter = builder.getClass().getMethod("expectContinueEnabled", Boolean.class);
    } catch (NoSuchMethodException e) {
      LOGGER.warn(
          "The AWS SDK HTTP client builder {} does not support expect-continue-enabled",
          builder.getClass().getName());
      return;
    }
    try {
      setter.setAccessible(true);
      setter.invoke(builder, enabled);
    } catch (ReflectiveOperationException | RuntimeException e) {
      throw new IllegalStateException("Cannot set expect-continue-enabled on the AWS SDK HTTP client", e);
    }
  }
}
