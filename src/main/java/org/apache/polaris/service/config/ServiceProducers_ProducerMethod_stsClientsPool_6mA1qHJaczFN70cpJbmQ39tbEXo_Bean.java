/*
 * Registers the stsClientsPool producer method of ServiceProducers as an application-scoped bean
 * that matches StsClientsPool, StsClientProvider and Object. The constructor stores suppliers for
 * the declaring ServiceProducers bean and for the producer's three parameters. It wraps the
 * StorageConfiguration supplier so that parameter sees its injection point. get hands out one
 * shared client proxy. create builds the real pool: it obtains a ServiceProducers instance,
 * resolves the HTTP client, storage configuration and meter registry, calls the producer and
 * rejects a null result. Equality and hashing depend only on the fixed identifier string.
 */
package org.apache.polaris.service.config;

import io.micrometer.core.instrument.MeterRegistry;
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
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.storage.StorageConfiguration;
import org.apache.polaris.service.storage.aws.ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy;
import org.apache.polaris.service.storage.aws.StsClientsPool;

import software.amazon.awssdk.http.SdkHttpClient;

public class ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   /**
    * Providers for the producer's parameters, in order: 1 is SdkHttpClient, 2 is
    * StorageConfiguration and 3 is MeterRegistry. Each is read only when a pool is created.
    */
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;
   private final Set types;
   /**
    * Cached client proxy, built on the first get and reused afterwards. The field is volatile so
    * that other threads see a fully built proxy.
    */
   private volatile ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy proxy;


   private ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy proxy() {
      ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy("kkn1-lu8SHzsf3M_s1dLOe0PfNk");
         this.proxy = proxy;
      }
      return proxy;
   }

   public ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier injectionPointSupplier, Supplier injectProviderSupplier3) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.injectProviderSupplier1 = injectProviderSupplier1;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // Looks up the producer by its exact parameter list so the injection point can refer to
         // it. This list and the index below must follow the producer's signature.
         Method method = Reflections.findMethod(ServiceProducers.class, "stsClientsPool", new Class[]{SdkHttpClient.class, StorageConfiguration.class, MeterRegistry.class});
         // Index 1 is the position of StorageConfiguration in (SdkHttpClient,
         // StorageConfiguration, MeterRegistry). The wrapper records this injection point while
         // the given supplier's provider resolves the parameter.
         CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("org.apache.polaris.service.storage.StorageConfiguration", false, contextClassLoader), qualifiers, annotations, method, 1, false);
         this.injectProviderSupplier2 = new FixedValueSupplier(injectionPointProvider);
         this.injectProviderSupplier3 = injectProviderSupplier3;
         // Class.forName with initialize false loads the types through the context class loader
         // without running their static initializers.
         this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.core.storage.aws.StsClientProvider", false, contextClassLoader), Object.class, Class.forName("org.apache.polaris.service.storage.aws.StsClientsPool", false, contextClassLoader)});
      } catch (Throwable e) {
         // Any failure here leaves the constructor unwrapped, including the checked
         // ClassNotFoundException from Class.forName.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "kkn1-lu8SHzsf3M_s1dLOe0PfNk";
   }

   public Object get() {
      return this;
   }

   private StsClientsPool doCreate(CreationalContext context) {
      // The declaring instance gets its own creational context, owned by this bean and separate
      // from the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      ServiceProducers producers = (ServiceProducers)declaringProvider.get(declaringContext);
      InjectableReferenceProvider httpClientProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // Each parameter is resolved under a child of the caller's context, so the objects created
      // for it are released together with the pool.
      CreationalContextImpl httpClientContext = CreationalContextImpl.child(httpClientProvider, context);
      SdkHttpClient httpClient = (SdkHttpClient)httpClientProvider.get(httpClientContext);
      InjectableReferenceProvider storageConfigurationProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl storageConfigurationContext = CreationalContextImpl.child(storageConfigurationProvider, context);
      StorageConfiguration storageConfiguration = (StorageConfiguration)storageConfigurationProvider.get(storageConfigurationContext);
      InjectableReferenceProvider meterRegistryProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
      CreationalContextImpl meterRegistryContext = CreationalContextImpl.child(meterRegistryProvider, context);
      MeterRegistry meterRegistry = (MeterRegistry)meterRegistryProvider.get(meterRegistryContext);
      StsClientsPool pool = producers.stsClientsPool(httpClient, storageConfiguration, meterRegistry);
      // Application scope is a normal scope, so a null product is refused with
      // IllegalProductException and nothing is returned.
      if (pool == null) {
         IllegalProductException exception = new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.stsClientsPool()");
         throw exception;
      } else {
         ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
         return pool;
      }
   }

   public StsClientsPool create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         CreationException exception = new CreationException(e);
         throw exception;
      }
   }

   public StsClientsPool get(CreationalContext context) {
      // Callers receive the shared proxy rather than a new pool, and the context argument is not
      // used.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return StsClientsPool.class;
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
         return "kkn1-lu8SHzsf3M_s1dLOe0PfNk".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * A fixed value keeps hashCode consistent with equals, since every instance of this class has
    * the same identifier.
    */
   public int hashCode() {
      return -2039007179;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
