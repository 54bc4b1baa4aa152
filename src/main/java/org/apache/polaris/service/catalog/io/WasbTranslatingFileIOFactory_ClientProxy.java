/*
 * Stands in for the application-scoped WasbTranslatingFileIOFactory by looking up the current
 * instance through the container on each call and forwarding to it. The constructor resolves the
 * bean by identifier and takes the first context registered for its scope, so the container must
 * be running when the proxy is built.
 */
package org.apache.polaris.service.catalog.io;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.Set;

import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.PolarisStorageActions;

@SuppressWarnings("deprecation")
public class WasbTranslatingFileIOFactory_ClientProxy extends WasbTranslatingFileIOFactory
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public WasbTranslatingFileIOFactory_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Uses only the first context returned for the bean's scope.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Looked up on every call rather than cached, so the proxy always reaches the instance the
   * context currently holds.
   */
  private WasbTranslatingFileIOFactory arc$delegate() {
    InjectableBean local = bean;
    return (WasbTranslatingFileIOFactory)
        ClientProxies.getApplicationScopedDelegate(context, local);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public FileIO loadFileIO(
      CallContext callContext,
      String ioImplClassName,
      Map<String, String> properties,
      TableIdentifier identifier,
      Set<String> tableLocations,
      Set<PolarisStorageActions> storageActions,
      PolarisResolvedPathWrapper resolvedPath) {
    // bean is still null while the superclass constructor runs, so a call made then falls back to
    // the inherited implementation instead of the delegate.
    return this.bean != null
        ? arc$delegate()
            .loadFileIO(
                callContext,
                ioImplClassName,
                properties,
                identifier,
                tableLocations,
                storageActions,
                resolvedPath)
        : super.loadFileIO(
            callContext,
            ioImplClassName,
            properties,
            identifier,
            tableLocations,
            storageActions,
            resolvedPath);
  }

  @Override
  public String toString() {
    // Same null check as above: before bean is set, the proxy's own inherited toString is used.
    return this.bean != null ? arc$delegate().toString() : super.toString();
  }
}
