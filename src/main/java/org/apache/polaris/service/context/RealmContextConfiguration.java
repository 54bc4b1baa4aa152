package org.apache.polaris.service.context;

import io.smallrye.config.ConfigMapping;
import jakarta.validation.constraints.Size;
import java.util.List;

/** Realm resolution settings ({@code polaris.realm-context}). */
@ConfigMapping(prefix = "polaris.realm-context")
public interface RealmContextConfiguration {

  /** Identifier of the {@code RealmContextResolver} to use. */
  String type();

  /** The known realms; the first one is the default realm. */
  @Size(min = 1)
  List<String> realms();

  /** Name of the HTTP header carrying the realm identifier. */
  String headerName();

  /** Whether requests without the realm header are rejected. */
  boolean requireHeader();
}
