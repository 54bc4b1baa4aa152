/*
 * Registers MicrometerTimedInterceptor as an interceptor bound to the Timed annotation, acting
 * only on around-invoke. Each get builds a new interceptor from the injected MeterRegistry and
 * MeterTagsSupport rather than reusing a scoped instance. When creation leaves dependent instances
 * in the context, the interceptor is linked to its parent so they are destroyed together.
 * intercept casts the instance and forwards the invocation to timedMethod, with priority 1010
 * setting its order among interceptors.
 */
package io.quarkus.micrometer.runtime;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.micrometer.core.instrument.MeterRegistry;
import io.quarkus.arc.ArcInvocationContext;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class MicrometerTimedInterceptor_Bean implements InjectableInterceptor, Supplier {

   private final Set types;
   /**
    * Holds a single Timed literal whose members are all empty or false, built in the constructor.
    */
   private final Set bindings;
   /**
    * Supplies the MeterTagsSupport reference; note that the constructor receives it as its second
    * argument.
    */
   private final Supplier injectProviderSupplier2;
   /**
    * Supplies the MeterRegistry reference, taken from the constructor's first argument.
    */
   private final Supplier injectProviderSupplier1;

   public Object get() {
      return this;
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "FVf4a0P9PE4GyZQX-S4qC-5CCSo";
   }

   private MicrometerTimedInterceptor doCreate(CreationalContext context) {
      // The registry is resolved before the tags support, each in its own child of the caller's
      // context, and both go into the interceptor constructor in that order.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      MeterRegistry registry = (MeterRegistry)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      MeterTagsSupport tagsSupport = (MeterTagsSupport)provider.get(childContext);
      return new MicrometerTimedInterceptor(registry, tagsSupport);
   }

   public MicrometerTimedInterceptor create(CreationalContext context) {
      MicrometerTimedInterceptor interceptor;
      try {
         // RuntimeExceptions propagate unchanged, and checked exceptions are wrapped in
         // CreationException.
         interceptor = this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new CreationException(e);
      }

      return interceptor;
   }

   public MicrometerTimedInterceptor get(CreationalContext context) {
      MicrometerTimedInterceptor interceptor = this.create(context);
      // This cast needs a CreationalContextImpl. If resolving the injected references recorded
      // dependents, the interceptor is registered with the parent so that destroying the parent
      // also releases them; otherwise there is nothing to track.
      if(!((CreationalContextImpl)context).hasDependentInstances()) {
         return interceptor;
      } else {
         CreationalContextImpl.addDependencyToParent(this, interceptor, context);
         return interceptor;
      }
   }

   public Class getBeanClass() {
      return MicrometerTimedInterceptor.class;
   }

   public Set getInterceptorBindings() {
      return this.bindings;
   }

   public boolean intercepts(InterceptionType type) {
      // Only AROUND_INVOKE returns true; for example, AROUND_CONSTRUCT or POST_CONSTRUCT returns
      // false.
      if(!InterceptionType.AROUND_INVOKE.equals(type)) {
         return false;
      } else {
         return true;
      }
   }

   public Object intercept(InterceptionType type, Object interceptorInstance, InvocationContext context) throws Exception {
      // For any type other than AROUND_INVOKE this returns null without calling the interceptor;
      // otherwise the context must be an ArcInvocationContext, or the cast fails.
      return !InterceptionType.AROUND_INVOKE.equals(type)?null:((MicrometerTimedInterceptor)interceptorInstance).timedMethod((ArcInvocationContext)context);
   }

   public int getPriority() {
      // Under CDI ordering, interceptors with smaller priority values run earlier, so this one
      // runs after interceptors with values below 1010.
      return 1010;
   }

   public MicrometerTimedInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.MicrometerTimedInterceptor", false, contextClassLoader), Object.class);
         HashSet bindingSet = new HashSet();
         // The binding uses empty strings, the shared empty arrays from AnnotationLiterals, and
         // false for both boolean members.
         String[] extraTags = AnnotationLiterals.EMPTY_STRING_ARRAY;
         double[] percentiles = AnnotationLiterals.EMPTY_DOUBLE_ARRAY;
         double[] serviceLevelObjectives = AnnotationLiterals.EMPTY_DOUBLE_ARRAY;
         bindingSet.add(new Timed_ArcAnnotationLiteral("", extraTags, false, percentiles, false, serviceLevelObjectives, ""));
         this.bindings = bindingSet;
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
            // Only the identifier is compared, so any InjectableBean with this identifier is
            // equal, which matches the constant hashCode.
            return "FVf4a0P9PE4GyZQX-S4qC-5CCSo".equals(otherBean.getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      return -1349633090;
   }

   // rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast rethrows the original throwable unchanged, letting checked exceptions from
      // the constructor escape without a throws declaration.
      throw (T) thrown;
   }
}
