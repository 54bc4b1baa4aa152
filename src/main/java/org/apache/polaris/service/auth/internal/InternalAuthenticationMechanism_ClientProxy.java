/*
 * Forwards each HTTP authentication call on InternalAuthenticationMechanism to the
 * application-scoped instance managed by ArC. The constructor resolves the bean and its scope
 * context once. getCredentialTypes, getCredentialTransport, getChallenge, sendChallenge,
 * authenticate and getPriority then each fetch the current instance through arc$delegate and pass
 * their arguments on. The security layer can therefore hold this object while the real mechanism
 * is created lazily on first use.
 */
package org.apache.polaris.service.auth.internal;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;

public class InternalAuthenticationMechanism_ClientProxy extends InternalAuthenticationMechanism
    implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * If the identifier matches no bean, bean.getScope() throws and no proxy is produced.
   */
  public InternalAuthenticationMechanism_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /** @see io.quarkus.arc.ClientProxy#arc_contextualInstance() */
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  /**
   * Each call asks ClientProxies for the instance in the captured context. This is what builds the
   * real mechanism through its bean's create method the first time it is needed.
   */
  private InternalAuthenticationMechanism arc$delegate() {
    InjectableBean bean = this.bean;
    return (InternalAuthenticationMechanism)
        ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
    // bean is null only while the superclass constructor runs, before this constructor assigns it;
    // calls in that window use the inherited implementation.
    if (bean != null) {
      return arc$delegate().getCredentialTypes();
    }
    return super.getCredentialTypes();
  }

  @Override
  public Uni<HttpCredentialTransport> getCredentialTransport(
      RoutingContext context) {
    if (bean != null) {
      return arc$delegate().getCredentialTransport(context);
    }
    return super.getCredentialTransport(context);
  }

  @Override
  public Uni<ChallengeData> getChallenge(RoutingContext context) {
    if (bean != null) {
      return arc$delegate().getChallenge(context);
    }
    return super.getChallenge(context);
  }

  @Override
  public Uni<Boolean> sendChallenge(RoutingContext context) {
    if (bean != null) {
      return arc$delegate().sendChallenge(context);
    }
    return super.sendChallenge(context);
  }

  @Override
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public Uni<SecurityIdentity> authenticate(
      RoutingContext context,
      IdentityProviderManager identityProviderManager) {
    if (bean != null) {
      return arc$delegate().authenticate(context, identityProviderManager);
    }
    return super.authenticate(context, identityProviderManager);
  }

  @Override
  public int getPriority() {
    // Priority is also read from the live instance, so the ordering among mechanisms reflects that
    // instance and not this proxy's own fields.
    if (bean != null) {
      return arc$delegate().getPriority();
    }
    return super.getPriority();
  }
}
