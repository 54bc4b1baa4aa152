/*
 * Registers the StorageCredentialCache that ServiceProducers.storageCredentialCache produces as an
 * application-scoped bean. Injection requests through get receive a client proxy, built lazily,
 * that carries the bean's fixed identifier. create runs the producer with a ServiceProducers
 * instance and a StorageCredentialCacheConfig argument. That argument's provider is wrapped with a
 * description of the producer's single parameter. A null product is rejected with
 * IllegalProductException.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.storage.cache.ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig;

public class ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Cached client proxy; volatile so that a proxy stored by one thread is visible to others.
   */
  private volatile ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy proxy;
  private final Supplier declaringProviderSupplier;
  private final Supplier storageCredentialCacheConfigProviderSupplier;

  /**
   * Builds the proxy on first use without a lock, so concurrent first calls may each build one and
   * the last write is kept.
   */
  private ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy proxy() {
    ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy result = this.proxy;
    if (result == null) {
      result = new ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_ClientProxy("dE0qdEoNa4QNIlDbAB6mTiVPty5");
      this.proxy = result;
    }
    return result;
  }

  public ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean(final Supplier declaringProviderSupplier, final Supplier storageCredentialCacheConfigSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      Class[] parameterTypes = new Class[]{StorageCredentialCacheConfig.class};
      // Reflective handle to storageCredentialCache(StorageCredentialCacheConfig), recorded as the
      // member that declares the argument's injection point.
      Method method = (Method)Reflections.findMethod(ServiceProducers.class, "storageCredentialCache", parameterTypes);
      Class<?> storageCredentialCacheConfig = Class.forName("org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig", false, cl);
      // Wraps the config provider with a description of parameter 0 of that method, using default
      // qualifiers and no extra annotations; the FixedValueSupplier below then always returns this
      // one wrapper.
      CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, storageCredentialCacheConfigSupplier, storageCredentialCacheConfig, defaultQualifiers, annotations, method, 0, false);
      this.storageCredentialCacheConfigProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      // Loads StorageCredentialCache without running its static initializer; the bean matches
      // injection points of that type or of Object.
      this.types = Sets.of(Class.forName("org.apache.polaris.core.storage.cache.StorageCredentialCache", false, cl), Object.class);
    } catch (Throwable t) {
      // Lets ClassNotFoundException or any other failure escape unwrapped, even though it is
      // checked.
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "dE0qdEoNa4QNIlDbAB6mTiVPty5";
  }

  public Object get() {
    return this;
  }

  @SuppressWarnings("unchecked")
  private StorageCredentialCache doCreate(final CreationalContext creationalContext) {
    // Context that owns only the declaring ServiceProducers instance, so that instance can be
    // destroyed right after the producer call.
    CreationalContextImpl beanCreationalContext = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers declaringBean = (ServiceProducers)declaringProvider.get(beanCreationalContext);
    InjectableReferenceProvider parameterProvider1 = (InjectableReferenceProvider)this.storageCredentialCacheConfigProviderSupplier.get();
    // The config argument gets a child of the caller's context, so its dependent objects belong to
    // the cache and are released with it.
    CreationalContext parameterCreationalContext = CreationalContextImpl.child(parameterProvider1, creationalContext);
    Object parameterInstance1 = parameterProvider1.get(parameterCreationalContext);
    StorageCredentialCache result = declaringBean.storageCredentialCache((StorageCredentialCacheConfig)parameterInstance1);
    // An application-scoped product may not be null; in that case the declaring instance is not
    // destroyed and IllegalProductException is thrown instead.
    if (result == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.storageCredentialCache()");
    } else {
      ((InjectableBean)declaringProvider).destroy(declaringBean, beanCreationalContext);
      return result;
    }
  }

  /**
   * Unchecked exceptions pass through unchanged; any checked one is wrapped in CreationException.
   */
  public StorageCredentialCache create(final CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Ignores the context argument and returns the shared client proxy rather than a cache instance.
   */
  public StorageCredentialCache get(final CreationalContext arg0) {
    return (StorageCredentialCache)this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    // Resolves the declaring bean anew through the supplier on every call.
    return (InjectableBean)this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return ServiceProducers.class;
  }

  public Class getImplementationClass() {
    return StorageCredentialCache.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "dE0qdEoNa4QNIlDbAB6mTiVPty5".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    // Fixed value, so every instance of this class hashes alike, consistent with equality by
    // identifier.
    return -822530118;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
