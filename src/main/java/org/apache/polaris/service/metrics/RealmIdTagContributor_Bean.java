/*
 * Registers the application-scoped RealmIdTagContributor with the Arc container. The constructor
 * resolves its bean types and prepares one injection-point provider for the metricsConfiguration
 * field. create builds a fresh instance and fills that field. get never returns that instance: it
 * hands out a single, lazily built client proxy, which then finds the real instance through the
 * application context. Equality rests on the bean identifier, so any InjectableBean reporting the
 * same identifier counts as equal.
 */
package org.apache.polaris.service.metrics;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class RealmIdTagContributor_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile so that a proxy built by one thread is visible to the others. Two racing threads may
    * each build one, but both are made from the same identifier, so either one is fit to keep.
    */
   private volatile RealmIdTagContributor_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;

   /**
    * Check-then-set without a lock; the volatile read into a local keeps the null test and the
    * return working on the same value.
    */
   private RealmIdTagContributor_ClientProxy proxy() {
      RealmIdTagContributor_ClientProxy v = this.proxy;
      if (v == null) {
         v = new RealmIdTagContributor_ClientProxy("hUOMkgKlTXznrKqIbTmHi_xW8LY");
         this.proxy = v;
      }

      return v;
   }

   /**
    * The supplier is handed to the injection-point provider and yields the provider that actually
    * resolves MetricsConfiguration. Classes load with initialize=false through the context class
    * loader, so their static initialisers do not run here. Any failure, including
    * ClassNotFoundException, is rethrown unwrapped.
    */
   public RealmIdTagContributor_Bean(Supplier supplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         HashSet annotations = new HashSet();
         annotations.add(InjectLiteral.INSTANCE);
         // The reflected field is passed as the injection point's Member, so an InjectionPoint
         // seen while resolving this dependency reports this field.
         Field field = Reflections.findField(RealmIdTagContributor.class, "metricsConfiguration");
         Class fieldType = Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, classLoader);
         CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, supplier, (Type)fieldType, qualifiers, annotations, (Member)field, -1, false);
         // Wrapped in a fixed supplier so that every doCreate call gets back this same provider.
         this.injectProviderSupplier1 = new FixedValueSupplier(provider);
         // The bean can be looked up by any of these three types, including the Micrometer
         // tags-contributor interface it serves.
         this.types = Sets.of(Class.forName("org.apache.polaris.service.metrics.RealmIdTagContributor", false, classLoader), Class.forName("io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor", false, classLoader), Object.class);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "hUOMkgKlTXznrKqIbTmHi_xW8LY";
   }

   public Object get() {
      return this;
   }

   /**
    * Instantiation comes first and field injection second. A constructor failure propagates as is,
    * while a RuntimeException during injection is rewrapped with a message naming the field.
    */
   private RealmIdTagContributor doCreate(CreationalContext context) {
      RealmIdTagContributor contributor;
      try {
         contributor = new RealmIdTagContributor();
      } catch (Throwable e) {
         throw rethrow(e);
      }

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         // A child context ties anything created for this field to the parent context, so it is
         // destroyed along with the contributor.
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         contributor.metricsConfiguration = (MetricsConfiguration)provider.get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.service.metrics.MetricsConfiguration org.apache.polaris.service.metrics.RealmIdTagContributor.metricsConfiguration", (Throwable)e);
      }

      return contributor;
   }

   /**
    * Unchecked exceptions pass through unchanged; checked ones are wrapped in CreationException.
    */
   public RealmIdTagContributor create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         throw rethrow(e instanceof RuntimeException ? e : new CreationException((Throwable)e));
      }
   }

   /**
    * Ignores the context and returns the shared proxy, so every injection of this bean receives
    * the same proxy object.
    */
   public RealmIdTagContributor get(CreationalContext context) {
      return (RealmIdTagContributor)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return RealmIdTagContributor.class;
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
         return other instanceof InjectableBean ? "hUOMkgKlTXznrKqIbTmHi_xW8LY".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   /**
    * A constant, so the hash never varies with state, and equal instances of this class always
    * hash alike.
    */
   public int hashCode() {
      return -111244718;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Throws the given throwable as is, without declaring or wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call sites T is inferred as an unchecked type, so no throws clause is needed, and
      // writing "throw rethrow(e)" lets the compiler see the block end.
      throw (T)thrown;
   }
}
