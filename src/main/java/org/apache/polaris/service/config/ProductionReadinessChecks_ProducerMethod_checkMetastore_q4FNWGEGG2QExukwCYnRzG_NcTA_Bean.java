/*
 * Produces a ProductionReadinessCheck by calling checkMetastore on the ProductionReadinessChecks
 * instance, passing an injected MetaStoreManagerFactory. Each create resolves the declaring bean
 * through a client proxy and unwraps it to the real instance. The factory argument is resolved
 * under a child of the caller's creational context, and the producer runs on that instance. get
 * then registers the result with the caller's context if that context tracks dependents. Equality
 * between beans is decided only by a fixed identifier string.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class ProductionReadinessChecks_ProducerMethod_checkMetastore_q4FNWGEGG2QExukwCYnRzG_NcTA_Bean implements InjectableBean, Supplier {
   /**
    * Object and ProductionReadinessCheck: the bean types the container uses to match injection
    * points to this producer.
    */
   private final Set types;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier;

   public ProductionReadinessChecks_ProducerMethod_checkMetastore_q4FNWGEGG2QExukwCYnRzG_NcTA_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.injectProviderSupplier = injectProviderSupplier;
         // Loads the check type through the thread's context class loader without initializing it;
         // any failure leaves through rethrow$.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, classLoader)});
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public String getIdentifier() {
      return "oevjo2IE89tFwQfpWVFw1T98cFc";
   }

   /**
    * This bean is its own supplier, so whatever holds it as a Supplier gets the bean back.
    */
   public Object get() {
      return this;
   }

   private ProductionReadinessCheck doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)(Object)this);
      // The declaring provider returns a client proxy; unwrapping it with arc_contextualInstance
      // calls checkMetastore on the real ProductionReadinessChecks object.
      ProductionReadinessChecks checks = (ProductionReadinessChecks)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(declaringContext)).arc_contextualInstance();
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      // The child context links the factory provider to the caller's context, so any dependent
      // objects made while resolving the factory are released along with that context.
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      return checks.checkMetastore((MetaStoreManagerFactory)provider.get(childContext));
   }

   public ProductionReadinessCheck create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Unchecked exceptions keep their type; a checked exception is wrapped in
         // CreationException so callers see one failure type.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public ProductionReadinessCheck get(CreationalContext context) {
      ProductionReadinessCheck check = this.create(context);
      // With no dependent instances in the caller's context, the check needs no tracking and is
      // returned directly.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return check;
      } else {
         // Otherwise the check is added to the parent so it is destroyed when the parent is
         // released.
         CreationalContextImpl.addDependencyToParent(this, check, context);
         return check;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ProductionReadinessChecks.class;
   }

   public Class getImplementationClass() {
      return ProductionReadinessCheck.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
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
         // Two beans are equal whenever their identifiers match, even across different
         // implementing classes.
         return other instanceof InjectableBean ? "oevjo2IE89tFwQfpWVFw1T98cFc".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed value; all instances of this class share it, matching equality by identifier
      // within the class.
      return 600511214;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Because of erasure the cast never fails, so the original throwable propagates unchecked
      // and unwrapped.
      throw (T) thrown;
   }
}
