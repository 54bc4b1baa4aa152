/*
 * Describes a change to a table kept outside the catalog: its name, when the change happened, its
 * UUID, where the new metadata file lives and, optionally, the metadata itself. Every key is
 * optional and unvalidated, so any field may be null, and null fields are left out when written.
 * Only the metadata gets special handling. Jackson hands it to the IcebergJsonSerde metadata
 * deserializer, which reads the JSON subtree and parses it with Iceberg's TableMetadataParser. The
 * getter's serializer writes it back in the same Iceberg metadata format.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.apache.iceberg.TableMetadata;

/** Payload of a table notification: the new state of an externally managed table. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TableUpdateNotification {

  private String tableName;
  /**
   * Boxed, so an absent timestamp stays null instead of becoming 0.
   */
  private Long timestamp;
  /**
   * Held as plain text; nothing here checks that it is a well-formed UUID.
   */
  private String tableUuid;
  /**
   * Only a string; nothing here reads the file it points to.
   */
  private String metadataLocation;
  /**
   * Parsed during binding, so malformed metadata JSON fails deserialisation of the whole object
   * rather than leaving just this field empty.
   */
  private TableMetadata metadata;

  /**
   * No key is required; a missing "metadata" key leaves the field null without the deserializer
   * being called.
   */
  @JsonCreator
  public TableUpdateNotification(
      @JsonProperty("table-name") String tableName,
      @JsonProperty("timestamp") Long timestamp,
      @JsonProperty("table-uuid") String tableUuid,
      @JsonProperty("metadata-location") String metadataLocation,
      @JsonProperty("metadata")
          @JsonDeserialize(using = IcebergJsonSerde.TableMetadataDeserializer.class)
          TableMetadata metadata) {
    this.tableName = tableName;
    this.timestamp = timestamp;
    this.tableUuid = tableUuid;
    this.metadataLocation = metadataLocation;
    this.metadata = metadata;
  }

  /** A builder for {@link TableUpdateNotification}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(TableUpdateNotification original) {
    // Copies references, so the TableMetadata object is shared with the original, not parsed
    // again.
    Builder builder = new Builder();
    builder.tableName = original.getTableName();
    builder.timestamp = original.getTimestamp();
    builder.tableUuid = original.getTableUuid();
    builder.metadataLocation = original.getMetadataLocation();
    builder.metadata = original.getMetadata();
    return builder;
  }

  /** The table name. */
  @JsonProperty("table-name")
  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  /** When the change happened, epoch milliseconds. */
  @JsonProperty("timestamp")
  public Long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  /** The table UUID. */
  @JsonProperty("table-uuid")
  public String getTableUuid() {
    return tableUuid;
  }

  public void setTableUuid(String tableUuid) {
    this.tableUuid = tableUuid;
  }

  /** Location of the new metadata file. */
  @JsonProperty("metadata-location")
  public String getMetadataLocation() {
    return metadataLocation;
  }

  public void setMetadataLocation(String metadataLocation) {
    this.metadataLocation = metadataLocation;
  }

  /** The new table metadata, if sent inline. */
  @JsonProperty("metadata")
  @JsonSerialize(using = IcebergJsonSerde.TableMetadataSerializer.class)
  public TableMetadata getMetadata() {
    return metadata;
  }

  public void setMetadata(TableMetadata metadata) {
    this.metadata = metadata;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Compares all five fields; whether two metadata objects count as equal depends on
    // TableMetadata's own equals.
    TableUpdateNotification other = (TableUpdateNotification) o;
    return Objects.equals(tableName, other.tableName)
        && Objects.equals(timestamp, other.timestamp)
        && Objects.equals(tableUuid, other.tableUuid)
        && Objects.equals(metadataLocation, other.metadataLocation)
        && Objects.equals(metadata, other.metadata);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal notifications hash alike.
    return Objects.hash(tableName, timestamp, tableUuid, metadataLocation, metadata);
  }

  @Override
  public String toString() {
    return "TableUpdateNotification{"
        + "tableName=" + getTableName()
        + ", timestamp=" + getTimestamp()
        + ", tableUuid=" + getTableUuid()
        + ", metadataLocation=" + getMetadataLocation()
        + ", metadata=" + getMetadata()
        + "}";
  }

  /** Builder for {@link TableUpdateNotification}. */
  public static final class Builder {
    private String tableName;
    private Long timestamp;
    private String tableUuid;
    private String metadataLocation;
    private TableMetadata metadata;

    private Builder() {}

    public Builder setTableName(String tableName) {
      this.tableName = tableName;
      return this;
    }

    public Builder setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder setTableUuid(String tableUuid) {
      this.tableUuid = tableUuid;
      return this;
    }

    public Builder setMetadataLocation(String metadataLocation) {
      this.metadataLocation = metadataLocation;
      return this;
    }

    public Builder setMetadata(TableMetadata metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * Goes through the JSON creator, so any field not set on the builder stays null.
     */
    public TableUpdateNotification build() {
      return new TableUpdateNotification(
          tableName,
          timestamp,
          tableUuid,
          metadataLocation,
          metadata);
    }
  }
}
