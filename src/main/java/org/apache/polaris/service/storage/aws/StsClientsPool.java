package org.apache.polaris.service.storage.aws;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.binder.cache.CaffeineCacheMetrics;
import java.util.function.Function;
import org.apache.polaris.core.storage.aws.StsClientProvider;
import software.amazon.awssdk.http.SdkHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.regions.providers.DefaultAwsRegionProviderChain;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.StsClientBuilder;

/**
 * Keeps one STS client per destination (endpoint and region), all sharing one HTTP client. The
 * number of clients is bounded; the least recently used ones are dropped.
 */
public class StsClientsPool implements StsClientProvider {
  static final String CACHE_NAME = "sts-clients";

  private final Cache<StsDestination, StsClient> clients;
  private final Function<StsDestination, StsClient> clientBuilder;

  /** For client proxies only. */
  protected StsClientsPool() {
    this.clients = null;
    this.clientBuilder = null;
  }

  /**
   * @param maxClients the maximum number of cached clients
   * @param httpClient the HTTP client of all STS clients
   * @param meterRegistry where the cache metrics go; may be null
   */
  public StsClientsPool(int maxClients, SdkHttpClient httpClient, MeterRegistry meterRegistry) {
    this(maxClients, destination -> defaultStsClient(destination, httpClient), meterRegistry);
  }

  StsClientsPool(int maxClients, Function<StsDestination, StsClient> clientBuilder, MeterRegistry meterRegistry) {
    this.clientBuilder = clientBuilder;
    Caffeine<Object, Object> builder = Caffeine.newBuilder().maximumSize(maxClients);
    if (meterRegistry != null) {
      builder.recordStats();
    }
    // Evicted clients are not closed: another thread may still be using them, and they hold no
    // resources of their own besides the shared HTTP client.
    Cache<StsDestination, StsClient> cache = builder.build();
    this.clients = meterRegistry != null ? CaffeineCacheMetrics.monitor(meterRegistry, cache, CACHE_NAME) : cache;
  }

  @Override
  public StsClient stsClient(StsDestination destination) {
    return clients.get(destination, clientBuilder);
  }

  private static StsClient defaultStsClient(StsDestination destination, SdkHttpClient httpClient) {
    StsClientBuilder builder = StsClient.builder().httpClient(httpClient);
    destination.endpoint().ifPresent(builder::endpointOverride);
    builder.region(destination.region().map(Region::of).orElseGet(StsClientsPool::defaultRegion));
    return builder.build();
  }

  /** The region of the SDK's default chain, else the global STS region. */
  private static Region defaultRegion() {
    try {
      return DefaultAwsRegionProviderChain.builder().build().getRegion();
    } catch (RuntimeException e) {
      return Region.AWS_GLOBAL;
    }
  }
}
