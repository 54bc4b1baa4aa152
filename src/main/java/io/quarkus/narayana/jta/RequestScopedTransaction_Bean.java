/*
 * Describes the request-scoped RequestScopedTransaction bean to Arc. Injection receives a lazily
 * built client proxy instead of a real object. create builds the real object from a
 * UserTransaction, a TransactionManager and a TransactionManagerConfiguration, each fetched from
 * its provider in a child of the caller's creational context. destroy unwraps the instance, calls
 * its destroy method and releases the context, logging any failure instead of throwing it. The
 * constructor needs suppliers for both transaction providers and for the current injection point,
 * which feeds the configuration lookup.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.UserTransaction;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class RequestScopedTransaction_Bean
      implements
         InjectableBean,
         Supplier
{

   private final Set types;

   /**
    * Volatile so a proxy written by one thread is seen fully built by others; if two threads reach
    * proxy() first at once, each may build one and the last write stays.
    */
   private volatile RequestScopedTransaction_ClientProxy proxy;

   private RequestScopedTransaction_ClientProxy proxy()
   {
      RequestScopedTransaction_ClientProxy v = proxy;
      if (v == null) {
         // The proxy is built with this bean's identifier.
         v = new RequestScopedTransaction_ClientProxy("kk2KpNuPyRF3jYXRPsTACEYNfS0");
         proxy = v;
      }
      return v;
   }

   private final Supplier transactionManagerProviderSupplier;

   private final Supplier userTransactionProviderSupplier;

   private final Supplier configProviderSupplier;

   public RequestScopedTransaction_Bean(Supplier userTransactionProviderSupplier, Supplier transactionManagerProviderSupplier,
                                        Supplier injectionPointSupplier)
   {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.userTransactionProviderSupplier = userTransactionProviderSupplier;
         this.transactionManagerProviderSupplier = transactionManagerProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // Looked up by exact parameter types, so this order must match the
         // RequestScopedTransaction constructor.
         Constructor constructor = Reflections.findConstructor(RequestScopedTransaction.class, UserTransaction.class, TransactionManager.class, TransactionManagerConfiguration.class);
         // The configuration is obtained through an injection-point-aware provider describing
         // parameter index 2 of that constructor, the third one, with default qualifiers and no
         // annotations; FixedValueSupplier hands back that same provider object on every call.
         this.configProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, classLoader), qualifiers, annotations, constructor, 2, false));
         types = Sets.of(Class.forName("io.quarkus.narayana.jta.RequestScopedTransaction", false, classLoader), Object.class);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override()
   public String getIdentifier()
   {
      return "kk2KpNuPyRF3jYXRPsTACEYNfS0";
   }

   @Override()
   public Object get()
   {
      return this;
   }

   private void doDestroy(RequestScopedTransaction instance, CreationalContext creationalContext)
   {
      // Unwrapping lets destroy reach the underlying object even when a client proxy is passed in.
      RequestScopedTransaction bean = ClientProxy.unwrap(instance);
      bean.destroy();
      // Releasing after destroy frees the dependent instances gathered in the child contexts
      // during create, once the bean itself has finished its cleanup.
      creationalContext.release();
   }

   public void destroy(RequestScopedTransaction instance, CreationalContext creationalContext)
   {
      try {
         doDestroy(instance, creationalContext);
      } catch (Throwable throwable) {
         Logger logger = UncaughtExceptions.LOGGER;
         String message = "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.narayana.jta.RequestScopedTransaction, java.lang.Object], qualifiers=[@Default, @Any], target=io.quarkus.narayana.jta.RequestScopedTransaction]";
         // At debug level the full stack trace is logged, otherwise only the message and the
         // throwable's string form; in both cases the error is swallowed so the caller's shutdown
         // continues.
         if (logger.isDebugEnabled()) {
            logger.error(message, throwable);
         } else {
            logger.error(message + ": " + throwable);
         }
      }
   }

   @Override()
   public void destroy(Object instance, CreationalContext creationalContext)
   {
      // This cast sits outside the try in the typed destroy, so a wrong instance type propagates
      // as ClassCastException instead of being logged.
      destroy((RequestScopedTransaction)instance, creationalContext);
   }

   private RequestScopedTransaction doCreate(CreationalContext creationalContext)
   {
      // Each dependency comes from its provider in a child of creationalContext, so its dependents
      // are recorded under the caller's context and freed by release(); the fetch order follows
      // the constructor's parameters.
      Object userTransactionProvider = userTransactionProviderSupplier.get();
      InjectableReferenceProvider userTransactionContext = (InjectableReferenceProvider)userTransactionProvider;
      UserTransaction userTransaction = (UserTransaction)((InjectableReferenceProvider)userTransactionProvider).get(CreationalContextImpl.child(userTransactionContext, creationalContext));
      Object transactionManagerProvider = transactionManagerProviderSupplier.get();
      InjectableReferenceProvider transactionManagerContext = (InjectableReferenceProvider)transactionManagerProvider;
      TransactionManager transactionManager = (TransactionManager)((InjectableReferenceProvider)transactionManagerProvider).get(CreationalContextImpl.child(transactionManagerContext, creationalContext));
      Object configProvider = configProviderSupplier.get();
      InjectableReferenceProvider configContext = (InjectableReferenceProvider)configProvider;
      TransactionManagerConfiguration config = (TransactionManagerConfiguration)((InjectableReferenceProvider)configProvider).get(CreationalContextImpl.child(configContext, creationalContext));
      return new RequestScopedTransaction(userTransaction, transactionManager, config);
   }

   @Override()
   public RequestScopedTransaction create(CreationalContext creationalContext)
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
   public RequestScopedTransaction get(CreationalContext creationalContext)
   {
      // Ignores creationalContext and never calls create: every injection point gets the same
      // shared proxy, and a real RequestScopedTransaction is built only when create is called.
      return proxy();
   }

   public Set getTypes()
   {
      return types;
   }

   public Class getScope()
   {
      return RequestScoped.class;
   }

   public Class getBeanClass()
   {
      return RequestScopedTransaction.class;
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
         return "kk2KpNuPyRF3jYXRPsTACEYNfS0".equals(((InjectableBean)other).getIdentifier());
      } else {
         return false;
      }
   }

   public int hashCode()
   {
      return -279633541;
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
