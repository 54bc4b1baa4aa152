/*
 * Provides the root MeterRegistry as a singleton-scoped producer-method bean. It obtains a
 * CompositeRegistryCreator from the declaring bean, calls produceRootRegistry, and then destroys
 * that creator instance. get hands the request to the active Singleton context, which calls create
 * only when it holds no instance yet. create wraps checked failures in CreationException. The bean
 * is an alternative with priority 4000, and equality depends only on the identifier string.
 */
package io.quarkus.micrometer.runtime;

import io.micrometer.core.instrument.MeterRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean implements InjectableBean, Supplier {

   /**
    * Bean types used for resolution: MeterRegistry and Object, set once in the constructor.
    */
   private final Set types;
   /**
    * Yields the bean that declares the producer method; it is read anew in doCreate and in
    * getDeclaringBean.
    */
   private final Supplier declaringProviderSupplier;

   public Object get() {
      return this;
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "FcqoBvYLEfC-H3eLBAV-J742qu4";
   }

   private MeterRegistry doCreate(CreationalContext context) {
      // A fresh context owned by this bean is used instead of the caller's context, so whatever
      // the creator depends on is tracked here and released by the destroy call below.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      Object declaringProvider = this.declaringProviderSupplier.get();
      CompositeRegistryCreator creator = (CompositeRegistryCreator)((InjectableReferenceProvider)declaringProvider).get(declaringContext);
      // The registry is kept and returned after the creator instance that produced it has been
      // destroyed.
      MeterRegistry registry = creator.produceRootRegistry();
      // the declaring instance is only needed to invoke the producer method
      ((InjectableBean)declaringProvider).destroy(creator, declaringContext);
      return registry;
   }

   public MeterRegistry create(CreationalContext context) {
      MeterRegistry registry;
      try {
         // RuntimeExceptions pass through unchanged, and checked exceptions become
         // CreationException, so callers only ever see unchecked failures.
         registry = this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new CreationException(e);
      }

      return registry;
   }

   public MeterRegistry get(CreationalContext context) {
      // The passed context is ignored; the Singleton context stores the instance, and on later
      // calls it returns that instance without calling create again.
      Context singletonContext = Arc.container().getActiveContext(Singleton.class);
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      return (MeterRegistry)singletonContext.get(this, creationalContext);
   }

   public Class getScope() {
      return Singleton.class;
   }

   public boolean isAlternative() {
      // Together with hasPriority and getPriority, this enables the bean as a priority
      // alternative, so it wins resolution over MeterRegistry beans that are not alternatives.
      return true;
   }

   public boolean hasPriority() {
      return true;
   }

   public int getPriority() {
      return 4000;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return CompositeRegistryCreator.class;
   }

   public Class getImplementationClass() {
      return MeterRegistry.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Class.forName with initialize set to false loads MeterRegistry through the context
         // class loader without running its static initializers; a missing class is rethrown
         // unchanged.
         this.types = Sets.of(Class.forName("io.micrometer.core.instrument.MeterRegistry", false, contextClassLoader), Object.class);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         if(other instanceof InjectableBean) {
            InjectableBean otherBean = (InjectableBean)other;
            // Any InjectableBean reporting the same identifier counts as equal, which keeps equals
            // consistent with the constant hashCode.
            return "FcqoBvYLEfC-H3eLBAV-J742qu4".equals(otherBean.getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      return -1696640944;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable, checked or not, is
      // thrown as is; the RuntimeException return type only lets callers write "throw
      // rethrow(...)".
      throw (T) thrown;
   }
}
