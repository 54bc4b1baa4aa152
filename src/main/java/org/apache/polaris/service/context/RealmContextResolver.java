package org.apache.polaris.service.context;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/**
 * Determines the realm of an incoming request. Implementations are CDI beans qualified with
 * {@code @Identifier}, selected by {@code polaris.realm-context.type}.
 */
public interface RealmContextResolver {

  /**
   * Resolves the realm of a request. The returned stage fails (typically with {@link
   * UnresolvableRealmContextException}) when the request names no usable realm.
   *
   * @param requestURL the full request URL
   * @param method the HTTP method
   * @param path the request path
   * @param headers looks up the first value of a request header by (case-insensitive) name
   */
  CompletionStage<RealmContext> resolveRealmContext(
      String requestURL, String method, String path, Function<String, String> headers);

  /** {@link #resolveRealmContext(String, String, String, Function)} with headers given as a map. */
  default CompletionStage<RealmContext> resolveRealmContext(
      String requestURL, String method, String path, Map<String, String> headers) {
    Map<String, String> caseInsensitive = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    if (headers != null) {
      caseInsensitive.putAll(headers);
    }
    return resolveRealmContext(requestURL, method, path, caseInsensitive::get);
  }
}
