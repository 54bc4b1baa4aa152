/*
 * Provides MetricsConfiguration instances by handing a prepared creation context to
 * ConfigMappingCreator, instead of calling a constructor. The constructor records the bean types
 * and two creation parameters: the property prefix and the mapped type. On each create call,
 * doCreate obtains an InjectionPoint reference and wraps it with those parameters in a
 * SyntheticCreationalContext for the creator. get(CreationalContext) builds a new instance on
 * every call and caches nothing.
 */
package org.apache.polaris.service.metrics;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * get() returns the bean itself, so the bean can be passed wherever a Supplier of it is expected.
 */
public class MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean implements InjectableBean, Supplier {
   private final Set types;

   private final Supplier injectProviderSupplier1;

   /**
    * ConfigMappingCreator reads these entries through the synthetic context: "prefix" holds the
    * property root polaris.metrics and "type" holds the interface to map.
    */
   private final Map params;

   public MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         InjectionPointProvider injectProvider = new InjectionPointProvider();
         this.injectProviderSupplier1 = new FixedValueSupplier(injectProvider);
         // Passing false to Class.forName loads the class without running its static initializers.
         // Listing Object.class as well lets a lookup by Object match this bean.
         this.types = Sets.of(Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, classLoader), Object.class);
         Map params = new HashMap();
         params.put("prefix", "polaris.metrics");
         params.put("type", Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, Thread.currentThread().getContextClassLoader()));
         this.params = params;
      } catch (Throwable e) {
         // rethrow lets checked exceptions from Class.forName, such as ClassNotFoundException,
         // leave the constructor without being declared or wrapped.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "Ccp-S11KPkmRL-EiJDc4Xw4AHdE";
   }

   public Object get() {
      return this;
   }

   private MetricsConfiguration doCreate(CreationalContext creationalContext) {
      try {
         HashMap injectedReferences = new HashMap();
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         try {
            // The creator finds the injection point under this key, which is the InjectionPoint
            // type with no qualifiers.
            SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader), (Annotation[])null);
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            // A child context ties anything the provider creates to the caller's context, so it is
            // released along with it.
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            Object instance = provider.get(ctx);
            injectedReferences.put(key, instance);
         } catch (RuntimeException e) {
            // Wrapping the failure adds the bean identifier to the message, which makes it easier
            // to trace than the bare provider error.
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ccp-S11KPkmRL-EiJDc4Xw4AHdE", e);
         }

         // The parameters and injected references are packed in here, so they are only visible to
         // the creator through this context.
         SyntheticCreationalContext synthetic = new SyntheticCreationalContextImpl(creationalContext, this.params, injectedReferences);

         try {
            return this.createSynthetic(synthetic);
         } catch (Exception e) {
            // Any failure in the creator, checked or not, comes out as a CreationException whose
            // message contains the identifier and the cause's toString.
            throw new CreationException("Error creating synthetic bean [Ccp-S11KPkmRL-EiJDc4Xw4AHdE]: " + e.toString(), e);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private MetricsConfiguration createSynthetic(SyntheticCreationalContext context) {
      return (MetricsConfiguration)((BeanCreator)(new ConfigMappingCreator())).create(context);
   }

   public MetricsConfiguration create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged, and only checked ones are wrapped in
         // CreationException.
         throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
      }
   }

   public MetricsConfiguration get(CreationalContext creationalContext) {
      MetricsConfiguration instance = this.create(creationalContext);
      // The instance is recorded with the parent only when the context already tracks dependents,
      // so the two are destroyed together.
      if (((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }

      return instance;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return MetricsConfiguration.class;
   }

   public Class getImplementationClass() {
      return MetricsConfiguration.class;
   }

   public InjectableBean.Kind getKind() {
      return Kind.SYNTHETIC;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Equality depends only on the identifier, so any InjectableBean that reports the same
         // identifier counts as equal, whatever its class.
         return obj instanceof InjectableBean ? "Ccp-S11KPkmRL-EiJDc4Xw4AHdE".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed hash stays consistent with equals, because equals depends only on the constant
      // identifier.
      return 547160376;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure, the cast to T is unchecked and does nothing at runtime, so the
      // original throwable propagates unchanged. The RuntimeException return type only lets
      // callers write "throw rethrow(e)".
      throw (T) thrown;
   }
}
