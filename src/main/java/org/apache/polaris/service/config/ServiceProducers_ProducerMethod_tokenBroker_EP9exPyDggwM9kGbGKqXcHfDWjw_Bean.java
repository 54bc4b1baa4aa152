/*
 * Registers the tokenBroker producer method of ServiceProducers as a request-scoped bean that
 * matches TokenBroker and Object. The constructor keeps suppliers for the declaring bean,
 * AuthenticationRealmConfiguration and RealmContext. It builds its own provider for an
 * Instance<TokenBrokerFactory> that carries @Any. get hands out one shared client proxy. create
 * resolves the three arguments under the caller's context, calls the producer and refuses a null
 * broker. Equality and hashing depend only on the fixed identifier string.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy;
import org.apache.polaris.service.auth.TokenBroker;

public class ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   /**
    * Providers for the first two producer parameters: AuthenticationRealmConfiguration and
    * RealmContext.
    */
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   /**
    * Built in the constructor rather than passed in, because the third parameter is an Instance
    * lookup.
    */
   private final Supplier injectProviderSupplier3;
   private final Set types;
   /**
    * Cached client proxy, built on the first get and reused afterwards. The field is volatile so
    * that other threads see a fully built proxy.
    */
   private volatile ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy proxy;


   private ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy proxy() {
      ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy("RIWEAoap1MQUU6WtRV1x2fqofrI");
         this.proxy = proxy;
      }
      return proxy;
   }

   public ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         // Only @Any is put on the Instance, so it can reach TokenBrokerFactory beans whatever
         // their qualifiers are.
         Object qualifiers = new HashSet();
         Any.Literal anyLiteral = Any.Literal.INSTANCE;
         ((Set)qualifiers).add(anyLiteral);
         Type[] typeArguments = new Type[]{Class.forName("org.apache.polaris.service.auth.TokenBrokerFactory", false, Thread.currentThread().getContextClassLoader())};
         Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         // Builds the parameterized type Instance<TokenBrokerFactory>, with no owner type, that
         // the provider looks up.
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, (Type)null);
         Set annotations = Set.of();
         // Index 2 is the position of the factories argument in tokenBroker(configuration,
         // realmContext, factories).
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, (Set)qualifiers, null, annotations, null, 2, false);
         this.injectProviderSupplier3 = new FixedValueSupplier(instanceProvider);
         this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.auth.TokenBroker", false, contextClassLoader), Object.class});
      } catch (Throwable e) {
         // Checked failures such as ClassNotFoundException leave the constructor unwrapped.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "RIWEAoap1MQUU6WtRV1x2fqofrI";
   }

   public Object get() {
      return this;
   }

   private TokenBroker doCreate(CreationalContext context) {
      // The declaring instance gets its own creational context, owned by this bean and separate
      // from the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      ServiceProducers producers = (ServiceProducers)declaringProvider.get(declaringContext);
      InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // Each argument is resolved under a child of the caller's context, so its dependents are
      // released together with the broker.
      CreationalContextImpl configurationContext = CreationalContextImpl.child(configurationProvider, context);
      AuthenticationRealmConfiguration configuration = (AuthenticationRealmConfiguration)configurationProvider.get(configurationContext);
      InjectableReferenceProvider realmContextProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl realmContextContext = CreationalContextImpl.child(realmContextProvider, context);
      RealmContext realmContext = (RealmContext)realmContextProvider.get(realmContextContext);
      InjectableReferenceProvider factoriesProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
      CreationalContextImpl factoriesContext = CreationalContextImpl.child(factoriesProvider, context);
      Instance factories = (Instance)factoriesProvider.get(factoriesContext);
      // The producer receives the Instance itself, not a resolved factory.
      TokenBroker broker = producers.tokenBroker(configuration, realmContext, factories);
      // Request scope is a normal scope, so a null broker is refused with IllegalProductException.
      if (broker == null) {
         IllegalProductException exception = new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.tokenBroker()");
         throw exception;
      } else {
         ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
         return broker;
      }
   }

   public TokenBroker create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         CreationException exception = new CreationException(e);
         throw exception;
      }
   }

   public TokenBroker get(CreationalContext context) {
      // Callers receive the shared proxy, and the context argument is not used.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      // Because the scope is RequestScoped, each active request context gets its own broker, while
      // the proxy object stays shared.
      return RequestScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return TokenBroker.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two beans are equal exactly when their identifiers match, whatever their class.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)other;
         return "RIWEAoap1MQUU6WtRV1x2fqofrI".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * A fixed value keeps hashCode consistent with equals, since every instance of this class has
    * the same identifier.
    */
   public int hashCode() {
      return -814299200;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
