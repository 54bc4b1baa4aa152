/*
 * Client proxy for the application-scoped PolarisStorageIntegrationProviderImpl bean: it
 * subclasses the implementation so it can stand wherever that type is expected, and forwards each
 * call to the contextual instance held by the application context. The bean and its context are
 * looked up once, by identifier, in the constructor.
 */
package org.apache.polaris.service.storage;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;

public class PolarisStorageIntegrationProviderImpl_ClientProxy extends PolarisStorageIntegrationProviderImpl implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public PolarisStorageIntegrationProviderImpl_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Uses the first context registered for the bean's scope.
    this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
  }

  private PolarisStorageIntegrationProviderImpl applicationScopedDelegate() {
    return (PolarisStorageIntegrationProviderImpl)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
  }

  public Object arc_contextualInstance() {
    return this.applicationScopedDelegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(PolarisStorageConfigurationInfo info) {
    // bean is null while the superclass constructor is still running, because this class's fields
    // are not yet assigned; calls made then run the superclass method directly.
    return this.bean != null ? this.applicationScopedDelegate().getStorageIntegrationForConfig(info) : super.getStorageIntegrationForConfig(info);
  }

  public String toString() {
    return this.bean != null ? this.applicationScopedDelegate().toString() : super.toString();
  }
}
