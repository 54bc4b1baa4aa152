package org.apache.polaris.core.persistence.pagination;

import java.util.List;
import java.util.function.Function;

/**
 * One page of a listing and the token of the next page ({@code null} on the last page).
 *
 * @param <T> the item type
 */
public final class Page<T> {
  private final List<T> items;
  private final String encodedResponseToken;

  public Page(List<T> items, String encodedResponseToken) {
    this.items = List.copyOf(items);
    this.encodedResponseToken = encodedResponseToken;
  }

  /** A single, final page holding all items. */
  public static <T> Page<T> fromItems(List<T> items) {
    return new Page<>(items, null);
  }

  /** The page of {@code allItems} (the complete, ordered listing) that {@code request} asks for. */
  public static <T> Page<T> pageOf(PageToken request, List<T> allItems) {
    int from = Math.min(request.offset(), allItems.size());
    if (request.pageSize().isEmpty()) {
      return new Page<>(allItems.subList(from, allItems.size()), null);
    }
    int to = (int) Math.min((long) from + request.pageSize().get(), allItems.size());
    return new Page<>(allItems.subList(from, to), to < allItems.size() ? PageToken.encode(to) : null);
  }

  public List<T> items() {
    return items;
  }

  /** Token to pass to {@link PageToken#build} for the next page, or null if there is none. */
  public String encodedResponseToken() {
    return encodedResponseToken;
  }

  public <R> Page<R> map(Function<? super T, ? extends R> mapper) {
    return new Page<>(items.stream().<R>map(mapper).toList(), encodedResponseToken);
  }
}
