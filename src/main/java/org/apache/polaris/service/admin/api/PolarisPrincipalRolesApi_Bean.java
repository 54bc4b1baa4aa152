/*
 * Builds the single PolarisPrincipalRolesApi instance and hands it out for the Arc container. The
 * constructor stores suppliers for the service provider and five interceptors, and records the
 * bean types. get asks the active Singleton context for the instance, and that context calls
 * create when none exists. create runs doCreate, which builds a PolarisPrincipalRolesApi_Subclass
 * around the service and interceptors. Equality rests only on the identifier string.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton bean that creates the intercepted {@link PolarisPrincipalRolesApi} subclass.
 */
public class PolarisPrincipalRolesApi_Bean implements InjectableBean, Supplier
{
   /**
    * Supplies the provider for the PolarisPrincipalRolesApiService dependency. The provider is
    * resolved only when an instance is created.
    */
   private final Supplier injectProviderSupplier1;

   private final Set types;

   private final Supplier interceptorProviderSupplier3;

   private final Supplier interceptorProviderSupplier5;

   private final Supplier interceptorProviderSupplier6;

   private final Supplier interceptorProviderSupplier4;

   private final Supplier interceptorProviderSupplier2;

   public PolarisPrincipalRolesApi_Bean(Supplier injectProviderSupplier1, Supplier interceptorProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4, Supplier interceptorProviderSupplier5, Supplier interceptorProviderSupplier6)
   {
      try
      {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.interceptorProviderSupplier2 = interceptorProviderSupplier2;
         this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
         this.interceptorProviderSupplier4 = interceptorProviderSupplier4;
         this.interceptorProviderSupplier5 = interceptorProviderSupplier5;
         this.interceptorProviderSupplier6 = interceptorProviderSupplier6;
         // The interface is loaded through the thread's context class loader with initialization
         // off, so its static initializers do not run here.
         this.types = Sets.of(new Object[] {Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", false, contextClassLoader), Object.class});
      }
      catch (Throwable undeclared)
      {
         // Any failure, including a missing class, escapes unchecked through rethrow and is not
         // wrapped.
         throw rethrow(undeclared);
      }
   }

   @Override
   public String getIdentifier()
   {
      return "gTD1ITfpeRCmZFIzQpU2kZlJIuM";
   }

   @Override
   public Object get()
   {
      // The bean serves as its own Supplier, so whoever holds the supplier gets this bean back.
      return this;
   }

   private PolarisPrincipalRolesApi doCreate(CreationalContext context)
   {
      PolarisPrincipalRolesApi api;
      InjectableReferenceProvider serviceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // A child creational context makes the service instance a dependent tracked under this
      // bean's context.
      CreationalContextImpl childContext = CreationalContextImpl.child(serviceProvider, context);
      PolarisPrincipalRolesApiService service = (PolarisPrincipalRolesApiService)serviceProvider.get(childContext);
      InjectableInterceptor interceptor2 = (InjectableInterceptor)this.interceptorProviderSupplier2.get();
      InjectableInterceptor interceptor3 = (InjectableInterceptor)this.interceptorProviderSupplier3.get();
      InjectableInterceptor interceptor4 = (InjectableInterceptor)this.interceptorProviderSupplier4.get();
      InjectableInterceptor interceptor5 = (InjectableInterceptor)this.interceptorProviderSupplier5.get();
      InjectableInterceptor interceptor6 = (InjectableInterceptor)this.interceptorProviderSupplier6.get();
      api = new PolarisPrincipalRolesApi_Subclass(service, context, interceptor2, interceptor3, interceptor4, interceptor5, interceptor6);
      ((PolarisPrincipalRolesApi_Subclass)api).arc$markConstructed();
      return api;
   }

   @Override
   public PolarisPrincipalRolesApi create(CreationalContext context)
   {
      PolarisPrincipalRolesApi api;
      try
      {
         api = doCreate(context);
      }
      catch (Exception e)
      {
         // Runtime exceptions pass through unchanged, while checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException)
         {
            throw rethrow(e);
         }
         throw rethrow(new CreationException(e));
      }
      return api;
   }

   @Override
   public PolarisPrincipalRolesApi get(CreationalContext context)
   {
      CreationalContextImpl creationalContext;
      // The context passed in is not used. A fresh CreationalContextImpl for this bean goes to the
      // singleton context, which returns the existing instance or makes one through create.
      Object instance = Arc.container().getActiveContext(Singleton.class).get(this, (CreationalContext)(creationalContext = new CreationalContextImpl(this)));
      return (PolarisPrincipalRolesApi)instance;
   }

   public Set getTypes()
   {
      return this.types;
   }

   @Override
   public Class getScope()
   {
      return Singleton.class;
   }

   public Class getBeanClass()
   {
      return PolarisPrincipalRolesApi.class;
   }

   public boolean isSuppressed()
   {
      return false;
   }

   @Override
   public boolean equals(Object other)
   {
      boolean result;
      if (this != other)
      {
         if (other != null)
         {
            if (other instanceof InjectableBean)
            {
               InjectableBean otherBean = (InjectableBean)other;
               // Two beans are equal when their identifiers match, whatever their classes.
               result = "gTD1ITfpeRCmZFIzQpU2kZlJIuM".equals(otherBean.getIdentifier());
            }
            else
            {
               result = false;
            }
         }
         else
         {
            result = false;
         }
      }
      else
      {
         result = true;
      }
      return result;
   }

   @Override
   public int hashCode()
   {
      // A fixed value keeps hashCode consistent with equals, which depends only on the constant
      // identifier.
      return 859461909;
   }

   @Override
   public String toString()
   {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // At call sites T is inferred as RuntimeException, so checked throwables leave without a
      // throws clause. The return type lets callers write throw rethrow(...) as a terminating
      // statement.
      throw (T) thrown;
   }
}
