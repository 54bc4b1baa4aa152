package org.apache.polaris.core.entity;

/** Property keys of task entities and the lease timeout of a task attempt. */
public final class PolarisTaskConstants {
  private PolarisTaskConstants() {}

  public static final String TASK_TYPE = "taskType";
  public static final String TASK_DATA = "data";
  public static final String LAST_ATTEMPT_EXECUTOR_ID = "lastAttemptExecutorId";
  public static final String LAST_ATTEMPT_START_TIME = "lastAttemptStartTime";
  public static final String ATTEMPT_COUNT = "attemptCount";

  /** A task leased by an executor may be taken over by another one after this many ms. */
  public static final long TASK_TIMEOUT_MILLIS = 300_000L;

  /** Realm configuration key overriding {@link #TASK_TIMEOUT_MILLIS}. */
  public static final String TASK_TIMEOUT_MILLIS_CONFIG = "POLARIS_TASK_TIMEOUT_MILLIS";
}
