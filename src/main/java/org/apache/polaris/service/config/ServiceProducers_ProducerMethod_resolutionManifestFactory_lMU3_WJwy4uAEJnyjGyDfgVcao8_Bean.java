/*
 * Supplies an application scoped ResolutionManifestFactory built by
 * ServiceProducers.resolutionManifestFactory from a ResolverFactory. Callers of get receive a
 * client proxy created once on demand; create, used by the scope's context, runs doCreate to build
 * the real factory. doCreate resolves the ResolverFactory in a child of the caller's creational
 * context, invokes the producer, returns the declaring object for destruction and refuses a null
 * result.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.persistence.resolver.ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_ClientProxy;

public class ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile publishes the proxy to all threads once written; if two threads race in proxy(),
    * each may build one, and either may end up stored.
    */
   private volatile ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_ClientProxy proxy;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier1;

   private ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_ClientProxy proxy() {
      ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         // This string equals the one getIdentifier returns.
         proxy = new ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_ClientProxy("wdwtf0HfiqrdAoo9X-LZkyH94x8");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * The second supplier yields the provider for the ResolverFactory parameter.
    */
   public ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.injectProviderSupplier1 = injectProviderSupplier1;

      try {
         // Class.forName without initialization loads ResolutionManifestFactory via the context
         // class loader; a load failure is rethrown unwrapped.
         this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory", false, classLoader), Object.class});
      } catch (Exception exception) {
         throw rethrow(exception);
      }
   }

   public String getIdentifier() {
      return "wdwtf0HfiqrdAoo9X-LZkyH94x8";
   }

   public Object get() {
      return this;
   }

   private ResolutionManifestFactory doCreate(CreationalContext creationalContext) {
      // A context owned by this bean holds what creating the declaring object needs, kept apart
      // from the caller's context.
      CreationalContextImpl ctx = new CreationalContextImpl(this);
      ServiceProducers bean = (ServiceProducers)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(ctx);
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // The ResolverFactory is obtained within a child of the caller's context, so anything
      // dependent it creates is released with that context.
      CreationalContextImpl childContext = CreationalContextImpl.child(provider1, creationalContext);
      ResolverFactory resolverFactory = (ResolverFactory)provider1.get(childContext);
      ResolutionManifestFactory instance = bean.resolutionManifestFactory(resolverFactory);
      // A normal scoped producer must not yield null, so a null result raises
      // IllegalProductException before the declaring object is handed back.
      if (instance != null) {
         ((InjectableBean)this.declaringProviderSupplier.get()).destroy(bean, ctx);
         return instance;
      } else {
         throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.resolutionManifestFactory()");
      }
   }

   /**
    * Runtime exceptions leave unchanged; checked exceptions become CreationException.
    */
   public ResolutionManifestFactory create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception exception) {
         if (exception instanceof RuntimeException re) {
            throw re;
         } else {
            throw new CreationException(exception);
         }
      }
   }

   /**
    * The creational context argument is unused; the same proxy comes back on every call after the
    * first.
    */
   public ResolutionManifestFactory get(CreationalContext creationalContext) {
      return (ResolutionManifestFactory)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * Application scope means a single ResolutionManifestFactory is shared by all callers through
    * the proxy.
    */
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return ResolutionManifestFactory.class;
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
         // Only the identifier decides equality with another InjectableBean.
         return !(other instanceof InjectableBean) ? false : "wdwtf0HfiqrdAoo9X-LZkyH94x8".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      // Every instance shares this hash, matching equals, which compares identifiers only.
      return 1073632846;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows the given throwable unchanged, without wrapping checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
