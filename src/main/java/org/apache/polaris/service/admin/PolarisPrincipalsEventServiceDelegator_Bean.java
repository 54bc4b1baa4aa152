/*
 * Supplies ArC with the decorator metadata for PolarisPrincipalsEventServiceDelegator, which wraps
 * PolarisPrincipalsApiService, and builds each instance. The constructor fixes the bean types, the
 * decorated interface and the delegate type. Creation runs get, then create, then doCreate: the
 * delegator is constructed, and its delegate comes from a DecoratorDelegateProvider queried in a
 * child creational context. Exceptions are passed on unchecked by sneakyThrow, with checked ones
 * wrapped in CreationException first.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.DecoratorDelegateProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.admin.api.PolarisPrincipalsApiService;

public class PolarisPrincipalsEventServiceDelegator_Bean implements InjectableDecorator, Supplier {

   private final Set types;
   private final Set decoratedTypes;
   private final Type delegateType;
   /**
    * Returns the same DecoratorDelegateProvider on every call, so each delegator is given its
    * delegate by one provider.
    */
   private final Supplier injectProviderSupplier;

      public PolarisPrincipalsEventServiceDelegator_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         DecoratorDelegateProvider provider = new DecoratorDelegateProvider();
         this.injectProviderSupplier =  (new FixedValueSupplier(provider));
         // Resolved with initialize false via the thread's context class loader. If the lookup
         // fails, the constructor rethrows the ClassNotFoundException unchecked.
         this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.admin.PolarisPrincipalsEventServiceDelegator", false, contextClassLoader), Object.class});
         HashSet decorated = new HashSet();
         ClassLoader delegateClassLoader = Thread.currentThread().getContextClassLoader();
         decorated.add(Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApiService", false, delegateClassLoader));
         this.decoratedTypes = decorated;
         // The delegate type equals the single entry of decoratedTypes.
         this.delegateType = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApiService", false, delegateClassLoader);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public String getIdentifier() {
      return "fu82tF2EwIxJDMzD8uRx_Y6se_Q";
   }

   public Object get() {
      return this;
   }

   private PolarisPrincipalsEventServiceDelegator doCreate(CreationalContext context) {
      try {
         // The delegate field is set after construction, so the delegator's constructor runs
         // before any delegate has been assigned.
         PolarisPrincipalsEventServiceDelegator delegator = new PolarisPrincipalsEventServiceDelegator();
         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
            // The delegate is requested within a child of the given context rather than within the
            // given context directly.
            CreationalContext childContext = CreationalContextImpl.child(provider, context);
            PolarisPrincipalsApiService delegate = (PolarisPrincipalsApiService)provider.get(childContext);
            delegator.delegate = delegate;
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.service.admin.api.PolarisPrincipalsApiService org.apache.polaris.service.admin.PolarisPrincipalsEventServiceDelegator.delegate", e);
         }

         return delegator;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public PolarisPrincipalsEventServiceDelegator create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            // Keeps RuntimeExceptions as they are and turns checked exceptions into
            // CreationException. The enclosing catch rethrows every throwable, including these,
            // unchanged.
            if (e instanceof RuntimeException) {
               throw sneakyThrow(e);
            } else {
               throw sneakyThrow(new CreationException(e));
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public PolarisPrincipalsEventServiceDelegator get(CreationalContext context) {
      PolarisPrincipalsEventServiceDelegator delegator = this.create(context);
      // Casting to CreationalContextImpl fails for any other context type. The delegator is
      // registered with the parent only when dependents are already present, and is returned
      // either way.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return delegator;
      } else {
         CreationalContextImpl.addDependencyToParent((InjectableBean)this, delegator, context);
         return delegator;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return PolarisPrincipalsEventServiceDelegator.class;
   }

   public Set getDecoratedTypes() {
      return this.decoratedTypes;
   }

   public Type getDelegateType() {
      return this.delegateType;
   }

   public int getPriority() {
      return 1000;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }
}
