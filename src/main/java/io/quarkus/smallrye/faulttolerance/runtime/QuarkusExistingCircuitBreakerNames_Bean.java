/*
 * Registers QuarkusExistingCircuitBreakerNames as a singleton bean with no injection points. It is
 * an alternative with priority 1, exposed under its own class, ExistingCircuitBreakerNames and
 * Object. A request goes through get to the active Singleton context, which returns its stored
 * instance or calls create. Creation is just the class's no-arg constructor, so the only failures
 * possible are errors from that constructor or a missing singleton context.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusExistingCircuitBreakerNames_Bean implements InjectableBean, Supplier {

   /**
    * The set is filled once in the constructor from classes loaded without initialisation.
    */
   private final Set types;

   // --- InjectableBean ---
   @Override
   public String getIdentifier() {
      // Equality between beans is decided by this identifier.
      return "bxAebFY5xPMNyuCuAa0Rg9YCM18";
   }

   @Override
   public Object get() {
      return this;
   }

   private QuarkusExistingCircuitBreakerNames doCreate(CreationalContext<QuarkusExistingCircuitBreakerNames> creationalContext) {
      // The object has nothing to inject, so it is returned as soon as it is constructed.
      QuarkusExistingCircuitBreakerNames instance = new QuarkusExistingCircuitBreakerNames();
      return instance;
   }

   @Override
   public QuarkusExistingCircuitBreakerNames create(CreationalContext creationalContext) {
      try {
         return doCreate((CreationalContext<QuarkusExistingCircuitBreakerNames>)creationalContext);
      } catch (Exception e) {
         // Runtime exceptions from the constructor pass through as they are.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }

   @Override
   public QuarkusExistingCircuitBreakerNames get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      
      // The Singleton context only uses this fresh creational context if it has no stored instance
      // yet.
      CreationalContextImpl<QuarkusExistingCircuitBreakerNames> ctx = new CreationalContextImpl<QuarkusExistingCircuitBreakerNames>(this);
      Context context = container.getActiveContext(Singleton.class);
      // The Singleton context hands back its stored instance, or creates one through create on
      // first use.
      return (QuarkusExistingCircuitBreakerNames) context.get(this, ctx);
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return Singleton.class;
   }

   @Override
   public boolean isAlternative() {
      // Marked as an alternative, and given priority 1 together with the next two methods.
      return true;
   }

   public boolean hasPriority() {
      return true;
   }

   @Override
   public int getPriority() {
      return 1;
   }

   @Override
   public Class getBeanClass() {
      return QuarkusExistingCircuitBreakerNames.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      if (other instanceof InjectableBean) {
         // Any InjectableBean that has the same identifier compares equal.
         return getIdentifier().equals(((InjectableBean<?>)other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Fixed per-class constant.
      return -413759915;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   public QuarkusExistingCircuitBreakerNames_Bean() {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      try {
         // A missing class aborts construction with the unchecked ClassNotFoundException.
         this.types = Sets.of(Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusExistingCircuitBreakerNames", false, contextClassLoader),
                     Class.forName("io.smallrye.faulttolerance.ExistingCircuitBreakerNames", false, contextClassLoader),
                     Object.class
         );
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
   }

   // Throws the given checked exception unwrapped
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Thanks to the erased cast, the checked exception is thrown without being declared.
      throw (T) thrown;
   }

}
