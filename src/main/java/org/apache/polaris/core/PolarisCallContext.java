/*
 * Bundles realm identity, persistence, diagnostics, configuration and a clock into one holder with
 * final fields that also serves as its own CallContext, so getPolarisCallContext returns this. The
 * shorter constructors chain to the five-argument one, filling in defaults.
 */
package org.apache.polaris.core;

import java.time.Clock;
import java.time.ZoneOffset;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.BasePersistence;

/** The per-realm context handed to the metastore manager: persistence session, diagnostics, clock. */
public class PolarisCallContext implements CallContext {
  private final RealmContext realmContext;
  private final BasePersistence metaStore;
  private final PolarisDiagnostics diagServices;
  private final RealmConfig realmConfig;
  private final Clock clock;

  public PolarisCallContext(
      RealmContext realmContext,
      BasePersistence metaStore,
      PolarisDiagnostics diagServices,
      RealmConfig realmConfig,
      Clock clock) {
    this.realmContext = realmContext;
    this.metaStore = metaStore;
    this.diagServices = diagServices;
    this.realmConfig = realmConfig;
    this.clock = clock;
  }

  public PolarisCallContext(
      RealmContext realmContext,
      BasePersistence metaStore,
      PolarisDiagnostics diagServices,
      RealmConfig realmConfig) {
    // Without an explicit clock, the system clock in UTC is used; a caller wanting a fixed time
    // passes its own Clock to the five-argument constructor.
    this(realmContext, metaStore, diagServices, realmConfig, Clock.system(ZoneOffset.UTC));
  }

  public PolarisCallContext(
      RealmContext realmContext, BasePersistence metaStore, PolarisDiagnostics diagServices) {
    // realmConfig becomes null here, so getRealmConfig returns null for contexts built this way.
    this(realmContext, metaStore, diagServices, null);
  }

  public BasePersistence getMetaStore() {
    return metaStore;
  }

  public PolarisDiagnostics getDiagServices() {
    return diagServices;
  }

  public Clock getClock() {
    return clock;
  }

  @Override
  public RealmContext getRealmContext() {
    return realmContext;
  }

  @Override
  public RealmConfig getRealmConfig() {
    return realmConfig;
  }

  @Override
  public PolarisCallContext getPolarisCallContext() {
    return this;
  }

  @Override
  public PolarisCallContext copy() {
    // The realm context may be a request-scoped proxy; pin its identifier.
    String realmId = realmContext.getRealmIdentifier();
    // The copy shares metaStore, diagServices, realmConfig and clock with this instance; only the
    // realm context is replaced, by a lambda returning the identifier read now. A null
    // realmContext makes copy throw NullPointerException.
    return new PolarisCallContext(() -> realmId, metaStore, diagServices, realmConfig, clock);
  }
}
