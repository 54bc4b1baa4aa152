/*
 * Wraps the `realmAuthConfig` producer method of `ServiceProducers` as a request-scoped bean of
 * type `AuthenticationRealmConfiguration`. Injection points receive a client proxy from `get`,
 * while `create` makes the real value by resolving an `AuthenticationConfiguration` and a
 * `RealmContext` and passing both to the producer. The declaring `ServiceProducers` object is made
 * in a private context and destroyed once a non-null value has been produced. A null product is
 * rejected because the bean is normal scoped.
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

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.auth.AuthenticationConfiguration;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy;

public class ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean
  implements InjectableBean,Supplier
{
  private final Set types;
  
  private final Supplier declaringProviderSupplier;
  
  private final Supplier injectProviderSupplier1;
  
  private final Supplier injectProviderSupplier2;
  
  /**
   * This field is read and written without a lock, so `volatile` lets other threads see a proxy
   * once it has been published.
   */
  private volatile ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy proxy;
  
  /**
   * The proxy is built lazily on first use. Two threads racing here may each build one, and the
   * last write stays in the field. Both proxies are built with the same identifier string.
   */
  private ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy proxy() {
    ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy serviceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy = this.proxy;
    if (serviceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy == null) {
      serviceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy = new ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy("qqpjKw_IGybuFcj0RdqnWquPB6g");
      this.proxy = serviceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy;
    } 
    return serviceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy;
  }
  
  /**
   * The constructor takes one supplier per argument source. Only the configuration supplier is
   * wrapped to record an injection point; the realm context supplier is stored as given.
   */
  public ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean(Supplier declaringProviderSupplier, Supplier configurationProviderSupplier, Supplier realmContextProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set set1 = Collections.emptySet();
      // The parameter types must match the producer exactly, or the `Method` the injection point
      // describes cannot be found.
      Method method = Reflections.findMethod(ServiceProducers.class, "realmAuthConfig", new Class[] { AuthenticationConfiguration.class, RealmContext.class });
      // During resolution of the configuration, this bean, the `realmAuthConfig` method and
      // parameter index 0 form the current injection point. The class is loaded without
      // initialization.
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, configurationProviderSupplier, (Type)Class.forName("org.apache.polaris.service.auth.AuthenticationConfiguration", false, classLoader), set, set1, (Member)method, 0, false);
      this.injectProviderSupplier1 = (Supplier)new FixedValueSupplier(currentInjectionPointProvider);
      this.injectProviderSupplier2 = realmContextProviderSupplier;
      // The bean is matched only as `Object` or `AuthenticationRealmConfiguration`.
      this
        .types = Sets.of(new Object[] { Object.class, Class.forName("org.apache.polaris.service.auth.AuthenticationRealmConfiguration", false, classLoader) });
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  /**
   * The same literal is hard-coded in `equals` and passed to the proxy in `proxy()`, so all three
   * must agree.
   */
  public String getIdentifier() {
    return "qqpjKw_IGybuFcj0RdqnWquPB6g";
  }
  
  public Object get() {
    return this;
  }
  
  /**
   * The caller's context, not the private one, is the parent of the argument contexts. Objects
   * made while resolving the arguments therefore belong with the product, while the
   * `ServiceProducers` object stays separate.
   */
  private AuthenticationRealmConfiguration doCreate(CreationalContext creationalContext) {
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers serviceProducers = (ServiceProducers)declaringProvider.get((CreationalContext)creationalContextImpl);
    InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    CreationalContextImpl configurationContext = CreationalContextImpl.child(configurationProvider, creationalContext);
    AuthenticationConfiguration authenticationConfiguration = (AuthenticationConfiguration)configurationProvider.get((CreationalContext)configurationContext);
    InjectableReferenceProvider realmContextProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    CreationalContextImpl realmContextContext = CreationalContextImpl.child(realmContextProvider, creationalContext);
    RealmContext realmContext = (RealmContext)realmContextProvider.get((CreationalContext)realmContextContext);
    AuthenticationRealmConfiguration authenticationRealmConfiguration = serviceProducers.realmAuthConfig(authenticationConfiguration, realmContext);
    // The declaring object is destroyed only on this path. A null product ends in
    // `IllegalProductException` instead, as a normal-scoped bean cannot hold null.
    if (authenticationRealmConfiguration != null) {
      ((InjectableBean)declaringProvider).destroy(serviceProducers, (CreationalContext)creationalContextImpl);
      return authenticationRealmConfiguration;
    } 
    throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.realmAuthConfig()");
  }
  
  /**
   * Runtime exceptions, including `IllegalProductException`, propagate as they are, and checked
   * exceptions are wrapped in `CreationException`.
   */
  public AuthenticationRealmConfiguration create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException)
        throw (RuntimeException)exception; 
      throw new CreationException(exception);
    } 
  }
  
  /**
   * The context argument is ignored. Callers get the shared proxy instead of a new value, and
   * `create` is left to run when the request scope needs an instance.
   */
  public AuthenticationRealmConfiguration get(CreationalContext creationalContext) {
    return (AuthenticationRealmConfiguration)proxy();
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  /**
   * Request scope gives one produced value per active request.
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
  
  /**
   * This returns the produced type, while `getBeanClass` returns the class that declares the
   * producer method.
   */
  public Class getImplementationClass() {
    return AuthenticationRealmConfiguration.class;
  }
  
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }
  
  public boolean isSuppressed() {
    return false;
  }
  
  /**
   * Equality rests only on the identifier reported by any `InjectableBean`.
   */
  public boolean equals(Object other) {
    return (this == other) ? true : ((other == null) ? false : ((other instanceof InjectableBean) ? "qqpjKw_IGybuFcj0RdqnWquPB6g"
      .equals(((InjectableBean)other).getIdentifier()) : false));
  }
  
  /**
   * The value is fixed and does not depend on the bean's state.
   */
  public int hashCode() {
    return 1222737751;
  }
  
  public String toString() {
    return Beans.toString((InjectableBean)this);
  }
  
  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
