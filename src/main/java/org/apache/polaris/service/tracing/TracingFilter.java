package org.apache.polaris.service.tracing;

import io.opentelemetry.api.trace.Span;
import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.context.RealmContextFilter;
import org.apache.polaris.service.logging.LoggingMDCFilter;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Adds the realm id ({@value #REALM_ID_ATTRIBUTE}) and the request id ({@value
 * #REQUEST_ID_ATTRIBUTE}) of the request to the current OpenTelemetry span (the server span of the
 * request), unless the OpenTelemetry SDK is disabled ({@code quarkus.otel.sdk.disabled}).
 *
 * <p>Runs after {@link LoggingMDCFilter}, which stores the request id in a request property.
 */
@PreMatching
@ApplicationScoped
@Priority(TracingFilter.PRIORITY)
public class TracingFilter implements ContainerRequestFilter {

  /** Just after {@link LoggingMDCFilter#PRIORITY}. */
  public static final int PRIORITY = LoggingMDCFilter.PRIORITY + 1;

  /** Span attribute holding the realm id. */
  public static final String REALM_ID_ATTRIBUTE = "polaris.realm";

  /** Span attribute holding the request id sent by the client. */
  public static final String REQUEST_ID_ATTRIBUTE = "polaris.request.id";

  @Inject
  @ConfigProperty(name = "quarkus.otel.sdk.disabled")
  boolean sdkDisabled;

  @Override
  public void filter(ContainerRequestContext requestContext) {
    if (sdkDisabled) {
      return;
    }
    Span span = Span.current();
    if (!span.getSpanContext().isValid()) {
      return;
    }
    if (requestContext.getProperty(LoggingMDCFilter.REQUEST_ID_KEY) instanceof String requestId) {
      span.setAttribute(REQUEST_ID_ATTRIBUTE, requestId);
    }
    if (requestContext.getProperty(RealmContextFilter.REALM_CONTEXT_KEY)
        instanceof RealmContext realmContext) {
      span.setAttribute(REALM_ID_ATTRIBUTE, realmContext.getRealmIdentifier());
    }
  }
}
