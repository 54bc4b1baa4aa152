/*
 * Stands in for EclipseLinkPolarisMetaStoreManagerFactory wherever the container injects it. Each
 * overridden method fetches the real instance for its bean from the application-scoped context and
 * forwards the call, so every holder of the proxy shares one instance. When bean is null, which is
 * the case while the superclass constructor is still running because fields are not yet assigned,
 * calls fall through to the superclass body instead. Two methods reach their target reflectively
 * through LocalPolarisMetaStoreManagerFactory; all others call the delegate directly.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;

import java.time.Clock;
import java.util.Map;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.bootstrap.BootstrapOptions;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;

/**
 * Identifier: xojW_vvrBsmUZUcNwQo1yTNkk0U
 *
 */
public class EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy extends org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory implements ClientProxy {
   /**
    * Resolved once from the identifier, then read by every forwarding method.
    */
   private final InjectableBean bean;

   /**
    * The first context that the container lists for the bean's scope; delegates are always looked
    * up here.
    */
   private final InjectableContext context;

   /**
    * Takes the container from Arc.container(), so a container must already be running when the
    * proxy is built.
    */
   public EclipseLinkPolarisMetaStoreManagerFactory_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
   }

   /**
    * Looked up again on every call rather than cached, so each call reaches whatever instance the
    * context currently holds.
    */
   private org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory arc$delegate() {
      InjectableBean bean = this.bean;
      return (EclipseLinkPolarisMetaStoreManagerFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
   }

   /**
    * Exposes the real instance behind the proxy, found by the same lookup the forwarding methods
    * use.
    */
   public Object arc_contextualInstance() {
      return arc$delegate();
   }

   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public Map<String, PrincipalSecretsResult> bootstrapRealms(BootstrapOptions options) {
      if (bean != null) {
          // Forwards to the contextual instance, so realm bootstrap runs against that instance's
          // state and not the proxy's.
          return arc$delegate().bootstrapRealms(options);
      }
      return super.bootstrapRealms(options);
   }

   @Override
   public PolarisEclipseLinkStore createBackingStore(PolarisDiagnostics diagnostics) {
      if (bean != null) {
          return arc$delegate().createBackingStore(diagnostics);
      }
      return super.createBackingStore(diagnostics);
   }

   @Override
   public PrincipalSecretsGenerator secretsGenerator(RealmContext realmContext, RootCredentialsSet rootCredentialsSet) {
      if (bean != null) {
          var delegate = arc$delegate();
          // Invoked reflectively through the declaration on LocalPolarisMetaStoreManagerFactory
          // with the exact parameter types, instead of a direct call on the delegate.
          return (PrincipalSecretsGenerator) Reflections.invokeMethod(LocalPolarisMetaStoreManagerFactory.class, "secretsGenerator", new Class<?>[]{RealmContext.class, RootCredentialsSet.class}, delegate, new Object[]{realmContext, rootCredentialsSet});
      }
      // The fallback runs the superclass body on the proxy itself, the path taken only while bean
      // is still null.
      return super.secretsGenerator(realmContext, rootCredentialsSet);
   }

   @Override
   public Object createBackingStore_2(PolarisDiagnostics diagnostics) {
      if (bean != null) {
          return arc$delegate().createBackingStore_2(diagnostics);
      }
      return super.createBackingStore_2(diagnostics);
   }

   @Override
   public TransactionalPersistence createMetaStoreSession(PolarisEclipseLinkStore store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics) {
      if (bean != null) {
          // The overload taking PolarisEclipseLinkStore; the Object overload further down forwards
          // the same way.
          return arc$delegate().createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
      }
      return super.createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
   }

   @Override
   public BasePersistence getOrCreateSession(RealmContext realmContext) {
      if (bean != null) {
          return arc$delegate().getOrCreateSession(realmContext);
      }
      return super.getOrCreateSession(realmContext);
   }

   @Override
   public PolarisMetaStoreManager createNewMetaStoreManager(Clock clock, PolarisDiagnostics diagnostics) {
      if (bean != null) {
          var delegate = arc$delegate();
          // Same reflective route as secretsGenerator, matched on the Clock and PolarisDiagnostics
          // parameter types.
          return (PolarisMetaStoreManager) Reflections.invokeMethod(LocalPolarisMetaStoreManagerFactory.class, "createNewMetaStoreManager", new Class<?>[]{Clock.class, PolarisDiagnostics.class}, delegate, new Object[]{clock, diagnostics});
      }
      return super.createNewMetaStoreManager(clock, diagnostics);
   }

   @Override
   public TransactionalPersistence getOrCreateSession_2(RealmContext realmContext) {
      if (bean != null) {
          return arc$delegate().getOrCreateSession_2(realmContext);
      }
      return super.getOrCreateSession_2(realmContext);
   }

   @Override
   public Map<String, BaseResult> purgeRealms(Iterable<String> realms) {
      if (bean != null) {
          return arc$delegate().purgeRealms(realms);
      }
      return super.purgeRealms(realms);
   }

   @Override
   public TransactionalPersistence createMetaStoreSession(Object store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics) {
      if (bean != null) {
          return arc$delegate().createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
      }
      return super.createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
   }

   @Override
   public String toString() {
      if (bean != null) {
          // Forwarding toString makes the proxy print as the underlying instance.
          return arc$delegate().toString();
      }
      return super.toString();
   }

   @Override
   public EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig) {
      if (bean != null) {
          return arc$delegate().getOrCreateEntityCache(realmContext, realmConfig);
      }
      return super.getOrCreateEntityCache(realmContext, realmConfig);
   }

   @Override
   public Map<String, PrincipalSecretsResult> bootstrapRealms(Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
      if (bean != null) {
          return arc$delegate().bootstrapRealms(realms, rootCredentialsSet);
      }
      return super.bootstrapRealms(realms, rootCredentialsSet);
   }

   @Override
   public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
      // Per-realm manager lookups all go to the one shared instance, so state that the instance
      // keeps across calls is shared by every injection point.
      if (bean != null) {
          return arc$delegate().getOrCreateMetaStoreManager(realmContext);
      }
      return super.getOrCreateMetaStoreManager(realmContext);
   }

}
