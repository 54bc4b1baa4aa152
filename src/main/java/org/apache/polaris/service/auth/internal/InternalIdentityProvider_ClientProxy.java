/*
 * Delegates each IdentityProvider call for InternalIdentityProvider to the application-scoped
 * instance held by ArC. The constructor binds the bean and its scope context. priority,
 * getRequestType, authenticate and toString each resolve the live instance through arc$delegate
 * and forward their arguments. This lets the provider be injected before it is created.
 */
package org.apache.polaris.service.auth.internal;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

public class InternalIdentityProvider_ClientProxy extends InternalIdentityProvider
    implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public InternalIdentityProvider_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Uses the first context registered for the scope; an empty context list or an unknown
    // identifier makes construction throw.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /** @see io.quarkus.arc.ClientProxy#arc_contextualInstance() */
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  /**
   * Looks the instance up again on every call instead of keeping it, so no stale reference is held
   * here.
   */
  private InternalIdentityProvider arc$delegate() {
    InjectableBean bean = this.bean;
    return (InternalIdentityProvider) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public int priority() {
    // The null branch is reached only during the superclass constructor, before bean is assigned.
    if (bean != null) {
      return arc$delegate().priority();
    }
    return super.priority();
  }

  @Override
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public Class<InternalAuthenticationRequest> getRequestType() {
    if (bean != null) {
      return arc$delegate().getRequestType();
    }
    return super.getRequestType();
  }

  @Override
  public Uni<SecurityIdentity> authenticate(
      InternalAuthenticationRequest request,
      AuthenticationRequestContext context) {
    if (bean != null) {
      return arc$delegate().authenticate(request, context);
    }
    return super.authenticate(request, context);
  }
}
