package org.apache.polaris.service.exception;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import org.apache.iceberg.rest.responses.ErrorResponse;
import org.apache.iceberg.rest.responses.ErrorResponseParser;

/** Builds Iceberg REST error responses: {@code {"error": {"message", "type", "code"}}}. */
final class IcebergErrorResponses {

  private IcebergErrorResponses() {}

  /** An Iceberg error response with the given HTTP status, error type and message. */
  static Response of(int status, String type, String message) {
    return builder(status, type, message).build();
  }

  /** Like {@link #of}, for adding headers. */
  static Response.ResponseBuilder builder(int status, String type, String message) {
    ErrorResponse body =
        ErrorResponse.builder()
            .responseCode(status)
            .withType(type)
            .withMessage(message == null || message.isBlank() ? type : message)
            .build();
    return Response.status(status)
        .entity(ErrorResponseParser.toJson(body))
        .type(MediaType.APPLICATION_JSON_TYPE);
  }
}
