package org.apache.polaris.service.task;

import org.apache.polaris.core.context.CallContext;

/** Runs persisted tasks (e.g. table cleanup) asynchronously. */
public interface TaskExecutor {

  /**
   * Schedules the task entity {@code taskEntityId} for execution in the realm of {@code
   * callContext}; the call context is copied, as the task outlives the request.
   */
  void addTaskHandlerContext(long taskEntityId, CallContext callContext);
}
