/*
 * Client proxy that extends the factory so it can be injected in the factory's place. The bean and
 * its application context are resolved once, in the constructor, by looking up the bean identifier
 * in the container. Each factory call is then forwarded to the contextual instance fetched from
 * that context, so every injection point shares the one real factory.
 */
package org.apache.polaris.service.secrets;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.secrets.UserSecretsManager;

public class UnsafeInMemorySecretsManagerFactory_ClientProxy extends UnsafeInMemorySecretsManagerFactory implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public UnsafeInMemorySecretsManagerFactory_ClientProxy(String beanIdentifier) {
    // super() runs the factory's own constructor, so the proxy also carries a map of its own that
    // forwarded calls never touch.
    super();
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope.
    InjectableContext context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    this.context = context;
  }

  private UnsafeInMemorySecretsManagerFactory arc$delegate() {
    InjectableBean bean = this.bean;
    // Asks the context for the instance on every call instead of caching it in the proxy.
    return (UnsafeInMemorySecretsManagerFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public UserSecretsManager getOrCreateUserSecretsManager(RealmContext realmContext) {
    if (bean != null) {
      return arc$delegate().getOrCreateUserSecretsManager(realmContext);
    }
    return super.getOrCreateUserSecretsManager(realmContext);
  }
}
