/*
 * Stands in for the catalog factory wherever it is injected. It subclasses the factory, resolves
 * its bean and the bean's scope context once at construction, and forwards
 * createCallContextCatalog to the instance that context holds.
 */
package org.apache.polaris.service.context.catalog;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;

public class PolarisCallContextCatalogFactory_ClientProxy extends PolarisCallContextCatalogFactory implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * Needs a running ArC container and a registered bean with this identifier; it takes the first
   * context listed for the bean's scope.
   */
  public PolarisCallContextCatalogFactory_ClientProxy(String beanIdentifier) {
    super();
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    InjectableContext context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    this.context = context;
  }

  /**
   * Looked up again on every call rather than cached, so the proxy always reaches the instance the
   * context currently holds.
   */
  private PolarisCallContextCatalogFactory arc$delegate() {
    InjectableBean bean = this.bean;
    return (PolarisCallContextCatalogFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
  public Catalog createCallContextCatalog(CallContext callContext,PolarisPrincipal principal,SecurityContext securityContext,PolarisResolutionManifest resolutionManifest) {
    // bean is null only while the superclass constructor runs, before this constructor assigns it;
    // calls made then fall back to the superclass.
    if (bean != null) {
      return arc$delegate().createCallContextCatalog(callContext,principal,securityContext,resolutionManifest);
    }
    return super.createCallContextCatalog(callContext,principal,securityContext,resolutionManifest);
  }

}
