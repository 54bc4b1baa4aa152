/*
 * Stands in for the IcebergRestOAuth2ApiService bean. Each call looks up the bean's current
 * contextual instance and passes the call through unchanged. The constructor fixes the bean and
 * the context of its scope once. delegate() then resolves the instance anew on every call, so one
 * proxy object can be shared while the instance behind it follows the scope.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

/**
 * Client proxy that forwards every call to the current contextual instance of the bean.
 */
public class ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy
    implements io.quarkus.arc.ClientProxy,
        org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService {

  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;

  public ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy(
      String beanId) {
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
    this.bean = container.bean(beanId);
    // Takes the first context registered for the bean's scope; the list must hold at least one
    // context, or get(0) throws.
    this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService delegate() {
    io.quarkus.arc.InjectableBean bean = this.bean;
    return (org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService)
        io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return (Object) delegate();
  }

  @Override
  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public Response getToken(
      String grantType,
      String scope,
      String clientId,
      String clientSecret,
      String clientAssertion,
      TokenType requestedTokenType,
      String subjectToken,
      TokenType subjectTokenType,
      String actorToken,
      TokenType actorTokenType,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Every argument goes through in the same order, and the proxy adds no checks, so null or
    // malformed token values reach the delegate exactly as given.
    return delegate()
        .getToken(
            grantType,
            scope,
            clientId,
            clientSecret,
            clientAssertion,
            requestedTokenType,
            subjectToken,
            subjectTokenType,
            actorToken,
            actorTokenType,
            realmContext,
            securityContext);
  }

  @Override
  public String toString() {
    // toString also resolves the contextual instance, so printing the proxy shows the delegate's
    // text rather than the proxy's.
    return delegate().toString();
  }
}
