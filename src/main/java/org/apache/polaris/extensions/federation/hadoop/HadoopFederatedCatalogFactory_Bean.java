/*
 * Describes HadoopFederatedCatalogFactory as an application-scoped bean with types Object,
 * ExternalCatalogFactory and the factory itself, qualified by Any and the identifier "hadoop". get
 * ignores its creational context and hands out a client proxy made lazily by proxy(). create
 * builds a fresh factory with the no-argument constructor.
 */
package org.apache.polaris.extensions.federation.hadoop;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class HadoopFederatedCatalogFactory_Bean implements InjectableBean,Supplier {

   private final Set types;

   private final Set qualifiers;

   /**
    * Volatile, so a proxy written by one thread is visible to others.
    */
   private volatile HadoopFederatedCatalogFactory_ClientProxy proxy;

   /**
    * Two threads can each find null and build a proxy, in which case the last write is kept; every
    * such proxy carries this bean's identifier.
    */
   private HadoopFederatedCatalogFactory_ClientProxy proxy() {
      HadoopFederatedCatalogFactory_ClientProxy p = this.proxy;
      if(p == null) {
         // The string passed equals getIdentifier, so the proxy's container lookup resolves back
         // to this bean.
         p = new HadoopFederatedCatalogFactory_ClientProxy("B4368jr7wFfU6cXMuftWPqwLQNU");
         this.proxy = p;
      }

      return p;
   }

   /**
    * Loads the types through the thread context class loader without initializing them; any
    * failure leaves through rethrow unwrapped.
    */
   public HadoopFederatedCatalogFactory_Bean() {
      ClassLoader tccl;
      Object[] typeArray;
      Object[] qualifierArray;
      try {
         tccl = Thread.currentThread().getContextClassLoader();
         typeArray = new Object[]{Object.class, Class.forName("org.apache.polaris.core.catalog.ExternalCatalogFactory", false, tccl), Class.forName("org.apache.polaris.extensions.federation.hadoop.HadoopFederatedCatalogFactory", false, tccl)};
         this.types = Sets.of(typeArray);
         // The Any qualifier and the identifier "hadoop" are the qualifiers this bean is selected
         // by.
         qualifierArray = new Object[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("hadoop")};
         this.qualifiers = Sets.of(qualifierArray);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   public String getIdentifier() {
      return "B4368jr7wFfU6cXMuftWPqwLQNU";
   }

   public Object get() {
      return this;
   }

   private HadoopFederatedCatalogFactory doCreate(CreationalContext creationalContext) {
      return new HadoopFederatedCatalogFactory();
   }

   /**
    * Runtime exceptions propagate as they are; checked ones are wrapped in CreationException.
    */
   public HadoopFederatedCatalogFactory create(CreationalContext creationalContext) {
      HadoopFederatedCatalogFactory factory;

      try {
         factory = doCreate(creationalContext);
         return factory;
      } catch (Exception exc) {
         if (exc instanceof RuntimeException) {
            throw ((RuntimeException) exc);
         }
         throw rethrow((Throwable) new CreationException(exc));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Returns the shared proxy rather than calling create.
    */
   public HadoopFederatedCatalogFactory get(CreationalContext creationalContext) {
      return (HadoopFederatedCatalogFactory) proxy();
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
      return HadoopFederatedCatalogFactory.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality depends only on the identifier, so any InjectableBean reporting the same identifier
    * is equal.
    */
   public boolean equals(Object other) {
      boolean isEquals;

      if (this == other) {
         isEquals = true;
      } else if (other == null) {
         isEquals = false;
      } else if (other instanceof InjectableBean) {
         String id1 = this.getIdentifier();
         InjectableBean ib = (InjectableBean) other;
         String id2 = ib.getIdentifier();
         if (id1.equals(id2)) {
            isEquals = true;
         } else {
            isEquals = false;
         }
      } else {
         isEquals = false;
      }
      return isEquals;
   }

   /**
    * A constant, consistent with equals because all instances share one identifier.
    */
   public int hashCode() {
      return 513590082;
   }

   public String toString() {
      return Beans.toString((InjectableBean) (Object) this);
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the throwable escapes unchanged despite not being declared.
      throw (T) thrown;
   }

}
