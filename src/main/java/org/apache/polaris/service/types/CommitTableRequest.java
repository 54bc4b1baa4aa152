package org.apache.polaris.service.types;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.util.List;

import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequestParser;

/**
 * The body of a commit to one table (Iceberg REST {@code CommitTableRequest}): the optional
 * identifier, the requirements to check and the updates to apply. It is an iceberg-core {@link
 * UpdateTableRequest}, read and written in the Iceberg REST format.
 */
@JsonSerialize(using = CommitTableRequest.Serializer.class)
@JsonDeserialize(using = CommitTableRequest.Deserializer.class)
public class CommitTableRequest extends UpdateTableRequest {

  private final TableIdentifier identifier;

  public CommitTableRequest(
      TableIdentifier identifier,
      List<UpdateRequirement> requirements,
      List<MetadataUpdate> updates) {
    super(requirements, updates);
    this.identifier = identifier;
  }

  /** A commit request with the contents of {@code request}. */
  public static CommitTableRequest from(UpdateTableRequest request) {
    if (request instanceof CommitTableRequest commit) {
      return commit;
    }
    return new CommitTableRequest(request.identifier(), request.requirements(), request.updates());
  }

  /** The identifier of the table, if the client sent one. */
  @Override
  public TableIdentifier identifier() {
    return identifier;
  }

  /** Writes the request in the Iceberg REST format. */
  public static final class Serializer extends JsonSerializer<CommitTableRequest> {
    @Override
    public void serialize(
        CommitTableRequest value, JsonGenerator gen, SerializerProvider provider)
        throws IOException {
      UpdateTableRequestParser.toJson(value, gen);
    }
  }

  /** Reads the request from the Iceberg REST format. */
  public static final class Deserializer extends JsonDeserializer<CommitTableRequest> {
    @Override
    public CommitTableRequest deserialize(JsonParser parser, DeserializationContext context)
        throws IOException {
      JsonNode node = parser.getCodec().readTree(parser);
      return from(UpdateTableRequestParser.fromJson(node));
    }
  }
}
