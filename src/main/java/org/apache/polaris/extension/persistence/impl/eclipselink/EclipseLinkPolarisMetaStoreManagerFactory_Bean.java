/*
 * Registers EclipseLinkPolarisMetaStoreManagerFactory with the container as an application-scoped
 * bean, reachable by its class, its parameterized LocalPolarisMetaStoreManagerFactory type,
 * MetaStoreManagerFactory and Object, under the "eclipse-link" identifier qualifier. The
 * constructor records every lookup that later creation needs, so it must finish before create or
 * get is called. create builds a new factory by resolving a clock and diagnostics for its
 * constructor, then fills the configuration and storage integration fields. get never returns that
 * instance; it returns one shared client proxy, which fetches the real instance from the
 * application context on each call.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.time.Clock;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/**
 * Bean identifier: xojW_vvrBsmUZUcNwQo1yTNkk0U
 */
public class EclipseLinkPolarisMetaStoreManagerFactory_Bean implements InjectableBean, Supplier {
   /**
    * Types this bean can be injected as; fixed in the constructor and returned unchanged by
    * getTypes.
    */
   private final Set types;

   /**
    * Any plus the "eclipse-link" identifier, so injection points asking for that identifier
    * resolve to this bean.
    */
   private final Set qualifiers;

   /**
    * Built on first use by proxy(); volatile so a thread that sees a non-null reference also sees
    * the proxy's initialised fields.
    */
   private volatile EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy proxy;

   /**
    * Each supplier yields the provider for one dependency, going by the casts in doCreate: 1 the
    * configuration field, 2 the storage integration field, 3 the clock, 4 the diagnostics.
    */
   private final Supplier injectProviderSupplier4;

   private final Supplier injectProviderSupplier3;

   private final Supplier injectProviderSupplier2;

   private final Supplier injectProviderSupplier1;

   /**
    * Check-then-set without a lock: two racing threads may each build a proxy, and either may be
    * kept, because both look up the same contextual instance.
    */
   private EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy proxy() {
      EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy v = proxy;
      if(  v == null) {
         v = new EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy("xojW_vvrBsmUZUcNwQo1yTNkk0U");
         proxy = v;
      }
      return v;
   }

   /**
    * beanSupplier goes only into the configuration injection point below, while the other three
    * suppliers are stored as passed.
    */
   public EclipseLinkPolarisMetaStoreManagerFactory_Bean(Supplier beanSupplier, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4) {
      try {
         // Types are loaded by name through the context class loader with initialize set to false,
         // so static initialisers do not run here.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Injection point of the eclipseLinkConfiguration field
         {
           Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
           Set<Annotation> annotations = new HashSet<>();
           annotations.add(InjectLiteral.INSTANCE);
           Field injectionPointField = Reflections.findField(EclipseLinkPolarisMetaStoreManagerFactory.class, "eclipseLinkConfiguration");
           Type injectionPointType = Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", false, classLoader);
           // Wrapping in a current-injection-point provider lets the configuration bean see which
           // field it is being injected into.
           InjectableReferenceProvider injectProvider = new CurrentInjectionPointProvider(this, beanSupplier, injectionPointType, qualifiers, annotations, injectionPointField, -1, false);
           this.injectProviderSupplier1 = new FixedValueSupplier(injectProvider);
         }
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         this.injectProviderSupplier4 = injectProviderSupplier4;
         {
            Class<?> cls = Class.forName("org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory", false, classLoader);
            // The second entry is LocalPolarisMetaStoreManagerFactory<PolarisEclipseLinkStore>, so
            // injection points that declare that generic type also match this bean.
            this.types = Sets.<Type>of(
                  Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory", false, classLoader),
                  new ParameterizedTypeImpl(cls, new Type[]{Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.PolarisEclipseLinkStore", false, classLoader)}, null),
                  Object.class,
                  Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader));
         }
         this.qualifiers = Sets.<Annotation>of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("eclipse-link"));
      } catch (Throwable e) {
         // Any failure, including ClassNotFoundException from the lookups above, propagates
         // unchanged instead of being wrapped.
         throw rethrow(e);
      }
   }

   @Override
   public String getIdentifier() {
      return "xojW_vvrBsmUZUcNwQo1yTNkk0U";
   }

   @Override
   public Object get() {
      return this;
   }

   @java.lang.SuppressWarnings("all")
   private EclipseLinkPolarisMetaStoreManagerFactory doCreate(CreationalContext creationalContext) {
      var clockProvider = (InjectableReferenceProvider) injectProviderSupplier3.get();
      var clockContext = CreationalContextImpl.child(clockProvider, creationalContext);
      var clock = clockProvider.get(clockContext);
      var diagnosticsProvider = (InjectableReferenceProvider) injectProviderSupplier4.get();
      var diagnosticsContext = CreationalContextImpl.child(diagnosticsProvider, creationalContext);
      var diagnostics = diagnosticsProvider.get(diagnosticsContext);
      var factory = new EclipseLinkPolarisMetaStoreManagerFactory((Clock) clock, (PolarisDiagnostics) diagnostics);
      try {
         var configurationProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
         var configurationContext = CreationalContextImpl.child(configurationProvider, creationalContext);
         // A RuntimeException here is rethrown wrapped, with a message naming the target field, so
         // a failed lookup points at eclipseLinkConfiguration.
         factory.eclipseLinkConfiguration = (EclipseLinkConfiguration) configurationProvider.get(configurationContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory.eclipseLinkConfiguration", e);
      }
      try {
         var storageProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
         var storageContext = CreationalContextImpl.child(storageProvider, creationalContext);
         // Same pattern as the configuration field; a failure is rethrown naming
         // storageIntegrationProvider.
         factory.storageIntegrationProvider = (PolarisStorageIntegrationProvider) storageProvider.get(storageContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.core.storage.PolarisStorageIntegrationProvider org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory.storageIntegrationProvider", e);
      }
      return factory;
   }

   @Override
   public EclipseLinkPolarisMetaStoreManagerFactory create(CreationalContext creationalContext) {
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
   public EclipseLinkPolarisMetaStoreManagerFactory get(CreationalContext creationalContext) {
      return (EclipseLinkPolarisMetaStoreManagerFactory) proxy();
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
   public Set getQualifiers() {
      return qualifiers;
   }

   @Override
   public Class getBeanClass() {
      return EclipseLinkPolarisMetaStoreManagerFactory.class;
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
      return "xojW_vvrBsmUZUcNwQo1yTNkk0U".equals(that.getIdentifier());
   }

   @Override
   public int hashCode() {
      return -2010899642;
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
