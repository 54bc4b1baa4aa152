package org.apache.polaris.core.persistence.resolver;

import org.apache.polaris.core.entity.PolarisEntityType;

/** Outcome of {@link Resolver#resolveAll()}; on failure, says what could not be resolved. */
public class ResolverStatus {

  public enum StatusEnum {
    SUCCESS,
    /** The principal of the security context does not exist (any more). */
    CALLER_PRINCIPAL_DOES_NOT_EXIST,
    /** The reference catalog or a non-optional entity added by name does not exist. */
    ENTITY_COULD_NOT_BE_RESOLVED,
    /** A non-optional path could not be resolved to its end. */
    PATH_COULD_NOT_BE_FULLY_RESOLVED
  }

  public static final ResolverStatus SUCCESS = new ResolverStatus(StatusEnum.SUCCESS, null, null, null);

  private final StatusEnum status;
  private final PolarisEntityType failedToResolvedEntityType;
  private final String failedToResolvedEntityName;
  private final ResolverPath failedToResolvePath;

  private ResolverStatus(
      StatusEnum status, PolarisEntityType entityType, String entityName, ResolverPath path) {
    this.status = status;
    this.failedToResolvedEntityType = entityType;
    this.failedToResolvedEntityName = entityName;
    this.failedToResolvePath = path;
  }

  public static ResolverStatus callerPrincipalDoesNotExist(String principalName) {
    return new ResolverStatus(
        StatusEnum.CALLER_PRINCIPAL_DOES_NOT_EXIST, PolarisEntityType.PRINCIPAL, principalName, null);
  }

  public static ResolverStatus entityCouldNotBeResolved(PolarisEntityType entityType, String entityName) {
    return new ResolverStatus(StatusEnum.ENTITY_COULD_NOT_BE_RESOLVED, entityType, entityName, null);
  }

  public static ResolverStatus pathCouldNotBeFullyResolved(ResolverPath path) {
    return new ResolverStatus(StatusEnum.PATH_COULD_NOT_BE_FULLY_RESOLVED, null, null, path);
  }

  public StatusEnum getStatus() {
    return status;
  }

  public PolarisEntityType getFailedToResolvedEntityType() {
    return failedToResolvedEntityType;
  }

  public String getFailedToResolvedEntityName() {
    return failedToResolvedEntityName;
  }

  public ResolverPath getFailedToResolvePath() {
    return failedToResolvePath;
  }

  @Override
  public String toString() {
    return "ResolverStatus{" + status
        + (failedToResolvedEntityName == null ? "" : ", " + failedToResolvedEntityType + " " + failedToResolvedEntityName)
        + (failedToResolvePath == null ? "" : ", " + failedToResolvePath) + '}';
  }
}
