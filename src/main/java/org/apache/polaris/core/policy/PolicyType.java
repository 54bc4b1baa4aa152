package org.apache.polaris.core.policy;

/** A type of policy: persistent code, name (e.g. {@code system.data-compaction}) and inheritability. */
public interface PolicyType {
  int getCode();

  String getName();

  /** Inheritable policies apply to the children of the entity they are attached to. */
  boolean isInheritable();

  static PolicyType fromCode(int code) {
    return PredefinedPolicyTypes.fromCode(code);
  }

  static PolicyType fromName(String name) {
    return PredefinedPolicyTypes.fromName(name);
  }
}
