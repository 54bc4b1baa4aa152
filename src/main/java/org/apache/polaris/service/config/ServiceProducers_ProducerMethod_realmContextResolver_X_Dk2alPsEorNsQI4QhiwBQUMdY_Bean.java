/*
 * Produces a RealmContextResolver by calling ServiceProducers.realmContextResolver with a
 * RealmContextConfiguration and an Instance of RealmContextResolver. The constructor prepares one
 * provider supplier per producer parameter and the bean's type set. On each get call, doCreate
 * obtains the declaring ServiceProducers object, resolves both arguments in child contexts of the
 * caller's creational context, invokes the producer and hands the declaring object back for
 * destruction. No scope is declared and no proxy is used, so every get call runs the producer
 * again. Equality rests only on the fixed identifier string.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.context.RealmContextConfiguration;
import org.apache.polaris.service.context.RealmContextResolver;

public class ServiceProducers_ProducerMethod_realmContextResolver_X_Dk2alPsEorNsQI4QhiwBQUMdY_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   /**
    * Unlike the other producer beans in this document, this constructor receives an injection
    * point supplier and builds its own parameter providers rather than being given ready ones.
    */
   public ServiceProducers_ProducerMethod_realmContextResolver_X_Dk2alPsEorNsQI4QhiwBQUMdY_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      // The reflected producer method ties each injection point to its parameter; index 0 below
      // marks the first parameter, the configuration.
      Method method = Reflections.findMethod(ServiceProducers.class, "realmContextResolver", new Class[]{RealmContextConfiguration.class, Instance.class});

      try {
         // Class.forName with initialize set to false loads the type through the thread context
         // class loader without running static initializers; a ClassNotFoundException is passed on
         // unwrapped by rethrow.
         CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, classLoader), qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
      } catch (Exception exception) {
         throw rethrow(exception);
      }

      try {
         HashSet instanceQualifiers = new HashSet();
         // The Any qualifier lets the injected Instance reach RealmContextResolver beans whatever
         // their qualifiers, not only default-qualified ones.
         instanceQualifiers.add(Any.Literal.INSTANCE);
         // Position 1 matches the producer's second parameter, the Instance of
         // RealmContextResolver.
         InstanceProvider instanceProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.apache.polaris.service.context.RealmContextResolver", false, Thread.currentThread().getContextClassLoader())}, null), instanceQualifiers, null, Set.of(), null, 1, false);
         this.injectProviderSupplier2 = new FixedValueSupplier(instanceProvider);
      } catch (Exception exception) {
         throw rethrow(exception);
      }

      try {
         // Injection points are matched against these two types, so one asking for
         // RealmContextResolver can resolve to this bean.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.service.context.RealmContextResolver", false, classLoader)});
      } catch (Exception exception) {
         throw rethrow(exception);
      }
   }

   public String getIdentifier() {
      return "1_EvOIEHENh5gbXK3lq3pnyFE24";
   }

   public Object get() {
      return this;
   }

   private RealmContextResolver doCreate(CreationalContext creationalContext) {
      // A separate context owned by this bean tracks what creating the declaring object needs, so
      // it can be released without touching the caller's context.
      CreationalContextImpl ctx = new CreationalContextImpl(this);
      ServiceProducers bean = (ServiceProducers)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(ctx);
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // Each argument is built in a child of the caller's context, so dependent objects it creates
      // are recorded there and released with it.
      CreationalContextImpl childContext1 = CreationalContextImpl.child(provider1, creationalContext);
      RealmContextConfiguration configuration = (RealmContextConfiguration)provider1.get(childContext1);
      InjectableReferenceProvider provider2 = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl childContext2 = CreationalContextImpl.child(provider2, creationalContext);
      Instance resolvers = (Instance)provider2.get(childContext2);
      // No null check follows: unlike the normal scoped producers in this document, a null result
      // here is returned as is.
      RealmContextResolver instance = bean.realmContextResolver(configuration, resolvers);
      ((InjectableBean)this.declaringProviderSupplier.get()).destroy(bean, ctx);
      return instance;
   }

   /**
    * Runtime exceptions from doCreate pass through unchanged; checked ones are wrapped in
    * CreationException, so callers only see unchecked failures.
    */
   public RealmContextResolver create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception exception) {
         if (exception instanceof RuntimeException re) {
            throw re;
         } else {
            throw new CreationException(exception);
         }
      }
   }

   /**
    * The context must be a CreationalContextImpl. If the child contexts recorded dependent
    * objects, the resolver is registered with the parent so it is destroyed together with them;
    * otherwise it is returned without registration.
    */
   public RealmContextResolver get(CreationalContext creationalContext) {
      RealmContextResolver instance = this.create(creationalContext);
      if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         return instance;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return RealmContextResolver.class;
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
         return !(other instanceof InjectableBean) ? false : "1_EvOIEHENh5gbXK3lq3pnyFE24".equals(((InjectableBean)other).getIdentifier());
      }
   }

   /**
    * Every instance of this class hashes the same, which keeps hashCode consistent with equals
    * comparing identifiers only.
    */
   public int hashCode() {
      return -1446781951;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows the given throwable unchanged, without wrapping checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
