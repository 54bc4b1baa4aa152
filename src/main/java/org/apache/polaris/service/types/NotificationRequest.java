/*
 * Pairs a notification type with a table-update payload for JSON transport. Neither field is
 * required or validated here, so either may be null after deserialisation and is then omitted on
 * output. The type is bound through NotificationType's creator, which matches names
 * case-insensitively. The payload is bound through TableUpdateNotification's creator, which in
 * turn parses any inline metadata.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/** A notification about a change to a table managed outside of Polaris. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationRequest {

  /**
   * Read from strings such as "update" or "DROP" regardless of case and written back as the
   * upper-case constant name, for example UPDATE. An unknown string makes NotificationType throw
   * IllegalArgumentException during binding.
   */
  private NotificationType notificationType;
  /**
   * May be null, for example when a sender omits the payload.
   */
  private TableUpdateNotification payload;

  /**
   * Both keys are optional; a missing key leaves its field null rather than failing.
   */
  @JsonCreator
  public NotificationRequest(
      @JsonProperty("notification-type") NotificationType notificationType,
      @JsonProperty("payload") TableUpdateNotification payload) {
    this.notificationType = notificationType;
    this.payload = payload;
  }

  /** A builder for {@link NotificationRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(NotificationRequest original) {
    Builder builder = new Builder();
    // Copies references, so the builder and the original share one payload object.
    builder.notificationType = original.getNotificationType();
    builder.payload = original.getPayload();
    return builder;
  }

  /** What happened. */
  @JsonProperty("notification-type")
  public NotificationType getNotificationType() {
    return notificationType;
  }

  public void setNotificationType(NotificationType notificationType) {
    this.notificationType = notificationType;
  }

  /** The table state. */
  @JsonProperty("payload")
  public TableUpdateNotification getPayload() {
    return payload;
  }

  public void setPayload(TableUpdateNotification payload) {
    this.payload = payload;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The type compares by enum equality and the payload by TableUpdateNotification.equals over
    // its five fields; the other object must be exactly this class.
    NotificationRequest other = (NotificationRequest) o;
    return Objects.equals(notificationType, other.notificationType)
        && Objects.equals(payload, other.payload);
  }

  @Override
  public int hashCode() {
    return Objects.hash(notificationType, payload);
  }

  @Override
  public String toString() {
    return "NotificationRequest{"
        + "notificationType=" + getNotificationType()
        + ", payload=" + getPayload()
        + "}";
  }

  /** Builder for {@link NotificationRequest}. */
  public static final class Builder {
    private NotificationType notificationType;
    private TableUpdateNotification payload;

    private Builder() {}

    public Builder setNotificationType(NotificationType notificationType) {
      this.notificationType = notificationType;
      return this;
    }

    public Builder setPayload(TableUpdateNotification payload) {
      this.payload = payload;
      return this;
    }

    /**
     * Nothing checks that a type or payload was set before building.
     */
    public NotificationRequest build() {
      return new NotificationRequest(notificationType, payload);
    }
  }
}
