/*
 * Exposes the icebergRestOAuth2ApiService producer method of ServiceProducers as a request-scoped
 * bean whose type is IcebergRestOAuth2ApiService. A lookup through get never runs the producer.
 * Instead it returns a single client proxy, built lazily and tagged with this bean's identifier.
 * create is the path that does run the producer: it obtains a ServiceProducers instance, resolves
 * an AuthenticationRealmConfiguration and an Instance over every IcebergRestOAuth2ApiService bean,
 * calls the producer, and rejects a null result. The configuration argument's provider supplier is
 * used exactly as passed in, while the constructor builds the Instance argument's provider.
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

import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.catalog.api.ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy;

public class ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Holds the cached client proxy. The field is volatile so that a proxy written by one thread is
    * visible to other threads.
    */
   private volatile ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy proxy;
   private final Supplier declaringProviderSupplier;
   /**
    * Supplies the provider for the Instance argument, built in the constructor.
    */
   private final Supplier injectProviderSupplier2;
   /**
    * Supplies the provider for the AuthenticationRealmConfiguration argument, taken unchanged from
    * the constructor.
    */
   private final Supplier injectProviderSupplier1;

   /**
    * Builds the proxy on first use. There is no lock, so concurrent first calls may each build a
    * proxy; the last write stays in the field, and every proxy built here carries the same
    * identifier.
    */
   private ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy proxy() {
      ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_ClientProxy("5WfXb3Nc500F4-GvYjerVHkLK2I");
         this.proxy = proxy;
      }

      return proxy;
   }

   // Throws the given throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Stored as given, with no injection-point wrapper built for the configuration argument.
         this.injectProviderSupplier1 = injectProviderSupplier1;
         HashSet instanceQualifiers = new HashSet();
         // The Any qualifier widens the Instance to every IcebergRestOAuth2ApiService bean,
         // whatever its other qualifiers.
         instanceQualifiers.add(Any.Literal.INSTANCE);
         Type[] typeArguments = new Type[]{Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, Thread.currentThread().getContextClassLoader())};
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, (Type)null);
         Set instanceAnnotations = Set.of();
         // Position 1 marks the producer's second parameter.
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations, null, 1, false);
         this.injectProviderSupplier2 = new FixedValueSupplier(instanceProvider);
         // Lookups by Object or by IcebergRestOAuth2ApiService can match this bean.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, contextClassLoader)});
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "5WfXb3Nc500F4-GvYjerVHkLK2I";
   }

   public Object get() {
      return this;
   }

   private IcebergRestOAuth2ApiService doCreate(CreationalContext creationalContext) {
      // The declaring instance gets its own context so it can be destroyed after the call,
      // independently of the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object declaringInstance = declaringProvider.get(declaringContext);
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // The arguments are resolved under child contexts of the context passed to create, so their
      // dependents belong to that context.
      CreationalContext childContext = CreationalContextImpl.child(configProvider, creationalContext);
      AuthenticationRealmConfiguration configuration = (AuthenticationRealmConfiguration)configProvider.get(childContext);
      InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(instanceProvider, creationalContext);
      Object services = instanceProvider.get(childContext);
      IcebergRestOAuth2ApiService service = ((ServiceProducers)declaringInstance).icebergRestOAuth2ApiService(configuration, (Instance)services);
      // CDI forbids a normal-scoped producer, such as this request-scoped one, from returning
      // null, so a null product is turned into an IllegalProductException.
      if (service != null) {
         ((InjectableBean)declaringProvider).destroy(declaringInstance, declaringContext);
         return service;
      } else {
         throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.icebergRestOAuth2ApiService()");
      }
   }

   public IcebergRestOAuth2ApiService create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         // Unchecked exceptions propagate as they are, and checked ones are wrapped in
         // CreationException.
         throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
      }
   }

   public IcebergRestOAuth2ApiService get(CreationalContext creationalContext) {
      // The context argument is ignored. Producing the real object is left to the request scope,
      // which reaches create when an instance is needed.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      // This request scope is the reason get hands out a proxy and a null product is refused.
      return RequestScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return IcebergRestOAuth2ApiService.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other == null) {
         result = false;
      } else if (other instanceof InjectableBean) {
         // Two beans are equal exactly when their identifier strings match, whatever their
         // classes.
         result = this.getIdentifier().equals(((InjectableBean)other).getIdentifier());
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // The identifier is constant, so a constant hash stays consistent with equals.
      return 1036919038;
   }

   public String toString() {
      return Beans.toString(this);
   }
}
