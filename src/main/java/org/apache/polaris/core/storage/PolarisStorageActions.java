package org.apache.polaris.core.storage;

/** What a client wants to do with the files at a storage location. */
public enum PolarisStorageActions {
  READ,
  WRITE,
  LIST,
  DELETE,
  ALL,
}
