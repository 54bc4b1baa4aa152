package org.apache.polaris.service.logging;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.context.RealmContextFilter;
import org.slf4j.MDC;

/**
 * Puts the request's realm id ({@value #REALM_ID_KEY}), its request id ({@value #REQUEST_ID_KEY},
 * from the header named by {@code polaris.log.request-id-header-name}) and the static entries of
 * {@code polaris.log.mdc.*} into the logging MDC.
 *
 * <p>Runs right after {@link RealmContextFilter}, which resolves the realm. The request id is also
 * stored in the request property {@value #REQUEST_ID_KEY} for later filters (e.g. tracing). In
 * Quarkus the MDC lives in the request's Vert.x duplicated context, so the entries do not leak
 * into other requests.
 */
@PreMatching
@ApplicationScoped
@Priority(LoggingMDCFilter.PRIORITY)
public class LoggingMDCFilter implements ContainerRequestFilter {

  /** Just after {@link RealmContextFilter#PRIORITY}. */
  public static final int PRIORITY = RealmContextFilter.PRIORITY + 1;

  /** MDC key of the realm id. */
  public static final String REALM_ID_KEY = "realmId";

  /** MDC key and request property of the request id. */
  public static final String REQUEST_ID_KEY = "requestId";

  @Inject LoggingConfiguration loggingConfiguration;

  @Override
  public void filter(ContainerRequestContext requestContext) {
    loggingConfiguration.mdc().forEach(MDC::put);

    String requestId = requestContext.getHeaderString(loggingConfiguration.requestIdHeaderName());
    if (requestId != null && !requestId.isBlank()) {
      MDC.put(REQUEST_ID_KEY, requestId);
      requestContext.setProperty(REQUEST_ID_KEY, requestId);
    } else {
      MDC.remove(REQUEST_ID_KEY);
    }

    if (requestContext.getProperty(RealmContextFilter.REALM_CONTEXT_KEY)
        instanceof RealmContext realmContext) {
      MDC.put(REALM_ID_KEY, realmContext.getRealmIdentifier());
    } else {
      MDC.remove(REALM_ID_KEY);
    }
  }
}
