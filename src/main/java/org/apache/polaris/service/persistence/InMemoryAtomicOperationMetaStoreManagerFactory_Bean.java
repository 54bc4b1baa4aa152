/*
 * Registers InMemoryAtomicOperationMetaStoreManagerFactory as an application-scoped Arc bean with
 * constructor injection. The three suppliers passed to the constructor yield reference providers
 * for a Clock, a PolarisDiagnostics and a PolarisStorageIntegrationProvider, in that order.
 * doCreate resolves all three under child contexts and passes them to the factory's constructor.
 * get hands out one lazily built client proxy instead of the instance itself.
 */
package org.apache.polaris.service.persistence;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.time.Clock;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

public class InMemoryAtomicOperationMetaStoreManagerFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set qualifiers;
   private volatile InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy proxy;
   /**
    * The supplier fields are declared out of numeric order; what matters is the mapping fixed in
    * doCreate: 1 gives the clock, 2 the diagnostics, 3 the storage integration provider.
    */
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   /**
    * Lazy, lock-free proxy creation. Two racing threads may each build a proxy, but both use the
    * same identifier and so resolve to the same bean.
    */
   private InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy proxy() {
      InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy v = this.proxy;
      if (v == null) {
         v = new InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy("XjAVgkAZCBMtRBb6-RqwmoFqcRM");
         this.proxy = v;
      }

      return v;
   }

   public InMemoryAtomicOperationMetaStoreManagerFactory_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         Type[] typeArguments = new Type[]{Class.forName("org.apache.polaris.core.persistence.transactional.TreeMapMetaStore", false, classLoader)};
         // One of the bean types is LocalPolarisMetaStoreManagerFactory parameterised with
         // TreeMapMetaStore, so an injection point asking for that exact parameterised type
         // matches this bean.
         this.types = Sets.of(Class.forName("org.apache.polaris.service.persistence.InMemoryAtomicOperationMetaStoreManagerFactory", false, classLoader), new ParameterizedTypeImpl(Class.forName("org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory", false, classLoader), typeArguments, (Type)null), Object.class, Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader), Class.forName("org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory", false, classLoader));
         // The set holds @Any and @Identifier("in-memory-atomic") but not @Default. Under CDI
         // rules, an injection point with no qualifier therefore does not match this bean; it must
         // name the identifier.
         this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("in-memory-atomic"));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "XjAVgkAZCBMtRBb6-RqwmoFqcRM";
   }

   public Object get() {
      return this;
   }

   /**
    * Dependencies are resolved one at a time in the factory's constructor-parameter order, each
    * under its own child of the given context. A provider returning the wrong type fails with
    * ClassCastException at the final cast. Nothing is wrapped here; create handles any failure.
    */
   private InMemoryAtomicOperationMetaStoreManagerFactory doCreate(CreationalContext context) {
      InjectableReferenceProvider clockProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl clockContext = CreationalContextImpl.child(clockProvider, context);
      Object clock = clockProvider.get(clockContext);
      InjectableReferenceProvider diagnosticsProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl diagnosticsContext = CreationalContextImpl.child(diagnosticsProvider, context);
      Object diagnostics = diagnosticsProvider.get(diagnosticsContext);
      InjectableReferenceProvider storageProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
      CreationalContextImpl storageContext = CreationalContextImpl.child(storageProvider, context);
      Object storageIntegrationProvider = storageProvider.get(storageContext);
      return new InMemoryAtomicOperationMetaStoreManagerFactory((Clock)clock, (PolarisDiagnostics)diagnostics, (PolarisStorageIntegrationProvider)storageIntegrationProvider);
   }

   public InMemoryAtomicOperationMetaStoreManagerFactory create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // RuntimeExceptions are rethrown as they are; checked exceptions become
         // CreationException.
         throw rethrow(e instanceof RuntimeException ? e : new CreationException((Throwable)e));
      }
   }

   /**
    * The context is not used: every caller shares the same proxy, and the proxy resolves the
    * application-scoped instance itself.
    */
   public InMemoryAtomicOperationMetaStoreManagerFactory get(CreationalContext context) {
      return (InMemoryAtomicOperationMetaStoreManagerFactory)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return InMemoryAtomicOperationMetaStoreManagerFactory.class;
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
         return other instanceof InjectableBean ? "XjAVgkAZCBMtRBb6-RqwmoFqcRM".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   /**
    * A fixed value that never changes over the bean's life, consistent with equals for instances
    * of this class.
    */
   public int hashCode() {
      return -1060135464;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Throws the given throwable as is, without declaring or wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
