package org.apache.polaris.core.persistence.resolver;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.CallContext;

/**
 * ClientProxy for ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c
 */
public class ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy implements ClientProxy, ResolverFactory {
  /**
   * The corresponding bean
   */
  private final InjectableBean bean;
  /**
   * The context of the corresponding bean
   */
  private final InjectableContext context;

  /**
   * Looks up the bean with the given identifier and the first context registered for its scope.
   */
  public ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy(java.lang.String beanIdentifier) {
    ArcContainer c = Arc.container();
    this.bean = c.bean((java.lang.String)beanIdentifier);
    // Only the first context for the scope is kept. If no context is registered, get(0) throws and
    // construction fails.
    this.context = (InjectableContext) c.getContexts(this.bean.getScope()).get(0);
  }

  /**
   * Gets the instance associated with this proxy
   * @return a contextual instance of the associated bean, ServiceProducers$ProducerMethod$resolverFactory$vMi_fk9I9ao7L6HJrj_2dnvcH5c
   */
  private ResolverFactory delegate() {
    //obtains the application scoped contextual instance of the associated bean
    InjectableBean localBean = this.bean;
    { 
      // The instance is fetched on every call and not cached, so the proxy follows the context's
      // current instance.
      return (ResolverFactory)ClientProxies.getApplicationScopedDelegate((InjectableContext)this.context, (InjectableBean)localBean);
    } 
  }

  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public Resolver createResolver(CallContext callContext, SecurityContext securityContext, String catalogName) {
    // All three arguments are passed unchanged. The proxy adds no checks of its own.
    return delegate().createResolver(callContext, securityContext, catalogName);
  }

  public String toString() {
    return delegate().toString();
  }
}
