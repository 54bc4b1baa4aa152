/*
 * Synthetic bean that produces StorageConfiguration instances by asking ConfigMappingCreator to
 * build the mapping under the prefix "polaris.storage". The constructor fixes the bean types and a
 * params map holding the prefix and the mapping type. create resolves the current InjectionPoint
 * into a map keyed by type and qualifiers, wraps it with the params in a
 * SyntheticCreationalContextImpl, and passes that to the creator. get builds a new instance on
 * each call and registers it with the parent context only when the context holds dependent
 * instances.
 */
package org.apache.polaris.service.storage;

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

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean implements InjectableBean, Supplier {
   private final Supplier injectionPointSupplier;
   private final Set types;
   /**
    * Read by ConfigMappingCreator through the synthetic context: "prefix" selects the
    * configuration root and "type" the interface to build.
    */
   private final Map params;

   public StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
         this.injectionPointSupplier = new FixedValueSupplier(injectionPointProvider);
         // Listing S3AccessConfig lets injection points of that type resolve to this bean as well.
         this.types = Sets.of(Class.forName("org.apache.polaris.service.storage.aws.S3AccessConfig", false, classLoader), Class.forName("org.apache.polaris.service.storage.StorageConfiguration", false, classLoader), Object.class);
         HashMap paramMap = new HashMap();
         ((Map)paramMap).put("prefix", "polaris.storage");
         ((Map)paramMap).put("type", Class.forName("org.apache.polaris.service.storage.StorageConfiguration", false, Thread.currentThread().getContextClassLoader()));
         this.params = (Map)paramMap;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      return "FrIm165L2dX_rZiJTGFsc88Z0Ig";
   }

   public Object get() {
      return this;
   }

   private StorageConfiguration doCreate(CreationalContext context) {
      try {
         HashMap injectedReferences = new HashMap();
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

         try {
            // The key is the InjectionPoint type with null qualifiers; the creator finds the
            // injection point under this key.
            Object typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader), (java.lang.annotation.Annotation[]) null);
            Object provider = ((Supplier)this.injectionPointSupplier).get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Object injectionPoint = ((InjectableReferenceProvider)provider).get(childContext);
            injectedReferences.put(typeAndQualifiers, injectionPoint);
         } catch (RuntimeException e) {
            // Failures resolving the injection point are rethrown with this bean's identifier in
            // the message.
            throw new RuntimeException("Error injecting synthetic injection point of bean: FrIm165L2dX_rZiJTGFsc88Z0Ig", e);
         }

         // Combines the caller's context, the fixed params and the injected references into the
         // single object the creator receives.
         SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

         try {
            return this.createSynthetic(syntheticContext);
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error creating synthetic bean [");
            builder.append("FrIm165L2dX_rZiJTGFsc88Z0Ig");
            builder.append("]: ");
            builder.append(e.toString());
            // The message is "Error creating synthetic bean [identifier]: " followed by the
            // cause's toString, and the cause is kept.
            throw new CreationException(builder.toString(), e);
         }
      } catch (Throwable undeclared) {
         // RuntimeException and CreationException from above escape unchanged; only unexpected
         // checked throwables such as ClassNotFoundException reach this point.
         throw rethrow(undeclared);
      }
   }

   private StorageConfiguration createSynthetic(SyntheticCreationalContext context) {
      return (StorageConfiguration)(new ConfigMappingCreator()).create(context);
   }

   public StorageConfiguration create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public StorageConfiguration get(CreationalContext context) {
      // Nothing is cached here: every call builds a fresh configuration object.
      StorageConfiguration configuration = this.create(context);
      // Casts to CreationalContextImpl; an instance is tied to its parent only when that context
      // already has dependent instances, so it is destroyed along with them.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return configuration;
      } else {
         CreationalContextImpl.addDependencyToParent(this, configuration, context);
         return configuration;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return StorageConfiguration.class;
   }

   public Class getImplementationClass() {
      // Bean class and implementation class are both the interface, since the concrete mapping
      // class is chosen by the creator.
      return StorageConfiguration.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.SYNTHETIC;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Equal to any InjectableBean carrying the same identifier.
         return other instanceof InjectableBean ? "FrIm165L2dX_rZiJTGFsc88Z0Ig".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // Fixed value, so every instance hashes alike, which agrees with an equals based only on the
      // identifier.
      return -176690135;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown as is; the RuntimeException return
      // type lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}
