package org.apache.polaris.core.persistence.bootstrap;

import java.util.List;

/** What to bootstrap: the realms and the root credentials to use for them. */
public record BootstrapOptions(Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
  public BootstrapOptions {
    realms = realms == null ? List.of() : realms;
    rootCredentialsSet = rootCredentialsSet == null ? RootCredentialsSet.EMPTY : rootCredentialsSet;
  }
}
