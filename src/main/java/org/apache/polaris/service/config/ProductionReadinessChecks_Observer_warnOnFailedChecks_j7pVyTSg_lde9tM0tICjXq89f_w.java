/*
 * Delivers each Startup event to ProductionReadinessChecks.warnOnFailedChecks by acting as an
 * observer method for the container. The constructor builds two argument providers once: one for
 * an Instance of ProductionReadinessCheck and one for ReadinessConfiguration. It also builds the
 * observed event type. When an event arrives, notify finds or creates the application-scoped
 * declaring bean instance, resolves both arguments under one parent creational context, calls the
 * method, and then releases that context. Nothing happens when no application context is active.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class ProductionReadinessChecks_Observer_warnOnFailedChecks_j7pVyTSg_lde9tM0tICjXq89f_w implements InjectableObserverMethod {
   /**
    * Set once in the constructor to the Startup class; getObservedType returns it so the container
    * matches only that event type.
    */
   private final java.lang.reflect.Type observedType;
   /**
    * Yields the declaring bean, which notify uses as the Contextual key for the application
    * context lookup.
    */
   private final Supplier declaringProviderSupplier;
   private final Supplier instanceProviderSupplier;
   private final Supplier readinessConfigProviderSupplier;

   public ProductionReadinessChecks_Observer_warnOnFailedChecks_j7pVyTSg_lde9tM0tICjXq89f_w(Supplier declaringProviderSupplier, Supplier readinessConfigSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set instanceQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Class[] typeArguments = new Class[1];
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Passing false to Class.forName loads the class through the thread's context class
         // loader without running its static initializers.
         typeArguments[0] = Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, classLoader);
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, (Type)null);
         Set instanceAnnotations = Set.of();
         // Uses default qualifiers and no annotations, so every ProductionReadinessCheck bean with
         // default qualifiers is reachable through the injected Instance.
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations, null, 1, false);
         this.instanceProviderSupplier = new FixedValueSupplier(instanceProvider);
         // The configuration supplier is wrapped again so the injection-point provider gets a
         // Supplier that always returns the same underlying provider.
         FixedValueSupplier configSupplier = new FixedValueSupplier(readinessConfigSupplier);
         Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set configAnnotations = Collections.emptySet();
         // Looks up the observer method by its exact parameter types so the configuration provider
         // can report it as the member of its injection point.
         Method observerMethod = Reflections.findMethod(ProductionReadinessChecks.class, "warnOnFailedChecks", Startup.class, Instance.class, ReadinessConfiguration.class);
         Class configClass = Class.forName("org.apache.polaris.service.config.ReadinessConfiguration", false, Thread.currentThread().getContextClassLoader());
         CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(null, (Supplier)configSupplier, configClass, configQualifiers, configAnnotations, observerMethod, 2, false);
         this.readinessConfigProviderSupplier = new FixedValueSupplier(configProvider);
         this.observedType = Class.forName("jakarta.enterprise.event.Startup", false, Thread.currentThread().getContextClassLoader());
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public java.lang.reflect.Type getObservedType() {
      return this.observedType;
   }

   public Class getBeanClass() {
      return ProductionReadinessChecks.class;
   }

   public void notify(EventContext eventContext) {
      // A parent with no contextual collects the dependent objects made for this call's arguments,
      // so one release at the end destroys them all.
      CreationalContextImpl parentContext = new CreationalContextImpl((Contextual)null);
      Object declaringBean = this.declaringProviderSupplier.get();
      // With no active application context, the method returns without calling the observer and
      // without creating anything.
      InjectableContext activeContext = Arc.container().getActiveContext(ApplicationScoped.class);
      if (activeContext != null) {
         Object instance = activeContext.get((Contextual)declaringBean);
         // An instance that does not exist yet is created through the context with its own
         // creational context, so the context, not this call, owns it.
         if (instance == null) {
            CreationalContextImpl beanContext = new CreationalContextImpl((Contextual)declaringBean);
            instance = ((Context)activeContext).get((Contextual)declaringBean, beanContext);
         }

         Object event = eventContext.getEvent();
         // Each argument gets a fresh child of the same parent, so releasing the parent covers
         // both the Instance and the configuration.
         CreationalContextImpl childContext = CreationalContextImpl.child(parentContext);
         Object checks = ((InjectableReferenceProvider)this.instanceProviderSupplier.get()).get(childContext);
         childContext = CreationalContextImpl.child(parentContext);
         Object readinessConfig = ((InjectableReferenceProvider)this.readinessConfigProviderSupplier.get()).get(childContext);
         ((ProductionReadinessChecks)instance).warnOnFailedChecks((Startup)event, (Instance)checks, (ReadinessConfiguration)readinessConfig);
         parentContext.release();
      }
   }

   public String getDeclaringBeanIdentifier() {
      // Fixed identifier of the declaring bean, kept as an opaque token.
      return "T5JzA133a2XgUW-UA_M3O6u7Ek4";
   }

   public String toString() {
      return "Observer [method=org.apache.polaris.service.config.ProductionReadinessChecks#warnOnFailedChecks(jakarta.enterprise.event.Startup,jakarta.enterprise.inject.Instance<org.apache.polaris.core.config.ProductionReadinessCheck>,org.apache.polaris.service.config.ReadinessConfiguration)]";
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast is erased at runtime, so any throwable passes unchanged; the RuntimeException
      // return type lets callers write throw rethrow$(...) and end the block.
      throw (T) thrown;
   }
}
