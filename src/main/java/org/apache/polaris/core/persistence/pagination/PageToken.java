package org.apache.polaris.core.persistence.pagination;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;

/**
 * A request for one page of a listing: an optional page size and the position to resume from
 * (carried by the opaque token returned with the previous page).
 */
public final class PageToken {
  private static final String PREFIX = "offset:";
  private static final PageToken READ_EVERYTHING = new PageToken(null, 0);

  private final Integer pageSize;
  private final int offset;

  private PageToken(Integer pageSize, int offset) {
    if (pageSize != null && pageSize <= 0) {
      throw new IllegalArgumentException("Page size must be positive: " + pageSize);
    }
    this.pageSize = pageSize;
    this.offset = offset;
  }

  /** No pagination: everything in one page. */
  public static PageToken readEverything() {
    return READ_EVERYTHING;
  }

  /** The first page of at most {@code limit} items. */
  public static PageToken fromLimit(int limit) {
    return new PageToken(limit, 0);
  }

  /**
   * A page request from a client: {@code token} is the token of a previous page (or null/empty for
   * the first page), {@code pageSize} the maximum number of items (or null for all).
   */
  public static PageToken build(String token, Integer pageSize) {
    if (token == null || token.isEmpty()) {
      return pageSize == null ? READ_EVERYTHING : new PageToken(pageSize, 0);
    }
    try {
      String decoded = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
      if (!decoded.startsWith(PREFIX)) {
        throw new IllegalArgumentException("Invalid page token: " + token);
      }
      int offset = Integer.parseInt(decoded.substring(PREFIX.length()));
      if (offset < 0) {
        throw new IllegalArgumentException("Invalid page token: " + token);
      }
      return new PageToken(pageSize, offset);
    } catch (IllegalArgumentException e) { // also NumberFormatException
      throw new IllegalArgumentException("Invalid page token: " + token, e);
    }
  }

  public Optional<Integer> pageSize() {
    return Optional.ofNullable(pageSize);
  }

  public boolean paginationRequested() {
    return pageSize != null;
  }

  /** Index of the first item of the requested page in the full, ordered listing. */
  public int offset() {
    return offset;
  }

  static String encode(int offset) {
    return Base64.getUrlEncoder()
        .withoutPadding()
        .encodeToString((PREFIX + offset).getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public String toString() {
    return "PageToken{pageSize=" + pageSize + ", offset=" + offset + '}';
  }
}
