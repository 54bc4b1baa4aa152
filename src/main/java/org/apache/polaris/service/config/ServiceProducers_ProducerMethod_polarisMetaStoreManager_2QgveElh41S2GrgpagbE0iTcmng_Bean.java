/*
 * Produces a request-scoped PolarisMetaStoreManager by calling
 * ServiceProducers.polarisMetaStoreManager with the RealmContext and MetaStoreManagerFactory
 * obtained from the two injected providers. The bean is registered under six types, so injection
 * points of PolarisCredentialVendor, PolarisPolicyMappingManager, PolarisSecretsManager,
 * PolarisGrantManager, PolarisMetaStoreManager or Object can resolve to it. Lookups through get
 * never create a manager; they return one client proxy, built on first use and kept in a volatile
 * field. The create method builds the actual manager and rejects null, since a normal-scoped
 * producer may not return it.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy;

public class ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean implements InjectableBean, Supplier {
   /**
    * volatile makes a proxy stored by one thread visible to others; if two threads reach proxy()
    * first at the same time, each may build one and the field keeps the last write.
    */
   private volatile ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy proxy;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Set types;

   // Lazily creates the client proxy handed out for this request-scoped bean.
   private ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy proxy() {
      // Reading the field once into a local means the null check and the return see the same
      // value.
      ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy v = this.proxy;
      // The proxy is given this bean's identifier, the same string that getIdentifier returns.
      return v != null ? v : (this.proxy = new ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy("LqVHhTnbV-0Ps8_5mJZ6BRvwEWU"));
   }

   /**
    * Unlike the event listener bean, both parameter providers arrive from the caller already built
    * rather than being created in the constructor.
    */
   public ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         // Class.forName with initialize set to false loads each type through the context class
         // loader without running static initializers; any missing class is rethrown unchanged.
         this.types = Sets.of(Class.forName("org.apache.polaris.core.storage.PolarisCredentialVendor", false, classLoader), Class.forName("org.apache.polaris.core.policy.PolarisPolicyMappingManager", false, classLoader), Class.forName("org.apache.polaris.core.persistence.PolarisMetaStoreManager", false, classLoader), Class.forName("org.apache.polaris.core.auth.PolarisSecretsManager", false, classLoader), Object.class, Class.forName("org.apache.polaris.core.auth.PolarisGrantManager", false, classLoader));
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      return "LqVHhTnbV-0Ps8_5mJZ6BRvwEWU";
   }

   public Object get() {
      return this;
   }

   public PolarisMetaStoreManager create(CreationalContext creationalContext) {
      try {
         try {
            CreationalContextImpl factoryCreationalContext = new CreationalContextImpl(this);
            Object declaringProvider = this.declaringProviderSupplier.get();
            ServiceProducers bean = (ServiceProducers)((InjectableReferenceProvider)declaringProvider).get(factoryCreationalContext);
            Object injectProvider = this.injectProviderSupplier1.get();
            // Each parameter is resolved in a child of the caller's creationalContext, so its
            // dependents follow the lifecycle of the produced manager.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
            Object realmContext = ((InjectableReferenceProvider)injectProvider).get(childContext);
            injectProvider = this.injectProviderSupplier2.get();
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
            PolarisMetaStoreManager manager = bean.polarisMetaStoreManager((RealmContext)realmContext, (MetaStoreManagerFactory)((InjectableReferenceProvider)injectProvider).get(childContext));
            // The ServiceProducers instance is destroyed only on the non-null path, just before
            // the manager is returned.
            if (manager != null) {
               ((InjectableBean)declaringProvider).destroy(bean, factoryCreationalContext);
               return manager;
            } else {
               // IllegalProductException is unchecked, so the catch below rethrows it unchanged
               // rather than wrapping it in CreationException.
               throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.polarisMetaStoreManager()");
            }
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public PolarisMetaStoreManager get(CreationalContext creationalContext) {
      // creationalContext is ignored, and every caller receives the same proxy object, cast to
      // PolarisMetaStoreManager.
      return (PolarisMetaStoreManager)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      // Request scope is a normal scope, which is why get hands out a proxy and create rejects
      // null.
      return RequestScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return PolarisMetaStoreManager.class;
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
         return other instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed value shared by all instances of this class, matching equals on the one fixed
      // identifier.
      return -531513904;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T) x;
   }
}
