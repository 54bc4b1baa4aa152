/*
 * Describes to the container a request-scoped UserSecretsManager bean whose instances come from
 * ServiceProducers.userSecretsManager(RealmContext, UserSecretsManagerFactory). Injection points
 * get a lazily built client proxy from get(CreationalContext). create builds a real instance when
 * a request context needs one. To do so it fetches the declaring ServiceProducers instance and
 * both arguments through the provider suppliers, calls the producer method and refuses a null
 * result. Bean equality rests on the identifier string alone.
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

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.secrets.ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;

public class ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean
  implements InjectableBean,Supplier
{
  /**
   * Bean types are UserSecretsManager, loaded by name through the thread's context class loader,
   * plus Object.
   */
  private final Set types;
  
  /**
   * Supplies the declaring ServiceProducers bean; its result is cast both to
   * InjectableReferenceProvider and to InjectableBean, so it must be both.
   */
  private final Supplier declaringProviderSupplier;
  
  /**
   * Provides the RealmContext argument, while injectProviderSupplier2 provides the
   * UserSecretsManagerFactory, in the producer's parameter order.
   */
  private final Supplier injectProviderSupplier1;
  
  private final Supplier injectProviderSupplier2;
  
  /**
   * Volatile, so a proxy written by one thread is seen whole by the others.
   */
  private volatile ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy proxy;
  
  /**
   * Reads the field once. Concurrent first calls may each build a proxy, and the later write
   * replaces the earlier; both name the same bean identifier.
   */
  private ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy proxy() {
    ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy clientProxy = this.proxy;
    if (clientProxy == null) {
      clientProxy = new ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy("STwB-T3BVQuxmWiSFw64MOHy_VY");
      this.proxy = clientProxy;
    } 
    return clientProxy;
  }
  
  public ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean(Supplier declaringProviderSupplier, Supplier realmContextProviderSupplier, Supplier userSecretsManagerFactoryProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.injectProviderSupplier1 = realmContextProviderSupplier;
      this.injectProviderSupplier2 = userSecretsManagerFactoryProviderSupplier;
      // Class.forName with initialize false only loads the interface. A ClassNotFoundException or
      // any other failure leaves through sneakyThrow unwrapped.
      this
        .types = Sets.of(new Object[] { Class.forName("org.apache.polaris.core.secrets.UserSecretsManager", false, classLoader), Object.class });
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  public String getIdentifier() {
    return "STwB-T3BVQuxmWiSFw64MOHy_VY";
  }
  
  public Object get() {
    return this;
  }
  
  private UserSecretsManager doCreate(CreationalContext creationalContext) {
    // The declaring instance gets its own creational context rather than a child of the given one,
    // because it serves only this call and is destroyed below.
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers serviceProducers = (ServiceProducers)declaringProvider.get((CreationalContext)creationalContextImpl);
    InjectableReferenceProvider realmContextProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // The arguments use child contexts of the given one, so their dependent objects stay tied to
    // the produced manager.
    CreationalContextImpl realmContextContext = CreationalContextImpl.child(realmContextProvider, creationalContext);
    RealmContext realmContext = (RealmContext)realmContextProvider.get((CreationalContext)realmContextContext);
    InjectableReferenceProvider factoryProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    CreationalContextImpl factoryContext = CreationalContextImpl.child(factoryProvider, creationalContext);
    UserSecretsManagerFactory factory = (UserSecretsManagerFactory)factoryProvider.get((CreationalContext)factoryContext);
    UserSecretsManager userSecretsManager = serviceProducers.userSecretsManager(realmContext, factory);
    // A normal-scoped producer may not yield null, hence the IllegalProductException below. On
    // success the declaring instance is destroyed before the product is returned.
    if (userSecretsManager != null) {
      ((InjectableBean)declaringProvider).destroy(serviceProducers, (CreationalContext)creationalContextImpl);
      return userSecretsManager;
    } 
    throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.userSecretsManager()");
  }
  
  /**
   * Runtime exceptions, including IllegalProductException, pass unchanged; checked ones are
   * wrapped in CreationException.
   */
  public UserSecretsManager create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException)
        throw (RuntimeException)exception; 
      throw new CreationException(exception);
    } 
  }
  
  /**
   * Ignores the creational context and hands out the client proxy, which reaches the instance of
   * the active request.
   */
  public UserSecretsManager get(CreationalContext creationalContext) {
    return (UserSecretsManager)proxy();
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  /**
   * One instance per request, which is why injection receives a proxy and not an instance.
   */
  public Class getScope() {
    return (Class)RequestScoped.class;
  }
  
  public InjectableBean getDeclaringBean() {
    return (InjectableBean)this.declaringProviderSupplier.get();
  }
  
  public Class getBeanClass() {
    return ServiceProducers.class;
  }
  
  public Class getImplementationClass() {
    return UserSecretsManager.class;
  }
  
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }
  
  public boolean isSuppressed() {
    return false;
  }
  
  /**
   * Equal to any InjectableBean that reports the same identifier. hashCode is a fixed value, so
   * instances of this class agree with equals.
   */
  public boolean equals(Object other) {
    return (this == other) ? true : ((other == null) ? false : ((other instanceof InjectableBean) ? "STwB-T3BVQuxmWiSFw64MOHy_VY"
      .equals(((InjectableBean)other).getIdentifier()) : false));
  }
  
  public int hashCode() {
    return 1474185836;
  }
  
  public String toString() {
    return Beans.toString((InjectableBean)this);
  }
  
  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is erased at run time, so the original throwable leaves as it is, checked or
    // not, and nothing is ever returned.
    throw (T)throwable;
  }
}
