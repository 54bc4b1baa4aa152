/*
 * Enumerates the system policy types, each pairing a persistent integer code with a dotted name
 * and an inheritability flag, and resolves a type from either key by scanning all constants in
 * declaration order.
 */
package org.apache.polaris.core.policy;

/** The system policy types. */
public enum PredefinedPolicyTypes implements PolicyType {
  DATA_COMPACTION(0, "system.data-compaction", true),
  METADATA_COMPACTION(1, "system.metadata-compaction", true),
  ORPHAN_FILE_REMOVAL(2, "system.orphan-file-removal", true),
  SNAPSHOT_EXPIRY(3, "system.snapshot-expiry", true);

  private final int code;
  private final String name;
  private final boolean inheritable;

  PredefinedPolicyTypes(int code, String name, boolean inheritable) {
    this.code = code;
    this.name = name;
    this.inheritable = inheritable;
  }

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isInheritable() {
    return inheritable;
  }

  public static PredefinedPolicyTypes fromCode(int code) {
    for (PredefinedPolicyTypes type : values()) {
      if (type.code == code) {
        return type;
      }
    }
    // An unknown code yields null rather than an exception, so callers must check for it, as the
    // policy validator does.
    return null;
  }

  /** The type with the given name (case-insensitive), or null. */
  public static PredefinedPolicyTypes fromName(String name) {
    for (PredefinedPolicyTypes type : values()) {
      // A null name also ends in null, since equalsIgnoreCase returns false for a null argument.
      if (type.name.equalsIgnoreCase(name)) {
        return type;
      }
    }
    return null;
  }
}
