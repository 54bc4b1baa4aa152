package org.apache.polaris.service.catalog;

import org.apache.polaris.core.context.RealmContext;

/** Maps the {@code {prefix}} of catalog REST paths to catalog names and back. */
public interface CatalogPrefixParser {

  /** The name of the catalog a REST path prefix designates. */
  String prefixToCatalogName(RealmContext realmContext, String prefix);

  /** The REST path prefix of a catalog, as announced in the {@code getConfig} overrides. */
  String catalogNameToPrefix(RealmContext realmContext, String catalogName);
}
