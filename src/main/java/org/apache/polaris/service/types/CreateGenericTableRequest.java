/*
 * Holds the JSON body for creating a generic table: a required name and format plus an optional
 * base location, description and string properties. Jackson reads it through the annotated
 * constructor, where name and format are marked required, and writes it through the getters,
 * skipping null fields. The builder collects values and calls that same constructor, and equals,
 * hashCode and toString all cover the five fields.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.Map;
import java.util.Objects;

/** Request to create a generic table. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateGenericTableRequest {

  @NotNull
  @Size(min = 1)
  private String name;

  /**
   * Only null is rejected; an empty format string passes validation here.
   */
  @NotNull
  private String format;

  /**
   * The optional fields carry no constraints, and any of them may be null, in which case its key
   * is left out of written JSON.
   */
  private String baseLocation;
  private String doc;
  private Map<String, String> properties;

  @JsonCreator
  public CreateGenericTableRequest(
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty(value = "format", required = true) String format,
      @JsonProperty("base-location") String baseLocation,
      @JsonProperty("doc") String doc,
      @JsonProperty("properties") Map<String, String> properties) {
    this.name = name;
    this.format = format;
    this.baseLocation = baseLocation;
    this.doc = doc;
    this.properties = properties;
  }

  public CreateGenericTableRequest(String name, String format) {
    this(name, format, null, null, null);
  }

  /** A builder for {@link CreateGenericTableRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CreateGenericTableRequest original) {
    // Each field is copied by reference, so the properties map is shared between the original and
    // anything the builder later builds.
    Builder builder = new Builder();
    builder.name = original.getName();
    builder.format = original.getFormat();
    builder.baseLocation = original.getBaseLocation();
    builder.doc = original.getDoc();
    builder.properties = original.getProperties();
    return builder;
  }

  /** The table name. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** The table format, for example "delta" or "csv". */
  @JsonProperty("format")
  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  /** The location of the table data. */
  @JsonProperty("base-location")
  public String getBaseLocation() {
    return baseLocation;
  }

  public void setBaseLocation(String baseLocation) {
    this.baseLocation = baseLocation;
  }

  /** A description of the table. */
  @JsonProperty("doc")
  public String getDoc() {
    return doc;
  }

  public void setDoc(String doc) {
    this.doc = doc;
  }

  /** Table properties. */
  @JsonProperty("properties")
  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }

  /**
   * Compares all five fields with Objects.equals, so two requests that both lack a field still
   * match on it.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateGenericTableRequest other = (CreateGenericTableRequest) o;
    return Objects.equals(name, other.name)
        && Objects.equals(format, other.format)
        && Objects.equals(baseLocation, other.baseLocation)
        && Objects.equals(doc, other.doc)
        && Objects.equals(properties, other.properties);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, keeping the two consistent; changing a
    // field through a setter changes the hash of an instance already stored in a hash set.
    return Objects.hash(name, format, baseLocation, doc, properties);
  }

  @Override
  public String toString() {
    return "CreateGenericTableRequest{"
        + "name=" + getName()
        + ", format=" + getFormat()
        + ", baseLocation=" + getBaseLocation()
        + ", doc=" + getDoc()
        + ", properties=" + getProperties()
        + "}";
  }

  /** Builder for {@link CreateGenericTableRequest}. */
  public static final class Builder {
    private String name;
    private String format;
    private String baseLocation;
    private String doc;
    private Map<String, String> properties;

    private Builder() {}

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setFormat(String format) {
      this.format = format;
      return this;
    }

    public Builder setBaseLocation(String baseLocation) {
      this.baseLocation = baseLocation;
      return this;
    }

    public Builder setDoc(String doc) {
      this.doc = doc;
      return this;
    }

    public Builder setProperties(Map<String, String> properties) {
      this.properties = properties;
      return this;
    }

    /**
     * No validation happens here: a builder with no name set yields a request whose name is null
     * until Bean Validation is run on it.
     */
    public CreateGenericTableRequest build() {
      return new CreateGenericTableRequest(name, format, baseLocation, doc, properties);
    }
  }
}
