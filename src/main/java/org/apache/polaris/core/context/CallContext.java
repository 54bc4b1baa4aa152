package org.apache.polaris.core.context;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.config.RealmConfig;

/** Everything a call needs to know about its realm, configuration and persistence session. */
public interface CallContext {

  RealmContext getRealmContext();

  RealmConfig getRealmConfig();

  PolarisCallContext getPolarisCallContext();

  /** A copy that stays usable after the current request ends (e.g. for asynchronous tasks). */
  CallContext copy();
}
