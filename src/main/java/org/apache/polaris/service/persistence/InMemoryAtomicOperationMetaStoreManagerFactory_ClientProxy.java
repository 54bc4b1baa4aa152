/*
 * Stands in for the application-scoped InMemoryAtomicOperationMetaStoreManagerFactory. Its
 * constructor captures the bean for the identifier and the first context of that bean's scope.
 * Each overridden method asks that context for the current instance and forwards the call to it.
 * The proxy keeps no reference to that instance, so every call repeats the lookup.
 */
package org.apache.polaris.service.persistence;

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
import org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.bootstrap.BootstrapOptions;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.persistence.transactional.TreeMapMetaStore;

public class InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy
   extends InMemoryAtomicOperationMetaStoreManagerFactory
   implements ClientProxy {
      private final InjectableBean bean;
      private final InjectableContext context;

   /**
    * getContexts returns a list and element 0 is used; if the list is empty, List.get throws.
    */
   public InMemoryAtomicOperationMetaStoreManagerFactory_ClientProxy(String idd) {
      ArcContainer container = Arc.container();
      bean = container.bean(idd);
      context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   /**
    * Returns the instance the application context holds for the bean; the proxy stores none
    * between calls.
    */
   private InMemoryAtomicOperationMetaStoreManagerFactory delegate() {
      InjectableContext ctx = context;
      InjectableBean bean = this.bean;
      return (InMemoryAtomicOperationMetaStoreManagerFactory)ClientProxies.getApplicationScopedDelegate(ctx, bean);
   }

   public Object arc_contextualInstance() {
      return delegate();
   }

   public InjectableBean arc_bean() {
      return bean;
   }

   /**
    * This overload and the Iterable-plus-credentials overload further down are separate methods,
    * and each forwards to the matching overload on the delegate.
    */
   public Map<String, PrincipalSecretsResult> bootstrapRealms(BootstrapOptions options) {
      return this.bean != null ? this.delegate().bootstrapRealms(options) : super.bootstrapRealms(options);
   }

   /**
    * The parameter-type array must match the declared signature exactly, or the reflective lookup
    * fails.
    */
   public PrincipalSecretsGenerator secretsGenerator(RealmContext realmContext, RootCredentialsSet rootCredentialsSet) {
      // Invoked reflectively on the delegate, as declared by LocalPolarisMetaStoreManagerFactory
      return this.bean != null ? (PrincipalSecretsGenerator)Reflections.invokeMethod(LocalPolarisMetaStoreManagerFactory.class, "secretsGenerator", new Class[]{RealmContext.class, RootCredentialsSet.class}, this.delegate(), new Object[]{realmContext, rootCredentialsSet}) : super.secretsGenerator(realmContext, rootCredentialsSet);
   }

   public PolarisMetaStoreManager createNewMetaStoreManager(Clock clock, PolarisDiagnostics diagnostics) {
      return this.bean != null ? this.delegate().createNewMetaStoreManager(clock, diagnostics) : super.createNewMetaStoreManager(clock, diagnostics);
   }

   public TransactionalPersistence getOrCreateSession(RealmContext realmContext) {
      return this.bean != null ? this.delegate().getOrCreateSession(realmContext) : super.getOrCreateSession(realmContext);
   }

   public Map<String, BaseResult> purgeRealms(Iterable<String> realms) {
      return this.bean != null ? this.delegate().purgeRealms(realms) : super.purgeRealms(realms);
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig) {
      return this.bean != null ? this.delegate().getOrCreateEntityCache(realmContext, realmConfig) : super.getOrCreateEntityCache(realmContext, realmConfig);
   }

   /**
    * bean is non-null once the constructor has finished, so the superclass branch runs only for
    * calls made before it is assigned, for example from the superclass constructor.
    */
   public Map<String, PrincipalSecretsResult> bootstrapRealms(Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
      return this.bean != null ? this.delegate().bootstrapRealms(realms, rootCredentialsSet) : super.bootstrapRealms(realms, rootCredentialsSet);
   }

   public TransactionalPersistence createMetaStoreSession(TreeMapMetaStore store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics) {
      return this.bean != null ? this.delegate().createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics) : super.createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
   }

   public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
      return this.bean != null ? this.delegate().getOrCreateMetaStoreManager(realmContext) : super.getOrCreateMetaStoreManager(realmContext);
   }

   /**
    * Forwards like the others; a backing store built this way belongs to the delegate, not to the
    * proxy.
    */
   public TreeMapMetaStore createBackingStore(PolarisDiagnostics diagnostics) {
      return this.bean != null ? this.delegate().createBackingStore(diagnostics) : super.createBackingStore(diagnostics);
   }
}
