/*
 * Exposes the fileIOFactory producer method of ServiceProducers as an injectable bean whose type
 * is FileIOFactory. The constructor builds, once, the suppliers for the declaring ServiceProducers
 * bean and for the producer's two arguments: a FileIOConfiguration injection point and an Instance
 * of FileIOFactory qualified with Any. Each get call runs create. create obtains a
 * ServiceProducers instance, resolves both arguments under child contexts of the caller's context,
 * invokes the producer, and then destroys the temporary declaring instance. Nothing is cached, so
 * every lookup yields a freshly produced factory.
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

import org.apache.polaris.service.catalog.io.FileIOConfiguration;
import org.apache.polaris.service.catalog.io.FileIOFactory;

public class ServiceProducers_ProducerMethod_fileIOFactory_ykUCFJsjydrclrpt9Zo36Z9BLd0_Bean implements InjectableBean, Supplier {
   /**
    * The bean types reported by getTypes are Object and FileIOFactory, so a lookup by either type
    * can match this bean.
    */
   private final Set types;
   private final Supplier declaringProviderSupplier;
   /**
    * Supplies the provider for the producer's parameter at index 0, the FileIOConfiguration,
    * wrapped as a CurrentInjectionPointProvider.
    */
   private final Supplier injectProviderSupplier1;
   /**
    * Supplies the provider for the parameter at index 1, the Instance of FileIOFactory.
    */
   private final Supplier injectProviderSupplier2;

   // Throws the given throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ServiceProducers_ProducerMethod_fileIOFactory_ykUCFJsjydrclrpt9Zo36Z9BLd0_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier1) {
      try {
         // Types are loaded through this class loader with initialization off (the false
         // argument), so resolving them here runs no static initializers.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // The reflective Method, together with position 0 below, pins the injection point to the
         // first parameter of the producer with exactly this parameter list.
         Method producerMethod = Reflections.findMethod(ServiceProducers.class, "fileIOFactory", new Class[]{FileIOConfiguration.class, Instance.class});
         CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier1, Class.forName("org.apache.polaris.service.catalog.io.FileIOConfiguration", false, contextClassLoader), qualifiers, annotations, producerMethod, 0, false);
         this.injectProviderSupplier1 = new FixedValueSupplier(configProvider);
         HashSet instanceQualifiers = new HashSet();
         // The Any qualifier lets the Instance match every FileIOFactory bean, whatever its other
         // qualifiers.
         instanceQualifiers.add(Any.Literal.INSTANCE);
         Type[] typeArguments = new Type[]{Class.forName("org.apache.polaris.service.catalog.io.FileIOFactory", false, Thread.currentThread().getContextClassLoader())};
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, (Type)null);
         Set instanceAnnotations = Set.of();
         // Position 1 marks this as the producer's second parameter.
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations, null, 1, false);
         this.injectProviderSupplier2 = new FixedValueSupplier(instanceProvider);
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.service.catalog.io.FileIOFactory", false, contextClassLoader)});
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "X0FEm4V3dXiHMSU1e0zCdCiK2PE";
   }

   public Object get() {
      return this;
   }

   private FileIOFactory doCreate(CreationalContext creationalContext) {
      // A separate context owns the declaring instance, so that instance can be destroyed by
      // itself after the call without touching the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object declaringInstance = declaringProvider.get(declaringContext);
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // Each argument is resolved under a child of the caller's context, which ties its dependent
      // objects to the caller rather than to declaringContext.
      CreationalContext childContext = CreationalContextImpl.child(configProvider, creationalContext);
      FileIOConfiguration configuration = (FileIOConfiguration)configProvider.get(childContext);
      InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(instanceProvider, creationalContext);
      Object factories = instanceProvider.get(childContext);
      // The declaring instance was obtained only for this call, so it is released as soon as the
      // producer returns.
      FileIOFactory factory = ((ServiceProducers)declaringInstance).fileIOFactory(configuration, (Instance)factories);
      ((InjectableBean)declaringProvider).destroy(declaringInstance, declaringContext);
      return factory;
   }

   public FileIOFactory create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged, and any checked exception is wrapped in
         // CreationException, so the caller sees only unchecked failures.
         throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
      }
   }

   /**
    * Every call runs the producer again. The cast below requires the caller to pass a
    * CreationalContextImpl.
    */
   public FileIOFactory get(CreationalContext creationalContext) {
      FileIOFactory factory = this.create(creationalContext);
      // If the caller's context already tracks dependents, the new factory is registered with it
      // and is destroyed together with that context. Otherwise the factory is returned
      // unregistered.
      if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         return factory;
      } else {
         CreationalContextImpl.addDependencyToParent(this, factory, creationalContext);
         return factory;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      // Resolves the ServiceProducers bean through the same supplier that doCreate uses.
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return FileIOFactory.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other == null) {
         result = false;
      } else if (other instanceof InjectableBean) {
         // Equality rests only on the identifier string, so any InjectableBean that reports the
         // same identifier is equal, whatever its class.
         result = this.getIdentifier().equals(((InjectableBean)other).getIdentifier());
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // All instances share one identifier, so a fixed hash keeps hashCode consistent with equals.
      return 1269791810;
   }

   public String toString() {
      return Beans.toString(this);
   }
}
