/*
 * Carries a list of entities and, when built from a Page, that page's token for fetching the next
 * one; failures leave both null.
 */
package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.persistence.pagination.Page;
/** Result carrying a list (page) of entities. */
public class EntitiesResult extends BaseResult {
  private final List<PolarisBaseEntity> entities;
  private final String nextPageToken;

  public EntitiesResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.entities = null;
    this.nextPageToken = null;
  }

  /**
   * A plain list counts as a single final page, so the next-page token is null.
   */
  public EntitiesResult(List<PolarisBaseEntity> entities) {
    super(ReturnStatus.SUCCESS);
    this.entities = entities;
    this.nextPageToken = null;
  }

  public EntitiesResult(Page<PolarisBaseEntity> page) {
    super(ReturnStatus.SUCCESS);
    // Takes items and token from the page; Page.pageOf leaves the token null when the page reaches
    // the end of the listing.
    this.entities = page.items();
    this.nextPageToken = page.encodedResponseToken();
  }

  public List<PolarisBaseEntity> getEntities() {
    return entities;
  }

  /** Token for the next page, or null if this was the last one. */
  public String getNextPageToken() {
    return nextPageToken;
  }
}
