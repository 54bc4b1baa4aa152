/*
 * Builds the singleton MeterTagsSupport from two injected values. The first is a List of every
 * ValueResolver bean, selected through the @All qualifier. The second is an Instance handle for
 * ValueExpressionResolver. The constructor builds both providers once and wraps them in
 * FixedValueSupplier, so each supplier returns the same provider every time. doCreate resolves
 * each provider in a child of the creation context. get routes through the active Singleton
 * context, so later lookups return the stored MeterTagsSupport.
 */
package io.quarkus.micrometer.runtime;

import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class MeterTagsSupport_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final Supplier injectProviderSupplier1;
   /**
    * Provider of the Instance handle for ValueExpressionResolver; it is resolved second.
    */
   private final Supplier injectProviderSupplier2;

   public Object get() {
      return this;
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "5BNc0F_EVjF8mbifeRUoe039oAU";
   }

   private MeterTagsSupport doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // A child context ties any dependent objects made while resolving the list to the
      // MeterTagsSupport's own creation context, so they are released together with it.
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      List valueResolvers = (List)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      // An Instance handle is resolved lazily by the receiver, so an absent
      // ValueExpressionResolver does not fail construction here.
      Instance expressionResolver = (Instance)provider.get(childContext);
      // The list comes first and the handle second, matching the MeterTagsSupport constructor's
      // parameter order.
      return new MeterTagsSupport(valueResolvers, expressionResolver);
   }

   public MeterTagsSupport create(CreationalContext context) {
      MeterTagsSupport support;
      try {
         // RuntimeExceptions are rethrown as they are, and checked exceptions are wrapped in
         // CreationException.
         support = this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new CreationException(e);
      }

      return support;
   }

   public MeterTagsSupport get(CreationalContext context) {
      // The incoming context is unused; a new one owned by this bean is handed to the Singleton
      // context, which calls create only when it has no instance stored.
      Context singletonContext = Arc.container().getActiveContext(Singleton.class);
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      return (MeterTagsSupport)singletonContext.get(this, creationalContext);
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return MeterTagsSupport.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public MeterTagsSupport_Bean() {
      try {
         // The two provider definitions below load the ValueResolver, ValueExpressionResolver and
         // Instance classes by name without initializing them; any lookup failure reaches the
         // catch block and is rethrown unchanged.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // @All List<ValueResolver>
         this.injectProviderSupplier1 = new FixedValueSupplier(new ListProvider((Type)Class.forName("io.micrometer.common.annotation.ValueResolver", false, Thread.currentThread().getContextClassLoader()), new ParameterizedTypeImpl(List.class, new Type[]{(Type)Class.forName("io.micrometer.common.annotation.ValueResolver", false, Thread.currentThread().getContextClassLoader())}, (Type)null), new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 0, false, false));
         // Instance<ValueExpressionResolver>
         this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl((Type)Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{(Type)Class.forName("io.micrometer.common.annotation.ValueExpressionResolver", false, Thread.currentThread().getContextClassLoader())}, (Type)null), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 1, false));
         // The types are MeterTagsSupport and Object, loaded the same way through the context
         // class loader.
         this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.MeterTagsSupport", false, contextClassLoader), Object.class);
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
            // Equality depends only on the identifier, so any InjectableBean with this identifier
            // is equal, consistent with the constant hashCode.
            return "5BNc0F_EVjF8mbifeRUoe039oAU".equals(otherBean.getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      return -687979531;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked, erased cast throws the caught throwable unchanged, even a checked one,
      // without a throws clause at the call site.
      throw (T) thrown;
   }
}
