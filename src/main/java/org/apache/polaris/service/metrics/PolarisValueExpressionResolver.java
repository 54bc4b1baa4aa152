package org.apache.polaris.service.metrics;

import io.micrometer.common.annotation.ValueExpressionResolver;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.SecurityContext;
import java.security.Principal;
import org.apache.polaris.core.context.RealmContext;

/**
 * Resolves the expressions of {@code @MeterTag(expression = ...)} on API method parameters:
 *
 * <ul>
 *   <li>{@value #REALM_IDENTIFIER} on a {@link RealmContext}: its realm id, if {@code
 *       polaris.metrics.realm-id-tag.enable-in-api-metrics} is true;
 *   <li>{@value #PRINCIPAL_NAME} on a {@link SecurityContext} or {@link Principal}: the name of the
 *       user principal, if {@code polaris.metrics.user-principal-tag.enable-in-api-metrics} is
 *       true.
 * </ul>
 *
 * Anything else (including a disabled tag) resolves to {@code null}, which Quarkus records as an
 * empty tag value, so the tag keys of a meter never change.
 */
@ApplicationScoped
public class PolarisValueExpressionResolver implements ValueExpressionResolver {

  /** Expression resolving the realm id of a {@link RealmContext}. */
  public static final String REALM_IDENTIFIER = "realmIdentifier";

  /** Expression resolving the user principal name of a {@link SecurityContext}/{@link Principal}. */
  public static final String PRINCIPAL_NAME = "principalName";

  @Inject MetricsConfiguration metricsConfiguration;

  @Override
  public String resolve(String expression, Object parameter) {
    if (expression == null || parameter == null) {
      return null;
    }
    switch (expression.trim()) {
      case REALM_IDENTIFIER:
        if (metricsConfiguration.realmIdTag().enableInApiMetrics()
            && parameter instanceof RealmContext realmContext) {
          return realmContext.getRealmIdentifier();
        }
        return null;
      case PRINCIPAL_NAME:
        if (!metricsConfiguration.userPrincipalTag().enableInApiMetrics()) {
          return null;
        }
        Principal principal =
            parameter instanceof SecurityContext securityContext
                ? securityContext.getUserPrincipal()
                : parameter instanceof Principal p ? p : null;
        return principal == null ? null : principal.getName();
      default:
        return null;
    }
  }
}
