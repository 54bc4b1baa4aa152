/*
 * Describes the singleton IcebergRestConfigurationApi bean to the ArC container and builds its
 * instance. The constructor stores suppliers for the service bean and four interceptor beans.
 * create resolves them, builds the intercepting subclass and marks it constructed. get asks the
 * active Singleton context, which returns its existing instance or calls create to make one. Bean
 * identity rests on the fixed identifier string that equals compares, paired with a constant
 * hashCode.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class IcebergRestConfigurationApi_Bean implements InjectableBean, Supplier {
   /**
    * Bean types reported by getTypes: the API class and Object, filled once in the constructor.
    */
   private final Set types;
   /**
    * Yields the provider for the IcebergRestConfigurationApiService dependency; it is asked again
    * on every create.
    */
   private final Supplier serviceSupplier;
   /**
    * Interceptor bean suppliers keep the numbering they were given and are passed to the subclass
    * in the order 2, 3, 4, 5.
    */
   private final Supplier interceptorSupplier2;
   private final Supplier interceptorSupplier4;
   private final Supplier interceptorSupplier5;
   private final Supplier interceptorSupplier3;

   public String getIdentifier() {
      return "Hj1hvKDwrKcmxOrFZaF2BVRArXs";
   }

   public Object get() {
      return this;
   }

   /**
    * The service is resolved in a child creational context linked to its provider, so its
    * dependents are tracked under this bean's context. The interceptor beans are handed to the
    * subclass unresolved, and the subclass creates their instances itself.
    */
   private IcebergRestConfigurationApi doCreate(CreationalContext context) {
      Object serviceProvider = this.serviceSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)serviceProvider, context);
      Object service = ((InjectableReferenceProvider)serviceProvider).get(childContext);
      Object interceptor2 = this.interceptorSupplier2.get();
      Object interceptor3 = this.interceptorSupplier3.get();
      Object interceptor4 = this.interceptorSupplier4.get();
      Object interceptor5 = this.interceptorSupplier5.get();
      // Marking the object constructed only after its constructor returns matters. Until then the
      // subclass's getConfig skips the interceptor chain and calls the plain method directly.
      IcebergRestConfigurationApi api = new IcebergRestConfigurationApi_Subclass((IcebergRestConfigurationApiService)service, context, (InjectableInterceptor)interceptor2, (InjectableInterceptor)interceptor3, (InjectableInterceptor)interceptor4, (InjectableInterceptor)interceptor5);
      ((IcebergRestConfigurationApi_Subclass)api).arc$markConstructed();
      return api;
   }

   /**
    * Runtime exceptions from doCreate propagate unchanged, and checked ones are wrapped in
    * CreationException. rethrow then throws either without a throws clause.
    */
   public IcebergRestConfigurationApi create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (Throwable)e;
            } else {
               throw (Throwable)(new CreationException(e));
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The passed context is ignored; a fresh CreationalContext for this bean is built instead. The
    * Singleton context returns its existing instance or calls create once to make one.
    */
   public IcebergRestConfigurationApi get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      return (IcebergRestConfigurationApi)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return IcebergRestConfigurationApi.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Any InjectableBean reporting the same identifier counts as equal, whatever its class. The
    * constant hashCode stays consistent with that rule.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other instanceof InjectableBean) {
         return "Hj1hvKDwrKcmxOrFZaF2BVRArXs".equals(((InjectableBean)other).getIdentifier());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return -1243939768;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * The API class is loaded by name through the thread context class loader without being
    * initialised. A ClassNotFoundException is rethrown unwrapped.
    */
   public IcebergRestConfigurationApi_Bean(Supplier serviceSupplier, Supplier interceptorSupplier2, Supplier interceptorSupplier3, Supplier interceptorSupplier4, Supplier interceptorSupplier5) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.serviceSupplier = serviceSupplier;
         this.interceptorSupplier2 = interceptorSupplier2;
         this.interceptorSupplier3 = interceptorSupplier3;
         this.interceptorSupplier4 = interceptorSupplier4;
         this.interceptorSupplier5 = interceptorSupplier5;
         this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", false, contextClassLoader), Object.class});
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   /**
    * An unchecked cast to a generic throwable type lets checked exceptions escape methods that do
    * not declare them. The method never returns; the RuntimeException return type only allows
    * callers to write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
