/*
 * Registers OpentelemetryExemplarSamplerProvider as a bean whose types are that class and Object.
 * Each call to get runs the public no-argument constructor and injects nothing. Objects of this
 * class are what the exemplarSampler producer bean casts its declaring provider to before calling
 * the producer method. That bean destroys the provider again once the call returns.
 */
package io.quarkus.micrometer.runtime.export.exemplars;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class OpentelemetryExemplarSamplerProvider_Bean
      implements
         InjectableBean,
         Supplier
{

   /**
    * Type set checked by the container when resolving injection points; filled once in the
    * constructor.
    */
   private final Set types;

   public OpentelemetryExemplarSamplerProvider_Bean()
   {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Loaded without running static initializers; failure surfaces as the original exception
         // through sneakyThrow.
         types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.export.exemplars.OpentelemetryExemplarSamplerProvider", false, classLoader), Object.class);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override()
   public String getIdentifier()
   {
      // Sole basis of equals(); another descriptor reporting this identifier compares equal to
      // this one.
      return "GHn7-NJR7GaeurEmuuofpv_zIMM";
   }

   @Override()
   public Object get()
   {
      // Returning itself lets the descriptor serve directly as a declaring-provider supplier.
      return this;
   }

   private OpentelemetryExemplarSamplerProvider doCreate(CreationalContext creationalContext)
   {
      return new OpentelemetryExemplarSamplerProvider();
   }

   @Override()
   public OpentelemetryExemplarSamplerProvider create(CreationalContext creationalContext)
   {
      // Checked failures are wrapped in CreationException, while unchecked ones propagate as
      // thrown.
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
   public OpentelemetryExemplarSamplerProvider get(CreationalContext creationalContext)
   {
      OpentelemetryExemplarSamplerProvider instance = create(creationalContext);
      CreationalContextImpl ctx = (CreationalContextImpl)creationalContext;
      // A context that holds dependents gets the new instance attached to its parent so all are
      // released together; with none, nothing is tracked.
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

   public Class getBeanClass()
   {
      return OpentelemetryExemplarSamplerProvider.class;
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
         return "GHn7-NJR7GaeurEmuuofpv_zIMM".equals(((InjectableBean)other).getIdentifier());
      } else {
         return false;
      }
   }

   public int hashCode()
   {
      return 87266693;
   }

   public String toString()
   {
      return Beans.toString(this);
   }

   /**
    * Rethrows e unchanged: the cast to T is erased, so checked exceptions escape without being
    * declared.
    */
   @SuppressWarnings(value = {"unchecked"})
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e)
      throws
         T
   {
      throw (T)e;
   }


}
