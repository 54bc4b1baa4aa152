package org.apache.polaris.service.task;

import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;

/**
 * Runs one kind of asynchronous task. Handlers are registered with {@link
 * TaskExecutorImpl#addTaskHandler}; a task is given to the first registered handler that {@link
 * #canHandleTask can handle} it.
 */
public interface TaskHandler {

  /** Whether this handler runs tasks like {@code task} (usually decided by its task type). */
  boolean canHandleTask(TaskEntity task);

  /**
   * Runs the task in the realm of {@code callContext}. Returns true if the task is done (its entity
   * is then deleted), false if it could not be done now (the entity is kept, so that it can be
   * leased and retried later). Exceptions count as a failed attempt and are retried.
   */
  boolean handleTask(TaskEntity task, CallContext callContext);
}
