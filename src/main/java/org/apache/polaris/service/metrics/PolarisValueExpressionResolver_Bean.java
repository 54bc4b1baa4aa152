/*
 * Describes the application-scoped PolarisValueExpressionResolver bean, which is injectable as
 * itself and as Micrometer's ValueExpressionResolver. The constructor prepares an injection-point
 * provider for the resolver's metricsConfiguration field. doCreate builds the resolver with its
 * no-argument constructor and then fills that field from the provider. get never creates an
 * instance: it returns one lazily built client proxy, and the container calls create when the
 * proxy first reaches the application context.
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
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class PolarisValueExpressionResolver_Bean implements InjectableBean, Supplier {
   private final Set types;

   /**
    * volatile makes a proxy stored by one thread visible to other threads reading this field.
    */
   private volatile PolarisValueExpressionResolver_ClientProxy proxy;

   private PolarisValueExpressionResolver_ClientProxy proxy() {
      PolarisValueExpressionResolver_ClientProxy proxy = this.proxy;
      // The proxy is built on first request and reused afterwards. Its constructor looks this bean
      // up by identifier, so the container must already be running.
      if (proxy == null) {
         proxy = new PolarisValueExpressionResolver_ClientProxy("6oUFCNVzFm3tzCKII1G1XpzLQOo");
         this.proxy = proxy;
      }

      return proxy;
   }

   private final Supplier injectProviderSupplier1;

   /**
    * injectedReferenceProvider supplies the MetricsConfiguration reference that the injection
    * point resolves to.
    */
   public PolarisValueExpressionResolver_Bean(Supplier injectedReferenceProvider) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         HashSet annotations = new HashSet();
         annotations.add(InjectLiteral.INSTANCE);
         // The reflected field is passed into the injection-point metadata, which therefore
         // describes the actual field being injected.
         Field f = Reflections.findField(PolarisValueExpressionResolver.class, "metricsConfiguration");
         // The injection point carries the default qualifiers plus the @Inject literal, so it
         // matches a MetricsConfiguration bean with no extra qualifier.
         CurrentInjectionPointProvider injectProvider = new CurrentInjectionPointProvider(this, injectedReferenceProvider, Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, classLoader), defaultQualifiers, annotations, f, -1, false);
         this.injectProviderSupplier1 = new FixedValueSupplier(injectProvider);
         this.types = Sets.of(Class.forName("org.apache.polaris.service.metrics.PolarisValueExpressionResolver", false, classLoader), Class.forName("io.micrometer.common.annotation.ValueExpressionResolver", false, classLoader), Object.class);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "6oUFCNVzFm3tzCKII1G1XpzLQOo";
   }

   public Object get() {
      return this;
   }

   private PolarisValueExpressionResolver doCreate(CreationalContext creationalContext) {
      // The field is set after construction, so the resolver's constructor cannot yet use
      // metricsConfiguration.
      PolarisValueExpressionResolver instance = new PolarisValueExpressionResolver();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         // A child context tracks any dependent objects made for this injection under the
         // resolver's own creational context.
         CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
         instance.metricsConfiguration = (MetricsConfiguration)provider.get(ctx);
      } catch (RuntimeException e) {
         // The message names the target field, so an injection failure points straight at
         // metricsConfiguration.
         throw new RuntimeException("Error injecting org.apache.polaris.service.metrics.MetricsConfiguration org.apache.polaris.service.metrics.PolarisValueExpressionResolver.metricsConfiguration", e);
      }

      return instance;
   }

   public PolarisValueExpressionResolver create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
      }
   }

   public PolarisValueExpressionResolver get(CreationalContext creationalContext) {
      // Callers always get the shared proxy, not a fresh instance, and the creational context
      // argument is ignored.
      return (PolarisValueExpressionResolver)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return PolarisValueExpressionResolver.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Beans are compared by identifier alone, which matches the constant hashCode below.
         return obj instanceof InjectableBean ? "6oUFCNVzFm3tzCKII1G1XpzLQOo".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return 483076813;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
