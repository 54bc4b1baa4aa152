/*
 * Registers EclipseLinkProductionReadinessChecks as an application-scoped bean, typed as its own
 * class and Object. The constructor sets the types, create makes a fresh instance through a
 * no-argument constructor with nothing injected, and get hands out one shared client proxy that
 * looks up the real instance from the application context on each call.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean identifier: yqJOu46iH5WQPcGwSoddUx9UfO8
 */
public class EclipseLinkProductionReadinessChecks_Bean implements InjectableBean, Supplier {
   /**
    * The two types this bean can be injected as; returned unchanged by getTypes.
    */
   private final Set types;

   /**
    * Built on first use by proxy(); volatile so other threads see the proxy fully initialised.
    */
   private volatile EclipseLinkProductionReadinessChecks_ClientProxy proxy;

   /**
    * A race may build two proxies; both look up the same contextual instance, so either may be
    * kept.
    */
   private EclipseLinkProductionReadinessChecks_ClientProxy proxy() {
      EclipseLinkProductionReadinessChecks_ClientProxy v = proxy;
      if(  v == null) {
         v = new EclipseLinkProductionReadinessChecks_ClientProxy("yqJOu46iH5WQPcGwSoddUx9UfO8");
         proxy = v;
      }
      return v;
   }

   public EclipseLinkProductionReadinessChecks_Bean() {
      try {
         // Classes are loaded without initialisation through the context class loader.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Bean types
         this.types = Sets.of(
               Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkProductionReadinessChecks", false, classLoader),
               Object.class);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public String getIdentifier() {
      return "yqJOu46iH5WQPcGwSoddUx9UfO8";
   }

   @Override
   public Object get() {
      return this;
   }

   @java.lang.SuppressWarnings("all")
   private EclipseLinkProductionReadinessChecks doCreate(CreationalContext creationalContext) {
      var checks = new EclipseLinkProductionReadinessChecks();
      return checks;
   }

   @Override
   public EclipseLinkProductionReadinessChecks create(CreationalContext creationalContext) {
      try {
         return doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }

   @Override
   public EclipseLinkProductionReadinessChecks get(CreationalContext creationalContext) {
      return (EclipseLinkProductionReadinessChecks) proxy();
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return EclipseLinkProductionReadinessChecks.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
          return true;
      }
      if (other == null) {
          return false;
      }
      if (!(other instanceof InjectableBean)) {
          return false;
      }
      InjectableBean that = (InjectableBean) other;
      return "yqJOu46iH5WQPcGwSoddUx9UfO8".equals(that.getIdentifier());
   }

   @Override
   public int hashCode() {
      return 1402794011;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it
   @java.lang.SuppressWarnings("all")
   private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }

}
