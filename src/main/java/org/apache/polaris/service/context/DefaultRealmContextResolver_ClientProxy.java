/*
 * Subclass of DefaultRealmContextResolver that stands in for the application-scoped instance. At
 * construction it finds its bean by identifier, along with a context for that bean's scope. Each
 * resolver call then forwards to the contextual instance that the context supplies.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import org.apache.polaris.core.context.RealmContext;

public class DefaultRealmContextResolver_ClientProxy extends DefaultRealmContextResolver
    implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DefaultRealmContextResolver_ClientProxy(String id) {
    ArcContainer container = Arc.container();
    bean = container.bean(id);
    // Keeps the first context registered for the bean's scope.
    context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private DefaultRealmContextResolver arc$delegate() {
    InjectableBean local = bean;

    InjectableContext context = this.context;
    // The container returns the existing application-scoped instance or creates it through the
    // bean.
    return ((DefaultRealmContextResolver) ClientProxies.getApplicationScopedDelegate(context,
        local));
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public CompletionStage<RealmContext> resolveRealmContext(String str, String str2, String str3,
      Function<String, String> function) {
    // bean is still null while the superclass constructor runs, so calls made then use the
    // inherited code instead of delegating.
    return this.bean != null ? arc$delegate().resolveRealmContext(str, str2, str3, function)
        : super.resolveRealmContext(str, str2, str3, function);
  }

  public CompletionStage<RealmContext> resolveRealmContext(String str, String str2, String str3,
      Map<String, String> map) {
    return bean != null ? arc$delegate().resolveRealmContext(str, str2, str3, map)
        : super.resolveRealmContext(str, str2, str3, map);
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
