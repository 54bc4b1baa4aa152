package org.apache.polaris.core.entity;

/** The two versions of an entity: of its own content and of the grants that reference it. */
public record PolarisChangeTrackingVersions(int entityVersion, int grantRecordsVersion) {
  public int getEntityVersion() {
    return entityVersion;
  }

  public int getGrantRecordsVersion() {
    return grantRecordsVersion;
  }
}
