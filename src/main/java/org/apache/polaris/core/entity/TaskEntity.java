/*
 * Wraps a base entity as an asynchronous task whose type, JSON payload and attempt bookkeeping all
 * live in ordinary properties as strings. The builder writes each value as decimal text or JSON,
 * and the getters parse it back. Missing start time and attempt count read as 0.
 */
package org.apache.polaris.core.entity;

import org.apache.polaris.core.persistence.PolarisObjectMapperUtil;

/** An asynchronous task (e.g. cleanup after a purge), leased by executors via {@code loadTasks}. */
public class TaskEntity extends PolarisEntity {

  public TaskEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static TaskEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    return entity instanceof TaskEntity task ? task : new TaskEntity(entity);
  }

  public AsyncTaskType getTaskType() {
    String code = getPropertiesAsMap().get(PolarisTaskConstants.TASK_TYPE);
    // The type is stored as a decimal code; a missing key gives null, and non-numeric text throws
    // NumberFormatException.
    return code == null ? null : AsyncTaskType.fromTypeCode(Integer.parseInt(code));
  }

  /** The task payload deserialized from JSON. */
  public <T> T readData(Class<T> type) {
    // Reads back the JSON string written by withData into the requested class.
    return PolarisObjectMapperUtil.deserialize(
        getPropertiesAsMap().get(PolarisTaskConstants.TASK_DATA), type);
  }

  public String getLastAttemptExecutorId() {
    return getPropertiesAsMap().get(PolarisTaskConstants.LAST_ATTEMPT_EXECUTOR_ID);
  }

  public long getLastAttemptStartTime() {
    // A task never attempted reads 0 rather than null.
    return Long.parseLong(
        getPropertiesAsMap().getOrDefault(PolarisTaskConstants.LAST_ATTEMPT_START_TIME, "0"));
  }

  public int getAttemptCount() {
    // Same default of 0, so a fresh task reports zero attempts.
    return Integer.parseInt(getPropertiesAsMap().getOrDefault(PolarisTaskConstants.ATTEMPT_COUNT, "0"));
  }

  public static class Builder extends PolarisEntity.BaseBuilder<TaskEntity, Builder> {
    public Builder() {
      setType(PolarisEntityType.TASK);
      setCatalogId(PolarisEntityConstants.NULL_ID);
      setParentId(PolarisEntityConstants.ROOT_ENTITY_ID);
    }

    public Builder(TaskEntity original) {
      super(original);
    }

    public Builder withTaskType(AsyncTaskType taskType) {
      // taskType must be non-null; its code is written as decimal text that getTaskType parses
      // back.
      return addProperty(PolarisTaskConstants.TASK_TYPE, String.valueOf(taskType.typeCode()));
    }

    /** Serializes {@code data} (any Jackson-serializable object) as the payload. */
    public Builder withData(Object data) {
      return addProperty(PolarisTaskConstants.TASK_DATA, PolarisObjectMapperUtil.serialize(data));
    }

    public Builder withLastAttemptExecutorId(String executorId) {
      return addProperty(PolarisTaskConstants.LAST_ATTEMPT_EXECUTOR_ID, executorId);
    }

    public Builder withLastAttemptStartedTimestamp(long timestamp) {
      // The long is stored as decimal text, e.g. 42 becomes "42", which getLastAttemptStartTime
      // parses back.
      return addProperty(PolarisTaskConstants.LAST_ATTEMPT_START_TIME, String.valueOf(timestamp));
    }

    public Builder withAttemptCount(int count) {
      return addProperty(PolarisTaskConstants.ATTEMPT_COUNT, String.valueOf(count));
    }

    @Override
    public TaskEntity build() {
      return new TaskEntity(buildBase());
    }
  }
}
