/*
 * Registers QuarkusAsyncExecutorProvider as a singleton bean. It is an alternative with priority 1
 * and is exposed under its own type, AsyncExecutorProvider and Object. Callers reach it through
 * get, which hands the request to the active Singleton context; that context calls create only
 * when it holds no instance yet. Creation builds the object with its no-arg constructor and then
 * fills its executor field. The value comes from the reference provider that the constructor's
 * supplier returns.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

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

import org.eclipse.microprofile.context.ManagedExecutor;

public class QuarkusAsyncExecutorProvider_Bean implements InjectableBean, Supplier {

   /**
    * Supplies the reference provider for the ManagedExecutor injection point; it is asked again on
    * every creation.
    */
   private final Supplier injectProviderSupplier;

   private final Set types;

   // --- InjectableBean ---
   @Override
   public String getIdentifier() {
      return "xzGtx66dslwUsA76MkSIhcVpSf0";
   }

   @Override
   public Object get() {
      return this;
   }

   /**
    * Only runtime exceptions can leave here, each one labelled with the injection point it failed
    * on.
    */
   private QuarkusAsyncExecutorProvider doCreate(CreationalContext<QuarkusAsyncExecutorProvider> creationalContext) {
      QuarkusAsyncExecutorProvider instance = new QuarkusAsyncExecutorProvider();
      try {
         InjectableReferenceProvider<ManagedExecutor> provider = (InjectableReferenceProvider<ManagedExecutor>) injectProviderSupplier.get();
         // A child creational context is made under this bean's context, so dependents of the
         // executor are recorded against this bean.
         CreationalContextImpl<ManagedExecutor> parentCtx = CreationalContextImpl.child(provider, creationalContext);
         instance.executor = (ManagedExecutor) provider.get(parentCtx);
      } catch (RuntimeException e) {
         // The original exception is kept as the cause, and the message names the field and its
         // type.
         throw new RuntimeException("Error injecting org.eclipse.microprofile.context.ManagedExecutor io.quarkus.smallrye.faulttolerance.runtime.QuarkusAsyncExecutorProvider.executor", e);
      }
      return instance;
   }

   @Override
   public QuarkusAsyncExecutorProvider create(CreationalContext creationalContext) {
      try {
         return doCreate((CreationalContext<QuarkusAsyncExecutorProvider>)creationalContext);
      } catch (Exception e) {
         // A checked exception cannot arrive here from doCreate, so in practice this just passes
         // runtime errors through.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }

   @Override
   public QuarkusAsyncExecutorProvider get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      
      // A fresh creational context is built on each call; the singleton context only uses it when
      // it has to create the instance.
      CreationalContextImpl<QuarkusAsyncExecutorProvider> ctx = new CreationalContextImpl<QuarkusAsyncExecutorProvider>(this);
      // getActiveContext is asked for the Singleton context, whose get returns the stored instance
      // or calls back into create.
      Context context = container.getActiveContext(Singleton.class);
      return (QuarkusAsyncExecutorProvider) context.get(this, ctx);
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
      // It is marked as an alternative and, together with the next two methods, given priority 1.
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
      return QuarkusAsyncExecutorProvider.class;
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
         // Beans are equal when their identifiers match, whatever their class.
         return getIdentifier().equals(((InjectableBean<?>)other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Fixed per-class constant.
      return -287282603;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   public QuarkusAsyncExecutorProvider_Bean(Supplier injectProviderSupplier) {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;
      try {
         // Each class is loaded without initialisation; if one is missing, the
         // ClassNotFoundException escapes unchecked.
         types = Sets.of(Class.forName("io.smallrye.faulttolerance.AsyncExecutorProvider", false, contextClassLoader),
                     Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusAsyncExecutorProvider", false, contextClassLoader),
                     Object.class
         );
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
   }

   // Throws the given checked exception unwrapped
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the checked exception propagates undeclared.
      throw (T) thrown;
   }

}
