/*
 * Lets the StorageCredentialCache bean be injected as that class while each call goes to the real
 * instance held in the bean's application-scoped context. The constructor resolves the bean and
 * its context once, and every overridden method calls delegate(), which looks the instance up
 * again on each call. The proxy keeps no cache state of its own.
 */
package org.apache.polaris.core.storage.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisCredentialVendor;

/**
 * ClientProxy for ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg
 */
public class ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy extends StorageCredentialCache implements ClientProxy {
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
  public ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy(java.lang.String beanIdentifier) {
    ArcContainer c = Arc.container();
    this.bean = c.bean((java.lang.String)beanIdentifier);
    // Takes the first context registered for the bean's scope; if no context is registered, get(0)
    // throws and the proxy cannot be built.
    this.context = (InjectableContext) c.getContexts(this.bean.getScope()).get(0);
  }

  /**
   * Gets the instance associated with this proxy
   * @return a contextual instance of the associated bean, ServiceProducers$ProducerMethod$storageCredentialCache$7RHD_esc0KR78_Ued1hDYZdCCAg
   */
  private StorageCredentialCache delegate() {
    //obtains the application scoped contextual instance of the associated bean
    InjectableBean localBean = this.bean;
    { 
      // Nothing is stored in the proxy, so the context alone decides which instance is returned
      // and how long it lives.
      return (StorageCredentialCache)ClientProxies.getApplicationScopedDelegate((InjectableContext)this.context, (InjectableBean)localBean);
    } 
  }

  /**
   * Returns the resolved target instance, not this proxy.
   */
  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public long getEstimatedSize() {
    // bean can be null only while the superclass constructor is running and the final field is not
    // yet set. A failed lookup would already have thrown at getScope() in this constructor. In
    // that window the call falls back to the inherited method.
    if (this.bean != null)
      return delegate().getEstimatedSize();
    return super.getEstimatedSize();
  }

  /**
   * All seven arguments are passed through unchanged, so the target's cache key and credential
   * logic apply unchanged.
   */
  public AccessConfig getOrGenerateSubScopeCreds(PolarisCredentialVendor credentialVendor, PolarisCallContext callContext, PolarisEntity entity, boolean allowListOperation, Set<String> allowedReadLocations, Set<String> allowedWriteLocations, Optional<String> refreshCredentialsEndpoint) {
    if (this.bean != null)
      return delegate().getOrGenerateSubScopeCreds(credentialVendor, callContext, entity, allowListOperation, allowedReadLocations, allowedWriteLocations, refreshCredentialsEndpoint);
    return super.getOrGenerateSubScopeCreds(credentialVendor, callContext, entity, allowListOperation, allowedReadLocations, allowedWriteLocations, refreshCredentialsEndpoint);
  }

  public Optional<AccessConfig> getAccessConfig(StorageCredentialCacheKey key) {
    if (this.bean != null)
      return delegate().getAccessConfig(key);
    return super.getAccessConfig(key);
  }

  public String toString() {
    if (this.bean != null)
      return delegate().toString();
    return super.toString();
  }

  public void invalidateAll() {
    // The method returns void, so if/else picks between the two calls instead of returning early.
    if (this.bean != null)
      delegate().invalidateAll();
    else super.invalidateAll();
  }

  public Map<String, String> getIfPresent(StorageCredentialCacheKey key) {
    if (this.bean != null)
      return delegate().getIfPresent(key);
    return super.getIfPresent(key);
  }
}
