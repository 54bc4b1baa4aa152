/*
 * Maps catalog names to URL prefixes and back as an identity, ignoring the realm, so a prefix
 * names its catalog directly.
 */
package org.apache.polaris.service.catalog;

import jakarta.enterprise.context.ApplicationScoped;
import org.apache.polaris.core.context.RealmContext;

/** The prefix is the catalog name itself. */
@ApplicationScoped
public class DefaultCatalogPrefixParser implements CatalogPrefixParser {

  @Override
  public String prefixToCatalogName(RealmContext realmContext, String prefix) {
    return prefix;
  }

  @Override
  public String catalogNameToPrefix(RealmContext realmContext, String catalogName) {
    return catalogName;
  }
}
