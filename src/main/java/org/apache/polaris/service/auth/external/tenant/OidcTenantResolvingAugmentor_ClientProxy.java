/*
 * Routes every call on an application-scoped OidcTenantResolvingAugmentor to the live instance
 * held by the ArC container instead of running this subclass's own inherited state. The
 * constructor looks up the bean by identifier and keeps the context for its scope. Each overridden
 * method then asks arc$delegate for the current instance and forwards its arguments unchanged, so
 * callers can hold this object before the real instance exists.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

import java.util.Map;

public class OidcTenantResolvingAugmentor_ClientProxy extends OidcTenantResolvingAugmentor
    implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * Any failure here ends construction: if container.bean returns null, bean.getScope() throws, so
   * a finished proxy always has a non-null bean.
   */
  public OidcTenantResolvingAugmentor_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope, which assumes at least one exists;
    // an empty list makes get(0) throw.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /** @see io.quarkus.arc.ClientProxy#arc_contextualInstance() */
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  /**
   * Resolves the contextual instance on every call rather than caching it, so the instance the
   * container currently holds is always the one used.
   */
  private OidcTenantResolvingAugmentor arc$delegate() {
    InjectableBean bean = this.bean;
    return (OidcTenantResolvingAugmentor) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public int priority() {
    // Java runs the superclass constructor before this class assigns its fields, so bean can only
    // be null during that window; calls made then fall back to the inherited behaviour.
    if (bean != null) {
      return arc$delegate().priority();
    }
    return super.priority();
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity securityIdentity,
      AuthenticationRequestContext context) {
    if (bean != null) {
      return arc$delegate().augment(securityIdentity, context);
    }
    return super.augment(securityIdentity, context);
  }

  @Override
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity securityIdentity,
      AuthenticationRequestContext context,
      Map<String, Object> map) {
    if (bean != null) {
      return arc$delegate().augment(securityIdentity, context, map);
    }
    return super.augment(securityIdentity, context, map);
  }
}
