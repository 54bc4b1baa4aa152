/*
 * Exposes the Optional returned by OpentelemetryExemplarSamplerProvider.exemplarSampler() as a
 * producer-method bean. Each creation asks the declaring bean, reached through the supplier given
 * to the constructor, for a provider instance in a fresh child context. It calls the producer
 * method and destroys that provider instance before handing back the result. The bean types are
 * Object and Optional<ExemplarSampler>, so an injection point must ask for the Optional, not the
 * sampler itself.
 */
package io.quarkus.micrometer.runtime.export.exemplars;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

public class OpentelemetryExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean
      implements
         InjectableBean,
         Supplier
{

   private final Set types;

   /**
    * Must yield an object that is both an InjectableReferenceProvider and an InjectableBean, since
    * doCreate casts it to both and getDeclaringBean to the latter.
    */
   private final Supplier declaringProviderSupplier;

   public OpentelemetryExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean(Supplier declaringProviderSupplier)
   {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // The parameterized type is assembled by hand with a null owner type, since Optional is a
         // top-level class.
         types = Sets.of(Object.class, new ParameterizedTypeImpl(Optional.class, new Type[] {Class.forName("io.prometheus.client.exemplars.ExemplarSampler", false, classLoader)}, null));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override()
   public String getIdentifier()
   {
      return "J65arSZxe-DOvLyCA2o-cPOrs_U";
   }

   @Override()
   public Object get()
   {
      return this;
   }

   private Optional doCreate(CreationalContext creationalContext)
   {
      // The child context belongs to this bean, not to the caller's creationalContext, so the
      // provider's own dependents are tracked apart and released by the destroy call below.
      CreationalContextImpl childCtx = new CreationalContextImpl(this);
      Object bean = declaringProviderSupplier.get();
      InjectableReferenceProvider provider = (InjectableReferenceProvider)bean;
      Object declaringProvider = provider.get(childCtx);
      // The declaring provider must be an OpentelemetryExemplarSamplerProvider, or this cast
      // throws ClassCastException.
      OpentelemetryExemplarSamplerProvider instance = (OpentelemetryExemplarSamplerProvider)declaringProvider;
      Optional result = instance.exemplarSampler();
      ((InjectableBean)bean).destroy(declaringProvider, childCtx);
      return result;
   }

   @Override()
   public Optional create(CreationalContext creationalContext)
   {
      try {
         return doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   @Override()
   public Optional get(CreationalContext creationalContext)
   {
      // A new Optional is produced on every call; it is linked to the parent context only when the
      // given context holds dependents.
      Optional instance = create(creationalContext);
      CreationalContextImpl ctx = (CreationalContextImpl)creationalContext;
      if (!ctx.hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         return instance;
      }
   }

   public Set getTypes()
   {
      return types;
   }

   public InjectableBean getDeclaringBean()
   {
      // Calls the supplier on every request rather than caching the declaring bean.
      return (InjectableBean)declaringProviderSupplier.get();
   }

   public Class getBeanClass()
   {
      // The bean class names the class that declares the producer method, while the implementation
      // class below is the produced Optional.
      return OpentelemetryExemplarSamplerProvider.class;
   }

   public Class getImplementationClass()
   {
      return Optional.class;
   }

   public Kind getKind()
   {
      return Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed()
   {
      return false;
   }

   public boolean equals(Object other)
   {
      if (this == other) return true;
      if (other == null) return false;
      if (other instanceof InjectableBean) {
         return "J65arSZxe-DOvLyCA2o-cPOrs_U".equals(((InjectableBean)other).getIdentifier());
      } else {
         return false;
      }
   }

   public int hashCode()
   {
      return 2132728640;
   }

   public String toString()
   {
      return Beans.toString(this);
   }

   @SuppressWarnings(value = {"unchecked"})
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e)
      throws
         T
   {
      throw (T)e;
   }


}
