package org.apache.polaris.service.auth.external.mapping;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.json.JsonNumber;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * Finds a (possibly nested) claim of a JWT by its path.
 *
 * <p>A path is a list of claim names separated by {@code /}: {@code resource_access/client/roles}
 * is the {@code roles} member of the {@code client} member of the {@code resource_access} claim. A
 * name that contains {@code /} (e.g. a namespaced claim such as {@code https://example.com/id}) is
 * written in double quotes, {@code "https://example.com/id"/sub}, or with the slash escaped by a
 * backslash, {@code https:\/\/example.com\/id/sub}. Within and outside quotes a backslash makes the
 * next character literal ({@code \"}, {@code \\}, {@code \/}). Empty names are only allowed quoted
 * ({@code ""}).
 *
 * <p>The value found is returned with JSON scalars unwrapped: a JSON string as {@link String}, an
 * integral JSON number as {@link Long} (or {@link java.math.BigInteger} if too large), another
 * number as {@link java.math.BigDecimal}, {@code true}/{@code false} as {@link Boolean}, JSON
 * {@code null} as {@code null}. JSON objects and arrays (and the types {@link
 * JsonWebToken#getClaim} has for standard claims, e.g. {@code Set<String>} for {@code groups}) are
 * returned as they are.
 */
@ApplicationScoped
public class ClaimsLocator {

  private static final char SEPARATOR = '/';
  private static final char QUOTE = '"';
  private static final char ESCAPE = '\\';

  /** Parsed paths; the paths come from the configuration, so this stays small. */
  private final Map<String, List<String>> parsedPaths = new ConcurrentHashMap<>();

  /**
   * The value of the claim at {@code claimPath} in {@code jwt}, null if there is none (a member on
   * the path is missing, or is not a JSON object where the path goes on).
   *
   * @throws IllegalArgumentException if {@code claimPath} is malformed
   */
  public Object locateClaim(String claimPath, JsonWebToken jwt) {
    List<String> names = parsedPaths.computeIfAbsent(claimPath, ClaimsLocator::parsePath);
    Object value = jwt.getClaim(names.get(0));
    for (int i = 1; i < names.size() && value != null; i++) {
      value = value instanceof Map<?, ?> map ? map.get(names.get(i)) : null;
    }
    return unwrap(value);
  }

  /**
   * Splits a claim path into claim names (see the class comment for the syntax).
   *
   * @throws IllegalArgumentException if the path is empty, has an empty unquoted name, an
   *     unterminated quote or a dangling escape
   */
  static List<String> parsePath(String claimPath) {
    if (claimPath == null || claimPath.isEmpty()) {
      throw new IllegalArgumentException("Empty claim path");
    }
    List<String> names = new ArrayList<>();
    StringBuilder name = new StringBuilder();
    boolean quoted = false; // inside a quoted part
    boolean hadQuotes = false; // the current name has a quoted part, so it may be empty
    for (int i = 0; i < claimPath.length(); i++) {
      char c = claimPath.charAt(i);
      if (c == ESCAPE) {
        if (++i == claimPath.length()) {
          throw new IllegalArgumentException("Dangling escape at the end of claim path: " + claimPath);
        }
        name.append(claimPath.charAt(i));
      } else if (c == QUOTE) {
        quoted = !quoted;
        hadQuotes = true;
      } else if (c == SEPARATOR && !quoted) {
        addName(names, name, hadQuotes, claimPath);
        name.setLength(0);
        hadQuotes = false;
      } else {
        name.append(c);
      }
    }
    if (quoted) {
      throw new IllegalArgumentException("Unterminated quote in claim path: " + claimPath);
    }
    addName(names, name, hadQuotes, claimPath);
    return List.copyOf(names);
  }

  private static void addName(
      List<String> names, StringBuilder name, boolean hadQuotes, String claimPath) {
    if (name.isEmpty() && !hadQuotes) {
      throw new IllegalArgumentException("Empty claim name in claim path: " + claimPath);
    }
    names.add(name.toString());
  }

  private static Object unwrap(Object value) {
    if (!(value instanceof JsonValue json)) {
      return value;
    }
    switch (json.getValueType()) {
      case STRING:
        return ((JsonString) json).getString();
      case NUMBER:
        JsonNumber number = (JsonNumber) json;
        if (number.isIntegral()) {
          try {
            return number.longValueExact();
          } catch (ArithmeticException e) {
            return number.bigIntegerValue();
          }
        }
        return number.bigDecimalValue();
      case TRUE:
        return Boolean.TRUE;
      case FALSE:
        return Boolean.FALSE;
      case NULL:
        return null;
      default: // OBJECT, ARRAY
        return json;
    }
  }

  @Override
  public String toString() {
    return "ClaimsLocator";
  }
}
