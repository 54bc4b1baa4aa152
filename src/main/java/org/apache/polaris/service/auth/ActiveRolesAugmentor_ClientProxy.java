/*
 * Stands in for the application-scoped ActiveRolesAugmentor at injection sites. Each call to
 * priority, augment or toString fetches the current instance from the bean's context and forwards
 * the call to it. The constructor resolves the bean by identifier from the ArC container and keeps
 * the first context registered for the bean's scope.
 */
package org.apache.polaris.service.auth;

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
import java.util.Objects;

public class ActiveRolesAugmentor_ClientProxy extends ActiveRolesAugmentor implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public ActiveRolesAugmentor_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  /**
   * The instance is looked up again on every call, so holders of the proxy reach whatever instance
   * the context currently holds.
   */
  private ActiveRolesAugmentor arc$delegate() {
    InjectableBean localBean = this.bean;
    return ((ActiveRolesAugmentor)
        ClientProxies.getApplicationScopedDelegate(this.context, localBean));
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public int priority() {
    // bean is final and comes from a lookup that the constructor dereferences at once, so it is
    // null only while the superclass constructor runs; calls made at that point fall back to the
    // superclass method.
    return Objects.nonNull(this.bean)
        ? ((ActiveRolesAugmentor) this.arc$delegate()).priority()
        : super.priority();
  }

  public Uni<SecurityIdentity> augment(
      SecurityIdentity arg0,
      AuthenticationRequestContext arg1) {
    return Objects.nonNull(this.bean)
        ? ((ActiveRolesAugmentor) this.arc$delegate())
                .augment(arg0, arg1)
        : super.augment(arg0, arg1);
  }

  public String toString() {
    return Objects.nonNull(this.bean) ? ((ActiveRolesAugmentor) this.arc$delegate()).toString() : super.toString();
  }

  public Uni<SecurityIdentity> augment(
      SecurityIdentity arg0,
      AuthenticationRequestContext arg1,
      Map<String, Object> arg2) {
    return Objects.nonNull(this.bean)
        ? ((ActiveRolesAugmentor) this.arc$delegate())
                .augment(arg0, arg1, arg2)
        : super.augment(arg0, arg1, arg2);
  }
}
