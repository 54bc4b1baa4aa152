/*
 * Registers the result of ServiceProducers.polarisDiagnostics() with the ArC container as a
 * singleton-scoped bean, typed as PolarisDiagnostics and Object. A lookup through
 * get(CreationalContext) asks the active Singleton context for the shared instance, and that
 * context calls create when no instance exists yet. The create method obtains a ServiceProducers
 * instance through the declaring provider, calls its producer method and then destroys that
 * instance, so only the produced diagnostics object outlives the call. The class is also its own
 * Supplier, so other code can hold it as a lazily resolved provider.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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

import org.apache.polaris.core.PolarisDiagnostics;

public class ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Set types;
   public ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Class.forName with initialize set to false loads PolarisDiagnostics through the context
         // class loader without running its static initializers; the set keeps two entries,
         // PolarisDiagnostics and Object.
         this.types = Sets.of(Class.forName("org.apache.polaris.core.PolarisDiagnostics", false, classLoader), Object.class);
      } catch (Throwable undeclared) {
         // rethrow always throws what it was given, including checked throwables, so the throw
         // here exists only to satisfy Java's definite-assignment and return rules and never runs.
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      // Fixed identifier that equals compares; every instance of this class reports the same
      // value.
      return "NRAwchiW-FaZg6UqWt3TcTg6RZk";
   }

   public Object get() {
      // Returning this lets the bean itself act as the Supplier that other beans receive as their
      // declaringProviderSupplier.
      return this;
   }

   public PolarisDiagnostics create(CreationalContext creationalContext) {
      try {
         try {
            // A private creational context for the ServiceProducers instance keeps its dependents
            // apart from the caller's context, so they can be released as soon as the producer
            // method returns.
            CreationalContextImpl factoryCreationalContext = new CreationalContextImpl(this);
            Object declaringProvider = this.declaringProviderSupplier.get();
            ServiceProducers bean = (ServiceProducers)((InjectableReferenceProvider)declaringProvider).get(factoryCreationalContext);
            // The ServiceProducers instance is destroyed right after this call, before the
            // diagnostics object is returned.
            PolarisDiagnostics diagnostics = bean.polarisDiagnostics();
            ((InjectableBean)declaringProvider).destroy(bean, factoryCreationalContext);
            return diagnostics;
         } catch (Exception e) {
            // Unchecked exceptions pass through unchanged, while checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public PolarisDiagnostics get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      // The Singleton context holds the one shared instance and calls create only when it has none
      // yet.
      Context context = container.getActiveContext(Singleton.class);
      CreationalContextImpl ctx = new CreationalContextImpl(this);
      return (PolarisDiagnostics)context.get(this, ctx);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return PolarisDiagnostics.class;
   }

   public InjectableBean.Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Any InjectableBean with the same identifier counts as equal, whatever its class.
         return other instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed value, so all instances of this class, which share one identifier, hash alike.
      return 430766747;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T) x;
   }
}
