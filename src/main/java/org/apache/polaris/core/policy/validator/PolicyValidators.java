package org.apache.polaris.core.policy.validator;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Iterator;
import java.util.Set;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.policy.PolicyEntity;
import org.apache.polaris.core.policy.PolicyType;
import org.apache.polaris.core.policy.PredefinedPolicyTypes;
import org.apache.polaris.core.policy.exceptions.InvalidPolicyException;

/**
 * Validation of policy contents and of the entities a policy may be attached to.
 *
 * <p>A policy's content is JSON text. For the system (predefined) policy types it must be a JSON
 * object with a boolean {@code enable}, an optional string {@code version} and an optional object
 * {@code config}; {@code system.orphan-file-removal} also accepts {@code
 * max_orphan_file_age_in_days} (a number) and {@code locations} (an array of strings). Other fields
 * are rejected. The system policies are maintenance policies: attachable to a catalog, a namespace
 * or an Iceberg table (not to views or generic tables).
 */
public final class PolicyValidators {
  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_TRAILING_TOKENS, true);

  private static final Set<String> COMMON_FIELDS = Set.of("version", "enable", "config");
  private static final Set<String> ORPHAN_FILE_REMOVAL_FIELDS =
      Set.of("version", "enable", "config", "max_orphan_file_age_in_days", "locations");

  private PolicyValidators() {}

  /** Validates the type and content of a policy entity. */
  public static void validate(PolicyEntity policy) {
    PolicyType type = policy.getPolicyType();
    if (type == null) {
      throw new InvalidPolicyException(
          "Unknown policy type code %d of policy %s", policy.getPolicyTypeCode(), policy.getName());
    }
    validateContent(type, policy.getContent());
  }

  /**
   * Validates {@code content} as the content of a policy of {@code type}.
   *
   * @throws InvalidPolicyException if it is empty, not JSON or not of the shape the type requires
   */
  public static void validateContent(PolicyType type, String content) {
    if (content == null || content.isBlank()) {
      throw new InvalidPolicyException("Policy is empty");
    }
    JsonNode root;
    try {
      root = MAPPER.readTree(content);
    } catch (JsonProcessingException e) {
      throw new InvalidPolicyException(
          e, "Invalid policy content, not valid JSON: %s", e.getOriginalMessage());
    }
    if (root == null || root.isMissingNode()) {
      throw new InvalidPolicyException("Policy is empty");
    }
    if (!(type instanceof PredefinedPolicyTypes predefined)) {
      return; // custom types: any JSON document
    }
    if (!root.isObject()) {
      throw new InvalidPolicyException(
          "Invalid %s policy content: expected a JSON object", type.getName());
    }
    Set<String> allowed =
        predefined == PredefinedPolicyTypes.ORPHAN_FILE_REMOVAL ? ORPHAN_FILE_REMOVAL_FIELDS : COMMON_FIELDS;
    for (Iterator<String> names = root.fieldNames(); names.hasNext(); ) {
      String name = names.next();
      if (!allowed.contains(name)) {
        throw new InvalidPolicyException(
            "Invalid %s policy content: unknown field '%s'", type.getName(), name);
      }
    }
    JsonNode enable = root.get("enable");
    if (enable == null || enable.isNull()) {
      throw new InvalidPolicyException(
          "Invalid %s policy content: missing required field 'enable'", type.getName());
    }
    if (!enable.isBoolean()) {
      throw new InvalidPolicyException(
          "Invalid %s policy content: 'enable' must be a boolean", type.getName());
    }
    JsonNode version = root.get("version");
    if (version != null && !version.isNull() && !version.isTextual()) {
      throw new InvalidPolicyException(
          "Invalid %s policy content: 'version' must be a string", type.getName());
    }
    JsonNode config = root.get("config");
    if (config != null && !config.isNull() && !config.isObject()) {
      throw new InvalidPolicyException(
          "Invalid %s policy content: 'config' must be an object", type.getName());
    }
    if (predefined == PredefinedPolicyTypes.ORPHAN_FILE_REMOVAL) {
      JsonNode age = root.get("max_orphan_file_age_in_days");
      if (age != null && !age.isNull() && (!age.isNumber() || age.asDouble() < 0)) {
        throw new InvalidPolicyException(
            "Invalid %s policy content: 'max_orphan_file_age_in_days' must be a non-negative number",
            type.getName());
      }
      JsonNode locations = root.get("locations");
      if (locations != null && !locations.isNull()) {
        boolean valid = locations.isArray();
        for (JsonNode location : locations) {
          valid &= location.isTextual();
        }
        if (!valid) {
          throw new InvalidPolicyException(
              "Invalid %s policy content: 'locations' must be an array of strings", type.getName());
        }
      }
    }
  }

  /**
   * Whether {@code policy} may be attached to {@code target} (a catalog, namespace or table-like
   * entity).
   */
  public static boolean canAttach(PolicyEntity policy, PolarisBaseEntity target) {
    PolicyType type = policy.getPolicyType();
    if (type == null || target == null) {
      return false;
    }
    PolarisEntityType targetType = target.getType();
    PolarisEntitySubType targetSubType = target.getSubType();
    if (type instanceof PredefinedPolicyTypes) {
      return switch (targetType) {
        case CATALOG, NAMESPACE -> true;
        case TABLE_LIKE -> targetSubType == PolarisEntitySubType.ICEBERG_TABLE;
        default -> false;
      };
    }
    return targetType == PolarisEntityType.CATALOG
        || targetType == PolarisEntityType.NAMESPACE
        || targetType == PolarisEntityType.TABLE_LIKE;
  }
}
