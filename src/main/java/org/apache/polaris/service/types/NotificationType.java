package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** What a {@link NotificationRequest} reports about a table. */
public enum NotificationType {
  CREATE,
  UPDATE,
  DROP,
  /** Only validates that a notification would be accepted; changes nothing. */
  VALIDATE;

  @JsonValue
  public String getValue() {
    return name();
  }

  /** The notification type with the given name, ignoring case. */
  @JsonCreator
  public static NotificationType fromValue(String value) {
    for (NotificationType type : values()) {
      if (type.name().equalsIgnoreCase(value)) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unexpected notification type '" + value + "'");
  }
}
