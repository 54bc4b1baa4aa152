/*
 * Supplies a new QuarkusBeforeRetryHandlerProvider on every get call, with no shared context. The
 * bean is an alternative with priority 1, and its types are its own class,
 * BeforeRetryHandlerProvider and Object. The constructor builds an InstanceProvider for
 * Instance<BeforeRetryHandler> with the Any qualifier and wraps it in a FixedValueSupplier. On
 * each creation, doCreate takes that provider and stores the lookup handle it returns in the new
 * object's instance field.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusBeforeRetryHandlerProvider_Bean implements InjectableBean, Supplier {

   /**
    * This supplier always returns the single InstanceProvider built in the constructor.
    */
   private final Supplier injectProviderSupplier;

   private final Set types;

   // --- InjectableBean ---
   @Override
   public String getIdentifier() {
      return "iRLCM57Jz2GAAyXNawfJkbTQQ44";
   }

   @Override
   public Object get() {
      return this;
   }

   private QuarkusBeforeRetryHandlerProvider doCreate(CreationalContext<QuarkusBeforeRetryHandlerProvider> creationalContext) {
      QuarkusBeforeRetryHandlerProvider instance = new QuarkusBeforeRetryHandlerProvider();
      try {
         // The same provider object serves every creation, but each call to get on it yields a
         // handle for the new instance.
         InjectableReferenceProvider<Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler>> provider = (InjectableReferenceProvider<Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler>>) injectProviderSupplier.get();
         // Registering the handle under a child of the caller's context lets it be released
         // together with this bean's instance.
         CreationalContextImpl<Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler>> parentCtx = CreationalContextImpl.child(provider, creationalContext);
         instance.instance = (Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler>) provider.get(parentCtx);
      } catch (RuntimeException e) {
         // Runtime failures are rewrapped with the field and its declared type in the message.
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler> io.quarkus.smallrye.faulttolerance.runtime.QuarkusBeforeRetryHandlerProvider.instance", e);
      }
      return instance;
   }

   @Override
   public QuarkusBeforeRetryHandlerProvider create(CreationalContext creationalContext) {
      try {
         return doCreate((CreationalContext<QuarkusBeforeRetryHandlerProvider>)creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }

   @Override
   public QuarkusBeforeRetryHandlerProvider get(CreationalContext creationalContext) {
      // Each call builds a new object, so two injection points never share an instance.
      QuarkusBeforeRetryHandlerProvider instance = create(creationalContext);
      // The caller's context must be a CreationalContextImpl for this cast to succeed. The new
      // object is registered with the parent only when something dependent was recorded during its
      // creation.
      if (((CreationalContextImpl<QuarkusBeforeRetryHandlerProvider>) creationalContext).hasDependentInstances()) {
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public boolean isAlternative() {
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
      return QuarkusBeforeRetryHandlerProvider.class;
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
         return getIdentifier().equals(((InjectableBean<?>)other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      return -255282520;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   @SuppressWarnings("unchecked")
   public QuarkusBeforeRetryHandlerProvider_Bean() {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      try {
         // The types set is assigned first, so a missing class among these three stops
         // construction before the injection provider is built.
         this.types = Sets.of(Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusBeforeRetryHandlerProvider", false, contextClassLoader),
                     Object.class,
                     Class.forName("io.smallrye.faulttolerance.BeforeRetryHandlerProvider", false, contextClassLoader)
         );
         // The owner type is null, so the result is the plain type Instance<BeforeRetryHandler>.
         // Both class names go through the current thread's context class loader.
         ParameterizedTypeImpl requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
               new Type[] {
                     Class.forName("io.smallrye.faulttolerance.api.BeforeRetryHandler", false, Thread.currentThread().getContextClassLoader())
                     },
               null);
         // Because the only required qualifier is Any, the handle can reach BeforeRetryHandler
         // beans whatever their other qualifiers.
         var injectBean = new InstanceProvider(requiredType, new HashSet<>(Collections.singleton(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false);
         injectProviderSupplier = new FixedValueSupplier(injectBean);
      } catch (ClassNotFoundException e) {
         // Any ClassNotFoundException from the lookups above leaves unchecked through rethrow.
         throw rethrow(e);
      }
   }

   // Throws the given checked exception unwrapped
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the checked exception escapes without a throws clause.
      throw (T) thrown;
   }

}
