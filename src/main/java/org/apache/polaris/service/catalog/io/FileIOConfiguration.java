package org.apache.polaris.service.catalog.io;

import io.smallrye.config.ConfigMapping;

/** FileIO settings ({@code polaris.file-io}). */
@ConfigMapping(prefix = "polaris.file-io")
public interface FileIOConfiguration {

  /** Identifier of the {@code FileIOFactory} to use. */
  String type();
}
