/*
 * Turns any runtime exception escaping a JAX-RS resource into an Iceberg JSON error response.
 * toResponse first strips CompletionException wrappers with unwrap, asks
 * mapExceptionToResponseCode for the status, logs at a level chosen by that status, and builds the
 * body through IcebergErrorResponses with the exception's simple class name as the error type.
 * WebApplicationExceptions are handled separately: one that already carries an entity is returned
 * unchanged, otherwise its headers are copied onto the new JSON response.
 * mapExceptionToResponseCode is public and static, and PolarisExceptionMapper reuses it for the
 * causes of Polaris exceptions.
 */
package org.apache.polaris.service.exception;

import com.fasterxml.jackson.core.JsonProcessingException;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import java.util.concurrent.CompletionException;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CherrypickAncestorCommitException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.CommitStateUnknownException;
import org.apache.iceberg.exceptions.DuplicateWAPCommitException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.RESTException;
import org.apache.iceberg.exceptions.RuntimeIOException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.iceberg.exceptions.ServiceUnavailableException;
import org.apache.iceberg.exceptions.UnprocessableEntityException;
import org.apache.iceberg.exceptions.ValidationException;
import org.eclipse.microprofile.faulttolerance.exceptions.TimeoutException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps the runtime exceptions of the REST endpoints, notably the Iceberg ones ({@code
 * org.apache.iceberg.exceptions}), to Iceberg {@code ErrorResponse}s with the status codes of the
 * Iceberg REST specification: not found 404, already exists / commit failed / namespace not empty
 * 409, bad request / validation / illegal argument 400, not authorized 401, forbidden 403,
 * unsupported operation 406, unprocessable 422, service failure 500, service unavailable 503.
 * JAX-RS {@link WebApplicationException}s keep their status. Anything else is an internal error
 * (500), logged with its stack trace.
 */
@Provider
public class IcebergExceptionMapper implements ExceptionMapper<RuntimeException> {
  private static final Logger LOGGER = LoggerFactory.getLogger(IcebergExceptionMapper.class);

  /**
   * Worked example: a CompletionException wrapping NoSuchTableException unwraps to the latter,
   * maps to 404, is logged at debug, and yields error type NoSuchTableException with its own
   * message.
   */
  @Override
  public Response toResponse(RuntimeException runtimeException) {
    RuntimeException exception = unwrap(runtimeException);
    int status = mapExceptionToResponseCode(exception);
    // Only 500 is logged as an error with a stack trace; other 5xx statuses, such as 503 or a 502
    // carried by a WebApplicationException, log at warn, and client errors only at debug.
    if (status == Response.Status.INTERNAL_SERVER_ERROR.getStatusCode()) {
      LOGGER.error("Unhandled exception returning INTERNAL_SERVER_ERROR", exception);
    } else if (status >= 500) {
      LOGGER.warn("Request failed with {}: {}", status, exception.toString(), exception);
    } else {
      LOGGER.debug("Request failed with {}: {}", status, exception.toString(), exception);
    }
    // The type is the simple name of the unwrapped exception, not of any CompletionException that
    // wrapped it.
    String type = exception.getClass().getSimpleName();
    if (exception instanceof WebApplicationException wae) {
      Response response = wae.getResponse();
      // A response that already has a body is passed through untouched and is not rewritten into
      // the Iceberg error shape.
      if (response != null && response.hasEntity()) {
        return response;
      }
      String message = exception.getMessage();
      if (wae.getCause() instanceof JsonProcessingException jsonException) {
        // e.g. a request body that is not JSON, rejected by the JSON message body reader
        type = jsonException.getClass().getSimpleName();
        // getOriginalMessage leaves out the source location Jackson appends to getMessage, which
        // keeps the client-facing text short.
        message = "Invalid JSON: " + jsonException.getOriginalMessage();
      }
      Response.ResponseBuilder builder = IcebergErrorResponses.builder(status, type, message);
      if (response != null) {
        // keep headers such as Allow (405) or Retry-After (503)
        response.getStringHeaders().forEach((name, values) -> {
          // Content-Type and Content-Length described the old response, so they are skipped; the
          // builder sets JSON as the type and the new body has its own length.
          if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
            values.forEach(value -> builder.header(name, value));
          }
        });
      }
      return builder.build();
    }
    // Any exception other than a WebApplicationException gets a fresh body, whose message falls
    // back to the type when it is null or blank.
    return IcebergErrorResponses.of(status, type, exception.getMessage());
  }

  /** The HTTP status code for {@code rex}. */
  public static int mapExceptionToResponseCode(RuntimeException rex) {
    // The checks run top to bottom and the first match wins, so an exception that belongs to two
    // groups gets the status of the earlier group.
    if (rex instanceof NoSuchNamespaceException
        || rex instanceof NoSuchTableException
        || rex instanceof NoSuchViewException
        || rex instanceof NotFoundException) {
      return Response.Status.NOT_FOUND.getStatusCode();
    }
    if (rex instanceof AlreadyExistsException
        || rex instanceof CommitFailedException
        || rex instanceof NamespaceNotEmptyException) {
      return Response.Status.CONFLICT.getStatusCode();
    }
    if (rex instanceof UnprocessableEntityException) {
      return 422;
    }
    if (rex instanceof BadRequestException
        || rex instanceof ValidationException
        || rex instanceof CherrypickAncestorCommitException
        || rex instanceof DuplicateWAPCommitException
        || rex instanceof IllegalArgumentException) {
      return Response.Status.BAD_REQUEST.getStatusCode();
    }
    if (rex instanceof NotAuthorizedException
        || rex instanceof io.quarkus.security.UnauthorizedException
        || rex instanceof io.quarkus.security.AuthenticationException) {
      return Response.Status.UNAUTHORIZED.getStatusCode();
    }
    if (rex instanceof ForbiddenException || rex instanceof io.quarkus.security.ForbiddenException) {
      return Response.Status.FORBIDDEN.getStatusCode();
    }
    if (rex instanceof UnsupportedOperationException) {
      return Response.Status.NOT_ACCEPTABLE.getStatusCode();
    }
    if (rex instanceof ServiceUnavailableException
        || rex instanceof RuntimeIOException
        || rex instanceof TimeoutException) {
      return Response.Status.SERVICE_UNAVAILABLE.getStatusCode();
    }
    if (rex instanceof ServiceFailureException
        || rex instanceof CommitStateUnknownException
        || rex instanceof RESTException) {
      return Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
    }
    // The JAX-RS status is used only after every Iceberg and Quarkus type has been tried; a JAX-RS
    // NotAllowedException, for example, keeps its 405. A WebApplicationException without a
    // response falls through to 500.
    if (rex instanceof WebApplicationException wae && wae.getResponse() != null) {
      return wae.getResponse().getStatus();
    }
    return Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
  }

  /** The exception wrapped by a {@link CompletionException}, if it is a runtime exception. */
  private static RuntimeException unwrap(RuntimeException exception) {
    // Walks nested wrappers: CompletionException(CompletionException(ForbiddenException)) yields
    // the ForbiddenException and so 403. If a cause is null or a checked exception, the loop stops
    // and that CompletionException itself is returned, which maps to 500.
    RuntimeException current = exception;
    while (current instanceof CompletionException && current.getCause() instanceof RuntimeException cause) {
      current = cause;
    }
    return current;
  }
}
