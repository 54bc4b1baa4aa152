/*
 * Enumerates asynchronous task kinds, each tied to a fixed integer code; fromTypeCode maps a
 * stored code back to its constant by scanning all values and returns null for an unknown code.
 */
package org.apache.polaris.core.entity;

/** Kinds of asynchronous tasks, stored in the {@link PolarisTaskConstants#TASK_TYPE} property. */
public enum AsyncTaskType {
  ENTITY_CLEANUP_SCHEDULER(1),
  MANIFEST_FILE_CLEANUP(2),
  BATCH_FILE_CLEANUP(3);

  private final int typeCode;

  AsyncTaskType(int typeCode) {
    this.typeCode = typeCode;
  }

  public int typeCode() {
    return typeCode;
  }

  public static AsyncTaskType fromTypeCode(int typeCode) {
    for (AsyncTaskType type : values()) {
      if (type.typeCode == typeCode) {
        return type;
      }
    }
    return null;
  }
}
