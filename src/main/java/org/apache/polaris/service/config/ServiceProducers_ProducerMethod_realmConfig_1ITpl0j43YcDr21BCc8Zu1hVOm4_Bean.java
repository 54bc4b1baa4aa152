/*
 * Exposes the `realmConfig` producer method of `ServiceProducers` as a request-scoped
 * `RealmConfig` bean. `get` always returns a lazily built client proxy. `create` resolves a
 * `CallContext`, passes it to the producer and returns the result, rejecting null. The declaring
 * `ServiceProducers` object is made in a context private to each `create` call and destroyed after
 * a non-null result.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.config.ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy;
import org.apache.polaris.core.context.CallContext;

public class ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_Bean
  implements InjectableBean,Supplier
{
  private final Set types;
  
  private final Supplier declaringProviderSupplier;
  
  private final Supplier injectProviderSupplier1;
  
  /**
   * Being `volatile` makes a proxy written by one thread visible to others without locking.
   */
  private volatile ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy proxy;
  
  /**
   * The first caller builds the proxy. If two threads race, each may build one, and the field
   * keeps whichever is written last. Both use the same identifier.
   */
  private ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy proxy() {
    ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy serviceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy = this.proxy;
    if (serviceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy == null) {
      serviceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy = new ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy("sWZqDWBDW0Y5Zxg5NIdiBIscCkM");
      this.proxy = serviceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy;
    } 
    return serviceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_ClientProxy;
  }
  
  /**
   * The `CallContext` supplier is stored as given, with no injection-point wrapper. Any
   * class-loading failure is rethrown unchanged.
   */
  public ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_Bean(Supplier declaringProviderSupplier, Supplier callContextProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.injectProviderSupplier1 = callContextProviderSupplier;
      // `RealmConfig` and `Object` are the only types this bean is matched by.
      this
        .types = Sets.of(new Object[] { Class.forName("org.apache.polaris.core.config.RealmConfig", false, classLoader), Object.class });
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  /**
   * This literal also appears in `equals` and `proxy()`, so all copies must stay identical.
   */
  public String getIdentifier() {
    return "sWZqDWBDW0Y5Zxg5NIdiBIscCkM";
  }
  
  public Object get() {
    return this;
  }
  
  /**
   * The declaring object has its own context so it can be destroyed right after producing. The
   * `CallContext` is resolved in a child of the caller's context, so any dependents it creates
   * share the product's lifetime.
   */
  private RealmConfig doCreate(CreationalContext creationalContext) {
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers serviceProducers = (ServiceProducers)declaringProvider.get((CreationalContext)creationalContextImpl);
    InjectableReferenceProvider callContextProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    CreationalContextImpl callContextContext = CreationalContextImpl.child(callContextProvider, creationalContext);
    CallContext callContext = (CallContext)callContextProvider.get((CreationalContext)callContextContext);
    RealmConfig realmConfig = serviceProducers.realmConfig(callContext);
    // Destroying the declaring object happens only here. A null result skips it and raises
    // `IllegalProductException`.
    if (realmConfig != null) {
      ((InjectableBean)declaringProvider).destroy(serviceProducers, (CreationalContext)creationalContextImpl);
      return realmConfig;
    } 
    throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.realmConfig()");
  }
  
  /**
   * `IllegalProductException` and other runtime exceptions pass through, and checked exceptions
   * become `CreationException`.
   */
  public RealmConfig create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException)
        throw (RuntimeException)exception; 
      throw new CreationException(exception);
    } 
  }
  
  /**
   * The context is unused. The shared proxy stands in for the value, which `create` makes when the
   * request scope first needs one.
   */
  public RealmConfig get(CreationalContext creationalContext) {
    return (RealmConfig)proxy();
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  public Class getScope() {
    return (Class)RequestScoped.class;
  }
  
  public InjectableBean getDeclaringBean() {
    return (InjectableBean)this.declaringProviderSupplier.get();
  }
  
  public Class getBeanClass() {
    return ServiceProducers.class;
  }
  
  /**
   * This is the produced type, whereas `getBeanClass` names the class that declares the producer
   * method.
   */
  public Class getImplementationClass() {
    return RealmConfig.class;
  }
  
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }
  
  public boolean isSuppressed() {
    return false;
  }
  
  /**
   * Equality is based only on the identifier, so any `InjectableBean` reporting it compares equal.
   */
  public boolean equals(Object other) {
    return (this == other) ? true : ((other == null) ? false : ((other instanceof InjectableBean) ? "sWZqDWBDW0Y5Zxg5NIdiBIscCkM"
      .equals(((InjectableBean)other).getIdentifier()) : false));
  }
  
  /**
   * The value is fixed for this bean class.
   */
  public int hashCode() {
    return -2143429699;
  }
  
  public String toString() {
    return Beans.toString((InjectableBean)this);
  }
  
  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
