/*
 * Registers DefaultActiveRolesProvider with the ArC container as a request-scoped bean and builds
 * its instances. The container calls create to make a real instance for each request context. The
 * get method instead hands injection points one shared client proxy, which forwards each call to
 * whichever instance the current request holds. An instance is built by field injection: first a
 * CallContext, then a MetaStoreManagerFactory, each taken from a provider that a supplier fetches
 * only at creation time. The bean's identity rests on a single identifier string, which equals
 * compares and the proxy uses to find this bean again.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class DefaultActiveRolesProvider_Bean implements InjectableBean<DefaultActiveRolesProvider>, Supplier<Object> {
   /**
    * Bean types an injection point may ask for: the ActiveRolesProvider interface, the concrete
    * class, and Object. The constructor fills this once.
    */
   private final Set<Type> types;
   private final Set<Annotation> qualifiers;
   /**
    * Cached proxy, volatile so that a proxy stored by one thread is fully visible to the others.
    */
   private volatile DefaultActiveRolesProvider_ClientProxy proxy;
   /**
    * Both suppliers are called only inside doCreate, so their providers are resolved when an
    * instance is made, not when this bean is constructed.
    */
   private final Supplier<InjectableReferenceProvider<CallContext>> callContextSupplier;
   private final Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> metaStoreManagerFactorySupplier;

   /**
    * As a Supplier this returns the bean descriptor itself, never a provider instance.
    */
   public Object get() {
      return this;
   }

   public Set<Annotation> getQualifiers() {
      return this.qualifiers;
   }

   public Set<Type> getTypes() {
      return this.types;
   }

   public Class<?> getBeanClass() {
      return DefaultActiveRolesProvider.class;
   }

   public Class<? extends Annotation> getScope() {
      return RequestScoped.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public String getIdentifier() {
      return "Wdm44muBTQJxPdizdlubrxuLUcs";
   }

   /**
    * Equal when it is the same object, or when the other object is any InjectableBean reporting
    * the same identifier. Null and objects that are not beans are unequal.
    */
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj != null) {
            return obj instanceof InjectableBean ? "Wdm44muBTQJxPdizdlubrxuLUcs".equals(((InjectableBean)obj).getIdentifier()) : false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Fixed value that uses no field, so every instance of this class hashes alike.
      return 701054153;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private DefaultActiveRolesProvider_ClientProxy proxy() {
      // The volatile field is read once into a local so that the null check and the return use the
      // same value. Concurrent first calls may each build a proxy; the last store wins, and every
      // such proxy finds this same bean by identifier.
      DefaultActiveRolesProvider_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new DefaultActiveRolesProvider_ClientProxy("Wdm44muBTQJxPdizdlubrxuLUcs");
         this.proxy = proxy;
         return proxy;
      } else {
         return proxy;
      }
   }

   public DefaultActiveRolesProvider_Bean(Supplier<InjectableReferenceProvider<CallContext>> callContextSupplier, Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> metaStoreManagerFactorySupplier) {
      try {
         // Types load through the thread's context class loader with initialize set to false, so
         // naming a type here runs none of its static initializers.
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.callContextSupplier = callContextSupplier;
         this.metaStoreManagerFactorySupplier = metaStoreManagerFactorySupplier;
         this.types = Sets.of(new Type[]{Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, cl), Class.forName("org.apache.polaris.service.auth.DefaultActiveRolesProvider", false, cl), Object.class});
         this.qualifiers = Sets.of(new Annotation[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default")});
      } catch (ClassNotFoundException e) {
         // The constructor declares no checked exceptions, so a ClassNotFoundException leaves it
         // unchecked through rethrow.
         throw rethrow(e);
      }
   }

   /**
    * Runtime exceptions from doCreate pass through unchanged, and any checked exception is wrapped
    * in a CreationException.
    */
   public DefaultActiveRolesProvider create(CreationalContext<DefaultActiveRolesProvider> creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Always returns the shared proxy, never a new instance, and ignores the creational context.
    */
   public DefaultActiveRolesProvider get(CreationalContext<DefaultActiveRolesProvider> creationalContext) {
      return this.proxy();
   }

   private DefaultActiveRolesProvider doCreate(CreationalContext<DefaultActiveRolesProvider> creationalContext) {
      // Built with the no-arg constructor, then its fields are assigned directly, so both fields
      // must be reachable from this package.
      DefaultActiveRolesProvider instance = new DefaultActiveRolesProvider();

      try {
         InjectableReferenceProvider dependencyProvider1 = (InjectableReferenceProvider)this.callContextSupplier.get();
         // The child creational context attaches the dependency to this instance's context, so
         // dependent-scoped dependencies can be released along with it.
         CreationalContextImpl child = CreationalContextImpl.child(dependencyProvider1, creationalContext);
         instance.callContext = (CallContext)dependencyProvider1.get(child);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.core.context.CallContext org.apache.polaris.service.auth.DefaultActiveRolesProvider.callContext", e);
      }

      try {
         InjectableReferenceProvider dependencyProvider2 = (InjectableReferenceProvider)this.metaStoreManagerFactorySupplier.get();
         CreationalContextImpl child = CreationalContextImpl.child(dependencyProvider2, creationalContext);
         instance.metaStoreManagerFactory = (MetaStoreManagerFactory)dependencyProvider2.get(child);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.service.auth.DefaultActiveRolesProvider.metaStoreManagerFactory", e);
      }

      return instance;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast to T a no-op, so the original throwable is thrown unchanged. The
      // RuntimeException return type only exists so callers can write throw rethrow(e).
      throw (T)thrown;
   }
}
