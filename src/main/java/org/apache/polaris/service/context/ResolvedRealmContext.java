package org.apache.polaris.service.context;

import java.util.Objects;
import org.apache.polaris.core.context.RealmContext;

/** The realm context of a request, as determined by a {@link RealmContextResolver}. */
record ResolvedRealmContext(String realmIdentifier) implements RealmContext {

  ResolvedRealmContext {
    Objects.requireNonNull(realmIdentifier, "realmIdentifier");
  }

  @Override
  public String getRealmIdentifier() {
    return realmIdentifier;
  }

  @Override
  public String toString() {
    return "RealmContext{" + realmIdentifier + "}";
  }
}
