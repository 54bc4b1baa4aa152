package org.apache.polaris.service.exception;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps JSON (de)serialisation failures to Iceberg {@code ErrorResponse}s: a request body that is
 * not valid JSON or does not fit the expected type is a bad request (400, {@code "Invalid JSON:
 * ..."}); failures to write a response, or to handle a type at all, are internal errors (500).
 */
@Provider
public class IcebergJsonProcessingExceptionMapper implements ExceptionMapper<JsonProcessingException> {
  private static final Logger LOGGER = LoggerFactory.getLogger(IcebergJsonProcessingExceptionMapper.class);

  @Override
  public Response toResponse(JsonProcessingException exception) {
    if (exception instanceof JsonGenerationException || exception instanceof InvalidDefinitionException) {
      LOGGER.error("Unexpected JSON processing failure", exception);
      return IcebergErrorResponses.of(
          Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(),
          exception.getClass().getSimpleName(),
          "Failed to process JSON");
    }
    LOGGER.debug("Unable to process JSON: {}", exception.getMessage());
    String detail = exception.getOriginalMessage();
    return IcebergErrorResponses.of(
        Response.Status.BAD_REQUEST.getStatusCode(),
        exception.getClass().getSimpleName(),
        detail == null ? "Invalid JSON" : "Invalid JSON: " + detail);
  }
}
