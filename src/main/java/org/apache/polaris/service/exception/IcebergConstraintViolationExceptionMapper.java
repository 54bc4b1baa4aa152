package org.apache.polaris.service.exception;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import jakarta.validation.ElementKind;
import jakarta.validation.Path;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

/**
 * Maps Bean Validation failures of the REST endpoints (e.g. a missing required property) to a 400
 * Iceberg {@code ErrorResponse} of type {@code ValidationException} listing the violations as
 * {@code property: message}.
 */
@Provider
public class IcebergConstraintViolationExceptionMapper
    implements ExceptionMapper<ConstraintViolationException> {

  @Override
  public Response toResponse(ConstraintViolationException exception) {
    Set<ConstraintViolation<?>> violations = exception.getConstraintViolations();
    String message =
        violations == null || violations.isEmpty()
            ? exception.getMessage()
            : violations.stream()
                .map(v -> describe(v.getPropertyPath()) + ": " + v.getMessage())
                .sorted()
                .collect(Collectors.joining("; "));
    return IcebergErrorResponses.of(
        Response.Status.BAD_REQUEST.getStatusCode(), "ValidationException", message);
  }

  /**
   * The property path without the method node of method-parameter violations, e.g. {@code
   * catalog.name} for {@code createCatalog.request.catalog.name}.
   */
  private static String describe(Path path) {
    if (path == null) {
      return "";
    }
    StringJoiner joiner = new StringJoiner(".");
    String parameter = null;
    for (Path.Node node : path) {
      ElementKind kind = node.getKind();
      if (kind == ElementKind.METHOD || kind == ElementKind.CONSTRUCTOR) {
        continue;
      }
      if (kind == ElementKind.PARAMETER || kind == ElementKind.RETURN_VALUE) {
        parameter = node.getName();
        continue;
      }
      if (node.getName() != null) {
        joiner.add(node.getIndex() != null ? node.getName() + "[" + node.getIndex() + "]" : node.getName());
      }
    }
    String described = joiner.toString();
    return described.isEmpty() ? (parameter != null ? parameter : path.toString()) : described;
  }
}
