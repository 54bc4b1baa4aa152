/*
 * Stands in for the application-scoped ResolvedFeaturesConfiguration by subclassing it. At
 * construction it looks up its bean by identifier and the context for that bean's scope. Each
 * overridden method then forwards to the contextual instance the context currently holds, so the
 * instance is created on first use rather than when the proxy is made. Every override falls back
 * to the superclass body when bean is null.
 */
package org.apache.polaris.service.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class ResolvedFeaturesConfiguration_ClientProxy extends ResolvedFeaturesConfiguration
    implements ClientProxy {

  private final InjectableBean bean;

  private final InjectableContext context;

  public ResolvedFeaturesConfiguration_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(identifier);
    // The first context registered for the bean's scope is the one used for every later lookup.
    this.context =
        (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  private ResolvedFeaturesConfiguration delegate() {

    InjectableBean bean = this.bean;

    // Resolved anew on each call, so the proxy itself never holds the instance.
    return (ResolvedFeaturesConfiguration)
        ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  @Override
  public Map<String, Map<String, Object>> parseRealmOverrides(
      ObjectMapper mapper) {
    // bean is null only before this constructor assigns it, for example if the superclass
    // constructor calls this method, so the inherited body runs then.
    if (this.bean != null) {
      return this.delegate()
          .parseRealmOverrides(mapper);
    } else {
      return super.parseRealmOverrides(mapper);
    }
  }

  @Override
  public Map<String, String> defaults() {
    if (this.bean != null) {
      return this.delegate().defaults();
    } else {
      return super.defaults();
    }
  }

  @Override
  public String toString() {
    if (this.bean != null) {
      return this.delegate().toString();
    } else {
      return super.toString();
    }
  }

  @Override
  public Map<String, Object> parseDefaults(ObjectMapper mapper) {
    if (this.bean != null) {
      return this.delegate().parseDefaults(mapper);
    } else {
      return super.parseDefaults(mapper);
    }
  }

  @Override
  public Map<String, RealmOverridable.RealmOverrides> realmOverrides() {
    if (this.bean != null) {
      return this.delegate().realmOverrides();
    } else {
      return super.realmOverrides();
    }
  }
}
