package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.EntityNameLookupRecord;
import org.apache.polaris.core.persistence.pagination.Page;
/** Result of listing entities by name: lookup records plus the token of the next page. */
public class ListEntitiesResult extends BaseResult {
  private final Page<EntityNameLookupRecord> page;

  public ListEntitiesResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.page = null;
  }

  public ListEntitiesResult(Page<EntityNameLookupRecord> page) {
    super(ReturnStatus.SUCCESS);
    this.page = page;
  }

  public List<EntityNameLookupRecord> getEntities() {
    return page == null ? null : page.items();
  }

  public Page<EntityNameLookupRecord> getPage() {
    return page;
  }

  /** Token for the next page, or null if this was the last one. */
  public String getNextPageToken() {
    return page == null ? null : page.encodedResponseToken();
  }
}
