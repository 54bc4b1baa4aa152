package org.apache.polaris.core.secrets;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.entity.PolarisEntityCore;

/**
 * ClientProxy for ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A
 */
public class ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy implements ClientProxy, UserSecretsManager {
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
  public ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy(java.lang.String beanIdentifier) {
    ArcContainer c = Arc.container();
    this.bean = c.bean((java.lang.String)beanIdentifier);
    // Only the first context for the scope is taken. With none registered, get(0) throws and the
    // proxy cannot be built.
    this.context = (InjectableContext) c.getContexts(this.bean.getScope()).get(0);
  }

  /**
   * Gets the instance associated with this proxy
   * @return a contextual instance of the associated bean, ServiceProducers$ProducerMethod$userSecretsManager$hqoHks_7sebL_ReoYuELxFhl4_A
   */
  private UserSecretsManager delegate() {
    //obtains the contextual instance of the associated bean from its single context
    InjectableBean localBean = this.bean;
    { 
      // This bean's delegate comes from its single context, unlike the application-scoped lookup
      // used by the sibling proxies. Changing the bean's scope means changing this call too.
      return (UserSecretsManager)ClientProxies.getSingleContextDelegate((InjectableContext)this.context, (InjectableBean)localBean);
    } 
  }

  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public SecretReference writeSecret(String secret, PolarisEntityCore entity) {
    return delegate().writeSecret(secret, entity);
  }

  public void deleteSecret(SecretReference reference) {
    // The proxy returns nothing and forwards the call. Any exception from the delegate reaches the
    // caller unchanged.
    delegate().deleteSecret(reference);
  }

  public String toString() {
    return delegate().toString();
  }

  public String readSecret(SecretReference reference) {
    return delegate().readSecret(reference);
  }

  public String buildUrn(String typeSpecifier, String identifier) {
    return delegate().buildUrn(typeSpecifier, identifier);
  }
}
