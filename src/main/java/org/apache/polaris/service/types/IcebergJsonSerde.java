package org.apache.polaris.service.types;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.TableIdentifierParser;

/**
 * Jackson (de)serialisers for the iceberg-core types used in the Polaris catalog types, in the
 * Iceberg REST wire format, so that these types do not depend on {@code RESTSerializers} being
 * registered with the object mapper.
 */
public final class IcebergJsonSerde {

  private IcebergJsonSerde() {}

  /** A table identifier as {@code {"namespace": [...], "name": "..."}}. */
  public static final class TableIdentifierSerializer extends JsonSerializer<TableIdentifier> {
    @Override
    public void serialize(TableIdentifier value, JsonGenerator gen, SerializerProvider provider)
        throws IOException {
      TableIdentifierParser.toJson(value, gen);
    }
  }

  /** Reads a table identifier written by {@link TableIdentifierSerializer}. */
  public static final class TableIdentifierDeserializer extends JsonDeserializer<TableIdentifier> {
    @Override
    public TableIdentifier deserialize(JsonParser parser, DeserializationContext context)
        throws IOException {
      JsonNode node = parser.getCodec().readTree(parser);
      return TableIdentifierParser.fromJson(node);
    }
  }

  /** A namespace as the array of its levels. */
  public static final class NamespaceSerializer extends JsonSerializer<Namespace> {
    @Override
    public void serialize(Namespace value, JsonGenerator gen, SerializerProvider provider)
        throws IOException {
      String[] levels = value.levels();
      gen.writeArray(levels, 0, levels.length);
    }
  }

  /** Reads a namespace written by {@link NamespaceSerializer}. */
  public static final class NamespaceDeserializer extends JsonDeserializer<Namespace> {
    @Override
    public Namespace deserialize(JsonParser parser, DeserializationContext context)
        throws IOException {
      String[] levels = context.readValue(parser, String[].class);
      return levels == null ? null : Namespace.of(levels);
    }
  }

  /** Table metadata in the Iceberg metadata JSON format. */
  public static final class TableMetadataSerializer extends JsonSerializer<TableMetadata> {
    @Override
    public void serialize(TableMetadata value, JsonGenerator gen, SerializerProvider provider)
        throws IOException {
      TableMetadataParser.toJson(value, gen);
    }
  }

  /** Reads table metadata written by {@link TableMetadataSerializer}. */
  public static final class TableMetadataDeserializer extends JsonDeserializer<TableMetadata> {
    @Override
    public TableMetadata deserialize(JsonParser parser, DeserializationContext context)
        throws IOException {
      JsonNode node = parser.getCodec().readTree(parser);
      return TableMetadataParser.fromJson(node);
    }
  }
}
