package org.apache.polaris.service.task;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/** Background task execution settings ({@code polaris.tasks}). */
@ConfigMapping(prefix = "polaris.tasks")
public interface TaskHandlerConfiguration {

  /** Maximum number of concurrently running tasks; {@code -1} means unbounded. */
  @WithDefault("-1")
  int maxConcurrentTasks();

  /** Maximum number of queued tasks; {@code -1} means unbounded. */
  @WithDefault("-1")
  int maxQueuedTasks();
}
