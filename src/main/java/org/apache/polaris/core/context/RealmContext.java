package org.apache.polaris.core.context;

/** Identifies the realm (tenant) a request or operation belongs to. */
@FunctionalInterface
public interface RealmContext {
  String getRealmIdentifier();
}
