package org.apache.polaris.service.exception;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import java.util.Map;
import org.apache.polaris.core.exceptions.PolarisException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps {@link PolarisException}s to Iceberg {@code ErrorResponse}s. The status is chosen by the
 * exception's class, looked up by simple name along its class hierarchy up to {@link
 * PolarisException} (so that the subclasses of the core and policy modules are mapped without this
 * module depending on each of them): already-exists, commit-conflict and policy version or mapping
 * conflicts 409, no-such-policy 404, invalid or in-use policies and attach errors 400. Other
 * Polaris exceptions map like their cause (see {@link IcebergExceptionMapper}) or to 500.
 */
@Provider
public class PolarisExceptionMapper implements ExceptionMapper<PolarisException> {
  private static final Logger LOGGER = LoggerFactory.getLogger(PolarisExceptionMapper.class);

  private static final Map<String, Response.Status> STATUS_BY_SIMPLE_NAME =
      Map.of(
          "AlreadyExistsException", Response.Status.CONFLICT,
          "CommitConflictException", Response.Status.CONFLICT,
          "PolicyVersionMismatchException", Response.Status.CONFLICT,
          "PolicyMappingAlreadyExistsException", Response.Status.CONFLICT,
          "NoSuchPolicyException", Response.Status.NOT_FOUND,
          "InvalidPolicyException", Response.Status.BAD_REQUEST,
          "PolicyAttachException", Response.Status.BAD_REQUEST,
          "PolicyInUseException", Response.Status.BAD_REQUEST);

  @Override
  public Response toResponse(PolarisException exception) {
    int status = getStatus(exception);
    if (status >= 500) {
      LOGGER.error("Unhandled Polaris exception returning {}", status, exception);
    } else {
      LOGGER.debug("Polaris exception returning {}: {}", status, exception.toString());
    }
    return IcebergErrorResponses.of(status, exception.getClass().getSimpleName(), exception.getMessage());
  }

  /** The HTTP status code for {@code exception}. */
  public static int getStatus(PolarisException exception) {
    for (Class<?> type = exception.getClass();
        type != null && PolarisException.class.isAssignableFrom(type);
        type = type.getSuperclass()) {
      Response.Status status = STATUS_BY_SIMPLE_NAME.get(type.getSimpleName());
      if (status != null) {
        return status.getStatusCode();
      }
    }
    if (exception.getCause() instanceof RuntimeException cause && !(cause instanceof PolarisException)) {
      return IcebergExceptionMapper.mapExceptionToResponseCode(cause);
    }
    return Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
  }
}
